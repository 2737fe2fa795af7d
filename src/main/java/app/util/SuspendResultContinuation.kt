/*
 * Carries state across a suspension. invokeSuspend stores the resumed Result, sets the sign bit of
 * label, then hands this continuation to y_2.b and returns its value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.util

import androidx.lifecycle.x_2
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.v_2
import kotlin.jvm.internal.y_2

class SuspendResultContinuation protected constructor() : ContinuationImpl(null) {
    var owner: x_2? = null

    var callback: v_2? = null
    var label: Int = 0

    var result: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Integer.MIN_VALUE
        return y_2.b(null, this)
    }

}
