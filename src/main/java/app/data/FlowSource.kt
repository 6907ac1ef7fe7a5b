/*
 * Each upstream value is cast to the type its kind expects: Preferences for the store kinds,
 * DetailUiState for kind 3, and PrivaViaSettings for kind 20. The kind then emits exactly one
 * mapped value downstream per input, in order, and keeps no state between values. If the kind,
 * owner and value types don't match, the cast throws ClassCastException out of emit. Kinds 10 and
 * 20 form a chain: 10 turns stored preferences into PrivaViaSettings, and 20 turns those settings
 * into screen state.
 */
package app.data

import android.content.Context
import androidx.compose.material.ripple.bridge.RippleNodeBridge
import androidx.datastore.preferences.core.Preferences
import app.ui.detail.DetailUiState
import app.ui.settings.PrivaViaSettingsUiState
import com.sysalin.tv.data.local.AuthSessionNoticeDataStore
import com.sysalin.tv.data.local.BellebexSettingsStore
import com.sysalin.tv.data.local.CollectionStore
import com.sysalin.tv.data.local.LibraryStore
import com.sysalin.tv.data.local.OnboardingDataStore
import com.sysalin.tv.data.local.PrivaViaSettingsDataStore
import com.sysalin.tv.data.local.ProfileLockStateStore
import com.sysalin.tv.data.local.SettingsRepository
import com.sysalin.tv.data.local.TmdbSettingsDataStore
import com.sysalin.tv.domain.model.BellebexStreamPreferences
import com.sysalin.tv.domain.model.PrivaViaSettings
import com.sysalin.tv.domain.model.TmdbSettings
import com.sysalin.tv.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * The map step of TransformingFlow: [kind] picks what each value of the upstream becomes, read
 * with [owner]'s keys (unset values take the defaults). Kinds no caller builds hand each value on
 * unchanged, as no caller shows their mapping. [first] is the downstream of those kinds; kinds 1 and 17 are
 * SuspendTask's collectors (kinds 4 and 7), which hand nothing on.
 */
