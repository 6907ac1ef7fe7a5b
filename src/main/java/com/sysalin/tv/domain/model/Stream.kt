package com.sysalin.tv.domain.model

/** One playable source an addon offers for a movie or an episode. */
data class Stream(
    val name: String? = null,
    val title: String? = null,
    val description: String? = null,
    val url: String? = null,
    val infoHash: String? = null,
    val fileIdx: Int? = null,
    val behaviorHints: StreamBehaviorHints? = null,
    val clientResolve: StreamClientResolve? = null,
    val addonName: String,
    val addonLogo: String? = null,
    val badges: List<String> = emptyList(),
    val cacheKey: String? = null,
    val bellebexCacheStatus: StreamBellebexCacheStatus? = null,
    val isDirectBellebex: Boolean = false,
) {
    val streamUrl: String? get() = url

    val isTorrent: Boolean get() = infoHash != null || clientResolve?.infoHash != null

    /** A stream with an address plays as it is; a torrent or a stream to resolve needs a step first. */
    val isAutoPlayable: Boolean get() = streamUrl != null

    /** A torrent without a url, which a local bellebex account has to resolve. */
    fun needsLocalBellebexResolve(): Boolean = url == null && isTorrent && !isDirectBellebex

    fun getDisplayNameOrNull(): String? = name?.takeIf { it.isNotBlank() }

    fun getDisplayDescription(): String? =
        (description ?: title)?.takeIf { it.isNotBlank() }

    /** Identifies the stream in a list; [index] tells apart streams that share url, hash and addon. */
    fun stableKey(index: Int): String =
        listOf(addonName, url ?: "", infoHash ?: "", fileIdx?.toString() ?: "", index.toString())
            .joinToString("|")
}

data class StreamBehaviorHints(
    val filename: String? = null,
    val videoSize: Long? = null,
    val proxyHeaders: StreamProxyHeaders? = null,
)

data class StreamProxyHeaders(
    val request: Map<String, String>? = null,
)

data class StreamClientResolve(
    val infoHash: String? = null,
    val fileIdx: Int? = null,
)

data class StreamBellebexCacheStatus(
    val state: StreamBellebexCacheState,
)
