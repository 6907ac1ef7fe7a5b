package com.sysalin.tv.domain.model

/** The generated schedule. Programme timing is derived from these fields. */
data class ChannelLineup(
    val epochMs: Long,
    val slotMinutes: Int,
    val generatedAt: Long,
    val building: Boolean = false,
    val channels: List<Channel>,
)
