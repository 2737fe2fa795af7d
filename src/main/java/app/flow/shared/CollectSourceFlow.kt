package app.flow.shared

import kotlinx.coroutines.flow.FlowCollector

/**
 * Delegates collection into a collector to the source operator's flowCollect.
 */
internal class CollectSourceFlow(private val source: ChannelFlowOperator<Any?, Any?>) {
    suspend fun collectoff(collector: FlowCollector<Any?>) = source.flowCollect(collector)
}
