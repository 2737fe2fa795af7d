package app.channeldetail

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import core.LazyValue
import functions.Producer
import kotlin.jvm.internal.Lambda
import runtime.Checks

class ViewModelFactoryProvider(
    val fragment: Fragment,
    val ownerProducer: LazyValue,
    // Variant index; every variant builds the factory the same way
    val kind: Int
): Lambda<ViewModelProvider.Factory>(0), Producer {

    override fun invoke(): ViewModelProvider.Factory = createFactory(ownerProducer)

    private fun createFactory(ownerProducer: LazyValue): ViewModelProvider.Factory {
        val hasDefaultFactory =
            Checks.storeOwner(ownerProducer) as? HasDefaultViewModelProviderFactory
        // If the owner from ownerProducer supplies a non-null default factory, it wins; otherwise
        // the fragment's own default factory is used.
        hasDefaultFactory?.defaultViewModelProviderFactory?.let { return it }

        return fragment.defaultViewModelProviderFactory
    }
}
