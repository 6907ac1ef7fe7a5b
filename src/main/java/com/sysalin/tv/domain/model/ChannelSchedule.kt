package com.sysalin.tv.domain.model

/**
 * Timeline math. Every slot is an integer multiple of [ChannelLineup.slotMinutes] and
 * each channel loops (modulo its own length) from its fixed [ChannelLineup.epochMs], so
 * any instant maps to exactly one programme.
 */
object ChannelSchedule {

    private fun slotMs(item: ChannelItem, slotMinutes: Int): Long {
        // Keeps the division above from failing when slotMinutes is zero or negative.
        val m = slotMinutes.coerceAtLeast(1)
        // Runtime is rounded up to whole slots, with at least one, so 95 min in 30-min slots takes
        // 120 min.
        val slots = ((item.runtimeMin + m - 1) / m).coerceAtLeast(1)
        return slots * m * 60_000L
    }

    private fun loopMs(channel: Channel, slotMinutes: Int): Long =
        channel.items.sumOf { slotMs(it, slotMinutes) }

    /** The programme on air in [channel] at [nowMs]. */
    fun onAir(lineup: ChannelLineup, channel: Channel, nowMs: Long): Programme? {
        val items = channel.items
        // Also guarantees a positive loop length for the floorMod below.
        if (items.isEmpty()) return null
        val loop = loopMs(channel, lineup.slotMinutes)
        // floorMod keeps t non-negative even when nowMs is before epochMs.
        val t = Math.floorMod(nowMs - lineup.epochMs, loop)
        val windowStart = nowMs - t
        var acc = 0L
        for ((i, item) in items.withIndex()) {
            val d = slotMs(item, lineup.slotMinutes)
            if (t < acc + d) {
                return Programme(i, item, windowStart + acc, windowStart + acc + d)
            }
            acc += d
        }
        return null
    }

    /** The programme that follows [programme] in the same channel loop. */
    fun following(lineup: ChannelLineup, channel: Channel, programme: Programme): Programme {
        // Wraps to the first item after the last; channel.items must not be empty.
        val nextIndex = (programme.index + 1) % channel.items.size
        val item = channel.items[nextIndex]
        return Programme(
            nextIndex, item,
            programme.slotEndMs, programme.slotEndMs + slotMs(item, lineup.slotMinutes),
        )
    }

    /** [count] upcoming programmes after the one on air. */
    fun upcoming(lineup: ChannelLineup, channel: Channel, nowMs: Long, count: Int): List<Programme> {
        val first = onAir(lineup, channel, nowMs) ?: return emptyList()
        val out = ArrayList<Programme>(count)
        var cur = first
        repeat(count) {
            cur = following(lineup, channel, cur)
            out.add(cur)
        }
        return out
    }
}