class FlowSource(
    private val first: Any?,
    private val owner: Any?,
    private val kind: Int,
) : FlowCollector<Any?> {
    /**
     * This getter casts on every read and is read only by the kinds that emit downstream. In kinds
     * 1 and 17, first holds a ripple node or a Context rather than a collector, so those branches
     * must never touch it.
     */
    private val downstream get() = first as FlowCollector<Any?>

    /**
     * The flow calls this once per upstream value, and it suspends until the downstream collector
     * has taken the mapped value.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            // material ripple's interaction collector (SuspendTask kind 4): the library's own, for the node [first]
            1 -> RippleNodeBridge.collector(first, owner as CoroutineScope).emit(value)
            // the detail page's library state
            3 -> downstream.emit((value as DetailUiState).isInLibrary)
            // A missing onboarding flag reads as false, so on a fresh install onboarding counts as
            // not completed.
            4 -> downstream.emit((value as Preferences)[(owner as OnboardingDataStore).onboardingCompletedKey] ?: false)
            // The pair keeps a fixed order: the primary notice first, then the secondary. Each
            // flag falls back to false on its own, so a store holding only the primary flag as
            // true emits (true, false).
            5 -> {
                val store = owner as AuthSessionNoticeDataStore
                val prefs = value as Preferences
                downstream.emit((prefs[store.primaryNoticeKey] ?: false) to (prefs[store.secondaryNoticeKey] ?: false))
            }
            // the collection store's stored list
            6 -> downstream.emit((owner as CollectionStore).let { it.parseCollections((value as Preferences)[it.collectionsKey]) })
            // An absent key emits a fresh BellebexStreamPreferences(). Only a stored string goes
            // through the store's json decoder.
            7 -> {
                val store = owner as BellebexSettingsStore
                downstream.emit((value as Preferences)[store.streamPreferencesKey]?.let { store.json.decode(it) } ?: BellebexStreamPreferences())
            }
            // the library store's saved items
            9 -> downstream.emit((owner as LibraryStore).readItems(value as Preferences))
            // Each field falls back to the default instance on its own. A store holding only
            // enabledKey therefore yields that flag plus every other default. The apiKey field is
            // read from privaViaTextKey.
            10 -> {
                val store = owner as PrivaViaSettingsDataStore
                val prefs = value as Preferences
                val default = PrivaViaSettings()
                downstream.emit(PrivaViaSettings(
                    enabled = prefs[store.enabledKey] ?: default.enabled,
                    apiKey = prefs[store.privaViaTextKey] ?: default.apiKey,
                    showTrakt = prefs[store.showTraktKey] ?: default.showTrakt,
                    showImdb = prefs[store.showImdbKey] ?: default.showImdb,
                    showTmdb = prefs[store.showTmdbKey] ?: default.showTmdb,
                    showLetterboxd = prefs[store.showLetterboxdKey] ?: default.showLetterboxd,
                    showTomatoes = prefs[store.showTomatoesKey] ?: default.showTomatoes,
                    showAudience = prefs[store.showAudienceKey] ?: default.showAudience,
                    showMetacritic = prefs[store.showMetacriticKey] ?: default.showMetacritic,
                    showMal = prefs[store.showMalKey] ?: default.showMal,
                ))
            }
            // The decoder is handed null when the lock-states key is absent, and it alone decides
            // what an empty store becomes.
            11 -> {
                val store = owner as ProfileLockStateStore
                downstream.emit(store.decode((value as Preferences)[store.lockStatesKey]))
            }
            // An unset enabled flag reads as false.
            12 -> downstream.emit((value as Preferences)[(owner as SettingsRepository).enabledKey] ?: false)
            // The fallback works per field, as in kind 10. For example, only a stored languageKey
            // changes language, and the other seven fields stay at TmdbSettings() defaults.
            14 -> {
                val store = owner as TmdbSettingsDataStore
                val prefs = value as Preferences
                val default = TmdbSettings()
                downstream.emit(TmdbSettings(
                    enabled = prefs[store.enabledKey] ?: default.enabled,
                    language = prefs[store.languageKey] ?: default.language,
                    useCollections = prefs[store.useCollectionsKey] ?: default.useCollections,
                    modernHomeEnabled = prefs[store.modernHomeEnabledKey] ?: default.modernHomeEnabled,
                    enrichContinueWatching = prefs[store.enrichContinueWatchingKey] ?: default.enrichContinueWatching,
                    useBasicInfo = prefs[store.useBasicInfoKey] ?: default.useBasicInfo,
                    useArtwork = prefs[store.useArtworkKey] ?: default.useArtwork,
                    useEpisodes = prefs[store.useEpisodesKey] ?: default.useEpisodes,
                ))
            }
            // the PrivaVia settings screen's state: connected once an API key is stored
            20 -> {
                // Here isConnected is computed with isNotBlank: an API key of only spaces counts
                // as not connected, while "abc" counts as connected.
                val settings = value as PrivaViaSettings
                downstream.emit(PrivaViaSettingsUiState(
                    enabled = settings.enabled,
                    apiKey = settings.apiKey,
                    isConnected = settings.apiKey.isNotBlank(),
                    showTrakt = settings.showTrakt,
                    showImdb = settings.showImdb,
                    showTmdb = settings.showTmdb,
                    showLetterboxd = settings.showLetterboxd,
                    showTomatoes = settings.showTomatoes,
                    showAudience = settings.showAudience,
                    showMetacritic = settings.showMetacritic,
                    showMal = settings.showMal,
                ))
            }
            // the session notices SuspendTask kind 7 collects, shown with the context [first]
            17 -> (owner as MainActivity).showAuthSessionNotice(first as Context, value as Pair<Boolean, Boolean>)
            else -> downstream.emit(value)
        }
    }
}
