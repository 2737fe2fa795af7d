/*
 * Supplies creation extras for a lazily resolved ViewModel owner. It uses the owner's default
 * extras when the owner has a default factory, and CreationExtras.Empty otherwise.
 */
package app.channeldetail

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasProvider(val owner: Lazy<ViewModelStoreOwner>, val index: Int) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val owner = owner
        return (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
