package com.sysalin.tv.data.remote.dto

/** An addon's stream response: `{"streams": [...]}`. */
data class StreamResponseDto(
    val streams: List<StreamDto>? = null,
)

/** One stream as an addon sends it; every field may be missing. */
data class StreamDto(
    val name: String? = null,
    val title: String? = null,
    val description: String? = null,
    val url: String? = null,
    val infoHash: String? = null,
    val fileIdx: Int? = null,
    val behaviorHints: StreamBehaviorHintsDto? = null,
)

data class StreamBehaviorHintsDto(
    val filename: String? = null,
    val videoSize: Long? = null,
    val proxyHeaders: StreamProxyHeadersDto? = null,
)

data class StreamProxyHeadersDto(
    val request: Map<String, String>? = null,
)
