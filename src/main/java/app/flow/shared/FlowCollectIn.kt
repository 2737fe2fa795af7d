/*
 * Has the channel flow collect its values into the given producer scope.
 */
package app.flow.shared

import kotlinx.coroutines.channels.ProducerScope

internal class FlowCollectIn(private val padding: ChannelFlow<Any?>) {
    suspend fun collectIn(scope: ProducerScope<Any?>) {
        padding.collectTo(scope)
    }
}
