/*
 * Supplies a ViewModelProvider.Factory on each call. It prefers the owner's default factory and
 * otherwise uses the fragment's own.
 */
package app.channeldetail

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactoryProvider(
    val fragment: Fragment,
    val ownerProducer: Lazy<ViewModelStoreOwner>,
    // Variant index; every variant builds the factory the same way
    val kind: Int
): () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory = createFactory(ownerProducer)

    private fun createFactory(ownerProducer: Lazy<ViewModelStoreOwner>): ViewModelProvider.Factory {
        val hasDefaultFactory =
            ownerProducer.value as? HasDefaultViewModelProviderFactory
        hasDefaultFactory?.defaultViewModelProviderFactory?.let { return it }

        return fragment.defaultViewModelProviderFactory
    }
}
