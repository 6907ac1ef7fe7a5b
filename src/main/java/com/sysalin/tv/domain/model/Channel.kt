package com.sysalin.tv.domain.model

/** One channel of the lineup; its items play in a loop. */
data class Channel(
    val id: String,
    val number: Int,
    val name: String,
    val tagline: String?,
    val kind: String,
    val items: List<ChannelItem>,
)
