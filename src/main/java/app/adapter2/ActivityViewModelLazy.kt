/*
 * Serves as a zero-argument function that returns either the activity's default ViewModel factory
 * or its ViewModel store, chosen by tag.
 */
package app.adapter2

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class ActivityViewModelLazy(val activity: ComponentActivity, val tag: Int): Lambda<Any>(0), Function0<Any> {
    fun getFactory(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }

    fun getStore(): ViewModelStore {
        return activity.viewModelStore
    }

    // Even tags from 0 to 10 supply the factory, every other tag the store.
    override fun invoke(): Any {
        // Tag 4 gives the factory, while tags 3, 11 or -2 give the store.
        return if (tag in 0..10 && tag % 2 == 0) getFactory()
        else getStore()
    }
}
