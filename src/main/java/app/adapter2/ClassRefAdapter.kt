/*
 * Exposes a fixed function as a FunctionAdapter delegate; equality and hash code both derive from
 * that same delegate.
 */
package app.adapter2

import androidx.lifecycle.p1_2
import kotlin.jvm.internal.FunctionAdapter

class ClassRefAdapter : FunctionAdapter {
    override val functionDelegate: Function<*>
        get() = p1_2.e

    override fun equals(other: Any?): Boolean =
        other is ClassRefAdapter && other is FunctionAdapter && p1_2.e == other.functionDelegate

    override fun hashCode(): Int = p1_2.e.hashCode()
}
