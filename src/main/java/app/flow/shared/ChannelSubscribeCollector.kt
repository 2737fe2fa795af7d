/*
 * Emits each upstream value by cancelling the running transform job, waiting for it to end and
 * then launching a new one, so only the latest value's transform is active.
 */
package app.flow.shared

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

internal class ChannelSubscribeCollector(
    private val ref: Ref.ObjectRef<Job?>,
    private val scope: CoroutineScope,
    private val owner: ChannelFlowTransformLatest<Any?, Any?>,
    private val collector: FlowCollector<Any?>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Cancel the previous emission and wait for it before starting the next one
        ref.element?.let {
            it.cancel(ChildCancelledException())
            // Joining makes sure the old transform has finished before the new one starts emitting
            // into the same collector.
            it.join()
        }

        // UNDISPATCHED runs the transform at once on this thread until its first suspension, and
        // the job is kept in the ref for the next emit.
        ref.element = scope.launch(start = CoroutineStart.UNDISPATCHED) {
            EmitWithPolicy(owner, collector, value).invoke()
        }
    }
}
