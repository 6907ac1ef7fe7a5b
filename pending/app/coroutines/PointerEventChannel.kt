/*
 * Feeds scroll input through an unbounded channel. enqueue turns each pointer change and its
 * history into negated scroll events. processEvent takes one event, folds in everything else still
 * queued, scrolls once by the combined delta and reports the resulting velocity. Both axis
 * trackers get one data point for the event and one for the merged backlog.
 */
package app.coroutines

import events.InputEvent
import geometry.DensityScope
import geometry.VelocityValue
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import androidx.compose.ui.util.packFloats

class PointerEventChannel(
    scrollTarget: ScrollTarget,
    config: ScrollConfig,
    density: DensityScope,
) : ScrollableHandler(scrollTarget, config, density) {

    var feedEventsJob: Job? = null

    /** Queue of scroll events waiting to be dispatched. */
    val eventChannel = Channel<ScrollEvent>(Channel.UNLIMITED)

    /**
     * A burst of queued events costs only one scrollBy: after event (0,-3), queued deltas (0,-5)
     * and (0,-7) are merged and applied in one step.
     */
    suspend fun processEvent(scope: ScrollTarget, event: ScrollEvent) {
        val tracker = velocityState
        var merged = event
        tracker.xTracker.addDataPoint(event.uptimeMillis, Float.fromBits((event.delta shr 32).toInt()))
        tracker.yTracker.addDataPoint(event.uptimeMillis, Float.fromBits((event.delta and 0xffffffffL).toInt()))
        val pending = drainEvents(eventChannel)
        if (pending != null) {
            tracker.xTracker.addDataPoint(pending.uptimeMillis, Float.fromBits((pending.delta shr 32).toInt()))
            tracker.yTracker.addDataPoint(pending.uptimeMillis, Float.fromBits((pending.delta and 0xffffffffL).toInt()))
            merged = merged.merge(pending)
        }
        runScroll { scope.scrollBy(merged.delta) }
        // Velocities are packed x high and y low into one Long, and onStopped runs after every
        // processed event.
        val velocity = packFloats(
            tracker.xTracker.calculateVelocity(Float.MAX_VALUE),
            tracker.yTracker.calculateVelocity(Float.MAX_VALUE),
        )
        onStopped(VelocityValue(velocity))
    }

    /** Queues the historical and current scroll deltas of the first change; returns whether the event is handled. */
    fun enqueue(event: InputEvent): Boolean {
        val change = event.changes.firstOrNull()
        var sent: Boolean
        if (change != null) {
            val history = change.history ?: emptyList()
            val size = history.size
            var index = 0
            sent = false
            // Historical samples are queued before the current change, so events stay in time
            // order.
            while (index < size) {
                val sample = history[index]
                // Flipping both sign bits negates the packed offset.
                val delta = sample.scrollDelta xor 0x8000000080000000uL.toLong()
                // Samples whose delta on the target's axis is zero after reverseIfNeeded are
                // dropped.
                if (target.axisValue(target.reverseIfNeeded(delta)) != 0f) {
                    // trySend sits left of || so it runs for every sample even after an earlier
                    // success; sent stays true once any send has succeeded.
                    sent = eventChannel.trySend(ScrollEvent(delta, sample.uptimeMillis, false)).isSuccess || sent
                }
                index++
            }
            val delta = change.scrollDelta xor 0x8000000080000000uL.toLong()
            // A change from an event of type 12 is queued even with a zero delta and carries true
            // as its third field.
            val flush = event.type == 12
            if (target.axisValue(target.reverseIfNeeded(delta)) != 0f || flush) {
                sent = eventChannel.trySend(ScrollEvent(delta, change.uptimeMillis, flush)).isSuccess || sent
            }
        } else {
            sent = false
        }
        // Reports the event as handled while a scroll is running even if nothing was queued; an
        // event with no changes otherwise gives false.
        return sent || isScrolling
    }

    companion object {
        /** Receives every queued event and merges them into one, or returns null if none is queued. */
        @JvmStatic
        fun drainEvents(channel: Channel<ScrollEvent>): ScrollEvent? {
            // tryReceive never suspends, so draining stops at the first empty poll and leaves
            // later sends for the next call.
            val receive = { channel.tryReceive().getOrNull() }
            var merged: ScrollEvent? = null
            for (next in sequence { while (true) yield(receive() ?: break) }) {
                var current = next
                // Merges left to right, so A, B, C become A.merge(B).merge(C).
                if (merged != null) {
                    current = merged.merge(current)
                }
                merged = current
            }
            return merged
        }
    }
}
