/*
 * Returns the ViewModelStore of the lazily resolved owner, which forces that Lazy on the first
 * call.
 */
package app.channeldetail

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(val owner: Lazy<ViewModelStoreOwner>, val index: Int) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        val owner = owner
        return owner.value.viewModelStore
    }
}
