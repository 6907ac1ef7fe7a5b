package com.sysalin.tv.data.local

import app.ui.settings.AutoplayStreamSelectionMode
import app.ui.settings.AutoplayThresholdMode

/**
 * The player, audio and autoplay settings of the active profile as one value
 * ([PlayerSettingsDataStore.autoplaySettings]). Values with no stored key keep these defaults.
 */
data class AutoplaySettings(
    /** From the "play_mode" key. */
    val autoplayMode: PlayMode = PlayerSettingsDefaults.defaultPlayMode,
    val autoplayEnabled: Boolean = false,
    val autoNextEnabled: Boolean = false,
    val thresholdMode: AutoplayThresholdMode = AutoplayThresholdMode.PERCENTAGE,
    val streamSelectionMode: AutoplayStreamSelectionMode = AutoplayStreamSelectionMode.MANUAL,
    val selectedAddons: Set<String> = emptySet(),
    val selectedPlugins: Set<String> = emptySet(),
    val regexPattern: String = "",
    val lastLinkCache: Long = 0L,
    /** From the "layout_mode" key. */
    val layoutMode: LayoutMode = LayoutMode.MANUAL,
    val filtersEnabled: Boolean = false,
    val assistEnabled: Boolean = false,
    /** 0 (or Int.MAX_VALUE) gives stream collection no time limit. */
    val streamTimeoutSeconds: Int = 0,
    val autoPlayMode: AutoplayStreamSelectionMode = AutoplayStreamSelectionMode.MANUAL,
    val autoPlayRegex: String = "",
    val regexPriority: Boolean = false,
    val prioritizeCachedStreams: Boolean = false,
    /** From the "player_engine" key. */
    val playerEngine: PlayerEngine = PlayerEngine.AUTO,
    /** From the "subtitle_mode" key. */
    val subtitleMode: SubtitleMode = SubtitleMode.CUES,
    val autoSelectSubtitles: Boolean = false,
    /** From the "catalog_store" key; null when none is stored (or the stored name is unknown). */
    val catalogStore: CatalogStore? = null,
    val dv7PreserveMapping: Boolean = false,
    val dv5ToDv81: Boolean = false,
    val stripHdr10Plus: Boolean = false,
    val mpvHi10pGnextSw: Boolean = false,
    val skipSilence: Boolean = false,
    val rememberDelayPerDevice: Boolean = false,
    /** 2 is the stereo downmix output, 0 has no passthrough. */
    val channelMode: Int = 0,
    val downmixEnabled: Boolean = false,
    val maintainOriginalAudioOnDownmix: Boolean = false,
    val tunnelingEnabled: Boolean = false,
    val forceOpticalPassthrough: Boolean = false,
    val http2Enabled: Boolean = false,
    val customBufferEnabled: Boolean = false,
    val bufferSettings: BufferSettings = BufferSettings(15_000, 45_000, false, 3_000, 3_000, 50, 15_000),
    val autoQuality: Boolean = true,
    val adaptiveQuality: Boolean = false,
    val allowAboveDeviceCap: Boolean = false,
    val maxResolution: Int = 0,
    val cacheSizeMb: Int = 0,
    /** From the "cache_size_mode" key: automatic sizing unless the user set a size. */
    val cacheMode: CacheSizeMode = CacheSizeMode.AUTO,
    val audioOnly: Boolean = false,
    val audioOnlySupported: Boolean = false,
    /** Which sources auto-play picks from; from the "source_filter_mode" key. */
    val autoPlaySource: SourceFilterMode = SourceFilterMode.ALL_SOURCES,
    /** From the "enabled_filters" key. */
    val filters: Set<String> = emptySet(),
    /** From the "excluded_addons" key: addon names auto-play never picks from. */
    val excludedAddonNames: Set<String> = emptySet(),
    /** From the "preferred_query" key. */
    val query: String = "",
    /** The percentage watched, or the minutes left, that offer the next episode ([thresholdMode]); no key holds them. */
    val thresholdPercent: Float = 97f,
    val thresholdMinutes: Float = 1f,
    /** Which player opens a stream; no key of these settings holds it. */
    val playerPreference: PlayerType = PlayerType.INTERNAL,
) {
    fun sourceFilterMode(): SourceFilterMode = autoPlaySource

    fun enabledFilters(): Set<String> = filters

    fun excludedAddons(): Set<String> = excludedAddonNames

    fun preferredQuery(): String = query

    /** Some filter is switched on; [filtersEnabled] says whether the filters apply at all. */
    fun hasActiveFilters(): Boolean = filters.isNotEmpty()

    /** Downmix applies only on the stereo downmix output (channel mode 2). */
    fun isDownmixEnabled(): Boolean = downmixEnabled && channelMode == 2

    /** Tunneling is off on the stereo downmix output, so the two never apply together. */
    fun isTunnelingEnabled(): Boolean = tunnelingEnabled && channelMode != 2
}
