/*
 * Forwards each collected value into a channel, wrapping it in an IndexedValue whose index is
 * always the fixed capacity.
 */
package app.flow.shared

import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.yield

internal class BufferedFlowEmitter(private val flow: SendChannel<IndexedValue<Any?>>, private val capacity: Int) :
    FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        flow.send(IndexedValue(capacity, value))
        // Lets other coroutines run after each send.
        yield()
    }

}
