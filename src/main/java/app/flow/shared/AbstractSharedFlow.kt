package app.flow.shared

import kotlin.coroutines.resume

internal abstract class AbstractSharedFlow<S : AbstractSharedFlowSlot<*>> {
    var slots: Array<S?>? = null // allocated when needed
    var subscriberCount = 0
    var nextIndex = 0 // oracle for the next free slot index
    var subscriptionCount: SubscriptionCountStateFlow? = null

    @Suppress("UNCHECKED_CAST")
    fun allocateSlot(): S {
        // Actually create slot under lock
        var subscriptionCount: SubscriptionCountStateFlow?
        return synchronized(this) {
            val slots = this.slots.let {
                if (it == null) {
                    val array = createSlotArray()
                    this.slots = array
                    array
                } else if (subscriberCount >= it.size) {
                    // A full array doubles, e.g. 4 slots with 4 subscribers grow to 8; existing
                    // slots keep their indexes.
                    val array = it.copyOf(it.size * 2)
                    this.slots = array
                    array
                } else {
                    it
                }
            }
            var index = nextIndex
            var slot: S
            // Circular scan from nextIndex, creating slots lazily; it relies on subscriberCount
            // being below the size to find a free one.
            while (true) {
                slot = slots[index]
                    ?: createSlot().also { slots[index] = it }
                index++
                if (index >= slots.size) index = 0
                // Only a slot whose allocateLocked succeeds is returned; occupied slots are
                // skipped.
                if ((slot as AbstractSharedFlowSlot<Any>).allocateLocked(this)) break // break when found and allocated free slot
            }
            nextIndex = index // update oracle
            // The counter is read under the lock but incremented after it is released.
            subscriberCount++
            subscriptionCount = this.subscriptionCount
            return@synchronized slot
        }.also {
            // increment subscription count
            subscriptionCount?.increment(1)
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun freeSlot(slot: S) {
        // Release slot under lock
        var subscriptionCount: SubscriptionCountStateFlow?
        val cancellations = synchronized(this) {
            subscriberCount--
            subscriptionCount = this@AbstractSharedFlow.subscriptionCount
            // With no subscribers left, scanning restarts at index 0.
            if (subscriberCount == 0) nextIndex = 0 // reset oracle to zero when we have no more subscribers
            (slot as AbstractSharedFlowSlot<Any>).freeLocked(this)
        }
        // Continuations returned by freeLocked are resumed outside the lock; null entries are
        // skipped.
        for (cancellation in cancellations) {
            if (cancellation == null) continue
            cancellation.resume(Unit)
        }
        // decrement subscription count
        subscriptionCount?.increment(-1)
    }

    // Lazily creates the subscription counter, seeded with the current subscriber count
    fun obtainSubscriptionCount(): SubscriptionCountStateFlow = synchronized(this) {
        subscriptionCount ?: SubscriptionCountStateFlow(subscriberCount).also { subscriptionCount = it }
    }

    abstract fun createSlot(): S

    abstract fun createSlotArray(): Array<S?>
}
