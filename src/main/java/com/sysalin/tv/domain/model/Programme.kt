package com.sysalin.tv.domain.model

/** An item of a channel placed on the timeline: [index] into the channel's items, slot bounds in epoch ms. */
data class Programme(
    val index: Int,
    val item: ChannelItem,
    val slotStartMs: Long,
    val slotEndMs: Long,
) {
    /** How far into the programme [nowMs] is, or null when [nowMs] lies outside its slot. */
    fun offsetAt(nowMs: Long): Long? =
        if (nowMs in slotStartMs until slotEndMs) nowMs - slotStartMs else null
}
