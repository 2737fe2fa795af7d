/*
 * Writes each element that fold passes in at the shared counter's slot, then advances the counter.
 */
package app.coroutine.context

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

class ElementCollector(
    val elements: Array<CoroutineContext?>,
    val counter: Ref.IntRef
) : (Unit, CoroutineContext.Element) -> Unit {
    override fun invoke(unused: Unit, element: CoroutineContext.Element) {
        elements[counter.element++] = element
    }
}
