/*
 * Runs the channel flow's producer in the given scope and emits every element it produces into the
 * collector.
 */
package app.flow.shared

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class CollectWithSharedFlow(
    private val collector: FlowCollector<Any?>,
    private val padding: ChannelFlow<Any?>
) {
    suspend fun inlet(scope: CoroutineScope) {
        collector.emitAll(padding.produceImpl(scope))
    }
}
