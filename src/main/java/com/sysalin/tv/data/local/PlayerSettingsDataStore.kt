package com.sysalin.tv.data.local

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest

/** The active profile's player settings, in its "player_settings" store. */
@Singleton
class PlayerSettingsDataStore @Inject constructor(
    val dataStoreFactory: ProfileDataStoreFactory,
    private val profileDataStore: ProfileDataStore,
) {
    val pauseOverlayEnabledKey = booleanPreferencesKey("pause_overlay_enabled")
    /** A [PlayMode]'s name. */
    val playModeKey = stringPreferencesKey("play_mode")
    /** Set together with [sourceKey], so a stored source always counts as chosen. */
    val sourceChosenKey = booleanPreferencesKey("source_chosen")
    val sourceKey = stringPreferencesKey("source")
    val catalogStoreKey = stringPreferencesKey("catalog_store")
    /** A [SubtitleMode]'s name; [subtitlesEnabledKey] is false only for [SubtitleMode.OFF]. */
    val subtitleModeKey = stringPreferencesKey("subtitle_mode")
    val subtitlesEnabledKey = booleanPreferencesKey("subtitles_enabled")
    /** A [PlayerEngine]'s name. */
    val playerEngineKey = stringPreferencesKey("player_engine")
    val backdropModeKey = stringPreferencesKey("backdrop_mode")
    val trailerModeKey = stringPreferencesKey("trailer_mode")
    val audioModeKey = stringPreferencesKey("audio_mode")
    val playerTypeKey = stringPreferencesKey("player_type")
    /** A [LayoutMode]'s name. */
    val layoutModeKey = stringPreferencesKey("layout_mode")
    /** The storage keys of the chosen profiles. */
    val profileKeysKey = stringSetPreferencesKey("profile_keys")
    /** A [SourceFilterMode]'s name. */
    val sourceFilterModeKey = stringPreferencesKey("source_filter_mode")
    val enabledFiltersKey = stringSetPreferencesKey("enabled_filters")
    val excludedAddonsKey = stringSetPreferencesKey("excluded_addons")
    val preferredQueryKey = stringPreferencesKey("preferred_query")
    /** A [CacheSizeMode]'s name. */
    val cacheSizeModeKey = stringPreferencesKey("cache_size_mode")
    /** The debug screen's buffer logs toggle. */
    val bufferLogsEnabledKey = booleanPreferencesKey("buffer_logs_enabled")
    /** The playback page's subtitle language: "none", "device" (the device's language) or a language code. */
    val subtitleLanguageKey = stringPreferencesKey("subtitle_language")
    /** The playback page's audio language: "default", "device", "original" or a language code. */
    val audioLanguagesKey = stringPreferencesKey("audio_languages")
    /** The playback page's subtitle size, in percent of the player's own size. */
    val subtitleSizeKey = intPreferencesKey("subtitle_size")

    // Read and written by the one-time migrations of r_2 kind 3 (named from its uses there): the
    // buffer values, the languages and decoder choice, and each migration's done flag.
    val minBufferKey = intPreferencesKey("min_buffer")
    val maxBufferKey = intPreferencesKey("max_buffer")
    val floorOverrideKey = intPreferencesKey("floor_override")
    val maxBufferForPlaybackAfterRebufferKey = intPreferencesKey("max_buffer_for_playback_after_rebuffer")
    val backBufferKey = intPreferencesKey("back_buffer")
    val backBufferSizeKey = intPreferencesKey("back_buffer_size")
    val targetBufferSizeKey = intPreferencesKey("target_buffer_size")
    val bufferFlagKey = booleanPreferencesKey("buffer_flag")
    val passthroughKey = booleanPreferencesKey("passthrough")
    val aggressiveEnableKey = booleanPreferencesKey("aggressive_enable")
    val defaultEnabledKey = booleanPreferencesKey("default_enabled")
    val forcedSubtitlesKey = booleanPreferencesKey("forced_subtitles")
    val secondarySubtitleLanguageKey = stringPreferencesKey("secondary_subtitle_language")
    val decoderPriorityKey = stringPreferencesKey("decoder_priority")
    val warnOnLowBufferKey = booleanPreferencesKey("warn_on_low_buffer_migrated")
    val bufferMigrationKey = booleanPreferencesKey("buffer_migrated")
    val renderSeekKey = booleanPreferencesKey("render_seek_migrated")
    val loadSmoothingKey = booleanPreferencesKey("load_smoothing_migrated")
    val hwTuneKey = booleanPreferencesKey("hw_tune_migrated")
    val allocatorRefactorKey = booleanPreferencesKey("allocator_refactor_migrated")
    val startupOptimizationKey = booleanPreferencesKey("startup_optimization_migrated")
    val memoryFeatureKey = booleanPreferencesKey("memory_feature_migrated")
    val seekOptimizationKey = booleanPreferencesKey("seek_optimization_migrated")
    val liveBehaviorKey = booleanPreferencesKey("live_behavior_migrated")
    val stabilityKey = booleanPreferencesKey("stability_migrated")
    val defaultEnableMigrationKey = booleanPreferencesKey("default_enable_migrated")
    val passthroughMigrationKey = booleanPreferencesKey("passthrough_migrated")

    val context: android.content.Context get() = dataStoreFactory.context

    init {
        // Each profile's store runs the first commit's one-time migrations (r_2 kind 3) before its first read.
        @Suppress("UNCHECKED_CAST")
        dataStoreFactory.storeMigrations[STORE_NAME] = androidx.lifecycle.r_2(3, this, null) as suspend (MutablePreferences) -> Unit
    }

    /** Whether the user ever stored the choice [defaultEnabledKey] holds. */
    fun hasStoredChoice(prefs: Preferences): Boolean = prefs.contains(defaultEnabledKey)

    /** A stored decoder priority trimmed and lower-cased; null (the key goes) when blank. */
    fun normalizeDecoderPriority(value: String): String? = value.trim().lowercase().ifEmpty { null }

    /**
     * The active profile's settings, following profile switches; values with no stored key, and
     * stored names no constant has, read as [AutoplaySettings]' defaults.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    @Suppress("UNCHECKED_CAST")
    val autoplaySettings: Flow<AutoplaySettings> = TransformingFlow(
        profileDataStore.activeProfileIdFlow.flatMapLatest { dataStoreFactory.forProfile(it, STORE_NAME).data }, this, 0,
    ) as Flow<AutoplaySettings>

    /** The settings' changes, as a sync collector follows them (SwitchingSuspendLambda kind 0). */
    val source: ChangeSource get() = ChangeSource(autoplaySettings)

    /** The same settings under the name the player reads them by. */
    val playerSettingsFlow: Flow<AutoplaySettings> get() = autoplaySettings

    /** Written to the profile active at call time. */
    suspend fun setPauseOverlayEnabled(enabled: Boolean) {
        dataStoreFactory.forProfile(profileDataStore.activeProfileIdFlow.first(), STORE_NAME)
            .edit { it[pauseOverlayEnabledKey] = enabled }
    }

    companion object {
        const val STORE_NAME = "player_settings"

        /** A stored language code trimmed and lower-cased (so "Forced" and "forced" read alike). */
        fun normalizeLanguage(value: String): String = value.trim().lowercase()

        /** Guessed from name: the context the store's updates run on (LocalDataCoroutine); disk work, so IO. */
        fun dispatcherOf(store: PlayerSettingsDataStore): CoroutineContext = Dispatchers.IO

        /** The store of the profile active at call time. */
        suspend fun getDataStore(store: PlayerSettingsDataStore): DataStore<Preferences> =
            store.dataStoreFactory.forProfile(store.profileDataStore.activeProfileIdFlow.first(), STORE_NAME)
    }
}
