/*
 * Passes each given value straight to the wrapped collector's emit.
 */
package app.flow.shared

import kotlinx.coroutines.flow.FlowCollector

internal class ForwardEmit(
    private val collector: FlowCollector<Any?>
) {
    suspend fun invoke(value: Any?) {
        collector.emit(value)
    }
}
