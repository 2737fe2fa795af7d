/*
 * Holds text either as a literal string or as a resource id with format arguments, and resolves it
 * to a String only once asString is given a Context.
 */
package com.ixrorel.rabbithole.utilities

import android.content.Context
import androidx.annotation.StringRes

sealed class UiText {
    data class DynamicString(val value: String) : UiText()
    /**
     * This is not a data class, so two StringResource values are equal only if they are the same
     * instance.
     */
    class StringResource(@StringRes val id: Int, val args: Array<Any> = arrayOf()) : UiText()

    fun asString(context: Context): String {
        return when (this) {
            is DynamicString -> {
                value
            }
            is StringResource -> {
                context.getString(id, *args)
            }
        }
    }
}
