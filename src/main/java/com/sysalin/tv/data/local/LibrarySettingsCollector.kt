/*
 * Turns each Preferences snapshot of the player settings store into one settings object and emits
 * it to the wrapped downstream collector, one emit per snapshot. The store only supplies the keys.
 * The kind fixed at construction picks the object built, so one instance always yields the same
 * type.
 */
package com.sysalin.tv.data.local

import androidx.datastore.preferences.core.Preferences
import app.ui.settings.PlaybackLanguageSettings
import app.ui.settings.SubtitleLanguageSettings
import java.util.Locale
import kotlinx.coroutines.flow.FlowCollector

// kind 0 maps each Preferences of the player settings store to its AutoplaySettings, any other kind
// to the playback page's languages, subtitle size and player type; values with no stored key, and stored names
// no constant has, read as the defaults
class LibrarySettingsCollector(
    private val downstream: FlowCollector<Any?>,
    private val store: PlayerSettingsDataStore,
    private val kind: Int
) : FlowCollector<Preferences> {
    /**
     * Suspends until downstream has taken the built object, so a slow downstream holds back the
     * next snapshot.
     */
    override suspend fun emit(value: Preferences) { when (kind) {
        0 -> {
            val prefs = value
            // A default instance supplies each field's fallback when its entry is missing or
            // unreadable; catalogStore has no fallback and stays null then.
            val defaults = AutoplaySettings()
            downstream.emit(AutoplaySettings(
                autoplayMode = prefs.storedEntry<PlayMode>(store.playModeKey)
                    ?: defaults.autoplayMode,
                layoutMode = prefs.storedEntry<LayoutMode>(store.layoutModeKey)
                    ?: defaults.layoutMode,
                playerEngine = prefs.storedEntry<PlayerEngine>(store.playerEngineKey)
                    ?: defaults.playerEngine,
                subtitleMode = prefs.storedEntry<SubtitleMode>(store.subtitleModeKey)
                    ?: defaults.subtitleMode,
                catalogStore = prefs.storedEntry<CatalogStore>(store.catalogStoreKey),
                autoPlaySource = prefs.storedEntry<SourceFilterMode>(store.sourceFilterModeKey)
                    ?: defaults.autoPlaySource,
                filters = prefs[store.enabledFiltersKey] ?: defaults.filters,
                excludedAddonNames = prefs[store.excludedAddonsKey] ?: defaults.excludedAddonNames,
                query = prefs[store.preferredQueryKey] ?: defaults.query,
                cacheMode = prefs.storedEntry<CacheSizeMode>(store.cacheSizeModeKey)
                    ?: defaults.cacheMode,
            ))
        }
        else -> {
            val defaults = PlaybackLanguageSettings()
            downstream.emit(PlaybackLanguageSettings(
                subtitleSettings = when (val code = value[store.subtitleLanguageKey]) {
                    // A stored "device" follows the device locale, read again at each emit and
                    // flagged true; e.g. on a French-default device it becomes ("fr", true). Any
                    // other code is kept as stored, flagged false.
                    null -> defaults.subtitleSettings
                    "device" -> SubtitleLanguageSettings(Locale.getDefault().language, true)
                    else -> SubtitleLanguageSettings(code, false)
                },
                preferredAudioLanguage = value[store.audioLanguagesKey] ?: defaults.preferredAudioLanguage,
                subtitleSize = value[store.subtitleSizeKey] ?: defaults.subtitleSize,
                playerType = value.storedEntry<PlayerType>(store.playerTypeKey) ?: defaults.playerType,
            ))
        }
    }
    }
}
