/*
 * Abstract base that adds a fixed arity. toString renders the lambda form only when completion is
 * null.
 */
package if_

import app.coroutine.context.f_2
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

abstract class g_2(
    override val arity: Int,
    completion: f_2<Any?>?,
) : c_2(completion), FunctionBase<Any?> {

    override fun toString(): String =
        if (completion == null) Reflection.renderLambdaToString(this) else super.toString()
}
