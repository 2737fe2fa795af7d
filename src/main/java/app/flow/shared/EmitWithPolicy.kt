package app.flow.shared

import kotlinx.coroutines.flow.FlowCollector

/**
 * Captures one value so its transform can run inside a launched coroutine.
 */
internal class EmitWithPolicy(
    private val owner: ChannelFlowTransformLatest<Any?, Any?>,
    private val collector: FlowCollector<Any?>,
    private val value: Any?,
) {
    // Runs the owner's transform for the value, emitting into the collector
    suspend operator fun invoke() = owner.transform(collector, value)
}
