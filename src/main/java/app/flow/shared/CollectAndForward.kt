/*
 * Collects the owner's upstream flow, handing each value to a collector that restarts the
 * transform for the latest value in the given scope.
 */
package app.flow.shared

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

internal class CollectAndForward(
    private val owner: ChannelFlowTransformLatest<Any?, Any?>,
    private val collector: FlowCollector<Any?>
) {
    suspend fun collectAndForward(scope: CoroutineScope) {
        // Starts empty, since no transform job exists before the first value.
        val ref = Ref.ObjectRef<Job?>()

        owner.flow.collect(
            ChannelSubscribeCollector(ref, scope, owner, collector)
        )
    }
}
