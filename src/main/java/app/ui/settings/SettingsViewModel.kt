/*
 * Writes each value the settings screen picks into the preferences DataStore, one typed key per
 * setting. Every public setter is a suspend function that forwards to the private set helper, so
 * callers must run it in a coroutine; SettingsUpdateTask, for example, calls setShowMetaComments
 * from the view model's scope. The keys are public so that readers can look up the same entries.
 * Nothing is cached here, and the store is the only state the setters share.
 */
package app.ui.settings

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sysalin.tv.data.local.dataStore
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The settings screen's setters, each stored under its own key in the app-wide "settings" store
 * (beside [com.sysalin.tv.data.local.SettingsRepository]'s "enabled").
 */
@HiltViewModel
class SettingsViewModel @Inject constructor(
    @ApplicationContext context: Context,
) : ViewModel() {
    /**
     * Every write in this class goes through this store, and only through set.
     */
    private val store = context.dataStore

    /**
     * Readers must use the same name and value type. Renaming a key leaves the old value stored
     * under the old name.
     */
    val settingsOptionKey = stringPreferencesKey("settings_option")
    val listsMdbKey = stringPreferencesKey("lists_mdb")
    val peeringStateKey = intPreferencesKey("peering_state")
    val useGlobalResolveStatisticsIconsKey = intPreferencesKey("use_global_resolve_statistics_icons")
    val peeringFlavorKey = intPreferencesKey("peering_flavor")
    val traktAutoSyncOnStartupEnabledKey = booleanPreferencesKey("trakt_auto_sync_on_startup_enabled")
    val plexCastKey = booleanPreferencesKey("plex_cast")
    val embeddedDownloadsVisibleKey = booleanPreferencesKey("embedded_downloads_visible")
    val serverAddressKey = booleanPreferencesKey("server_address")
    val serverEnabledKey = booleanPreferencesKey("server_enabled")
    val useCdnServerKey = booleanPreferencesKey("use_cdn_server")
    val castDevicePreferenceKey = intPreferencesKey("cast_device_preference")
    val vodTypeStatusKey = intPreferencesKey("vod_type_status")
    val showMetaCommentsKey = booleanPreferencesKey("show_meta_comments")

    /**
     * DataStore's edit applies the change as one atomic read-modify-write and suspends until it is
     * persisted. A failed write throws to the setter's caller.
     */
    private suspend fun <T> set(key: Preferences.Key<T>, value: T) {
        store.edit { it[key] = value }
    }

    /**
     * The option id is stored as given. An empty string is written like any other value and does
     * not clear the key.
     */
    suspend fun handleSettings(optionId: String) = set(settingsOptionKey, optionId)

    suspend fun handleListsMdb(optionId: String) = set(listsMdbKey, optionId)

    /**
     * Int setters store the raw number without any range check.
     */
    suspend fun setPeeringState(value: Int) = set(peeringStateKey, value)

    suspend fun setUseGlobalResolveStatisticsIcons(value: Int) = set(useGlobalResolveStatisticsIconsKey, value)

    suspend fun setPeeringFlavor(value: Int) = set(peeringFlavorKey, value)

    suspend fun setIsTraktAutoSyncOnStartupEnabled(enabled: Boolean) = set(traktAutoSyncOnStartupEnabledKey, enabled)

    suspend fun setIsPlexCast(enabled: Boolean) = set(plexCastKey, enabled)

    suspend fun setEmbeddedDownloadsVisibility(visible: Boolean) = set(embeddedDownloadsVisibleKey, visible)

    suspend fun setServerAddress(enabled: Boolean) = set(serverAddressKey, enabled)

    suspend fun setServerEnabled(enabled: Boolean) = set(serverEnabledKey, enabled)

    suspend fun setUseCdnServer(enabled: Boolean) = set(useCdnServerKey, enabled)

    suspend fun setCastDevicePreference(value: Int) = set(castDevicePreferenceKey, value)

    suspend fun setVodTypeStatus(value: Int) = set(vodTypeStatusKey, value)

    /** The show-comments flag; app.ui.FunctionReferenceAdapter kind 17 stores it in the view model's scope (SettingsUpdateTask). */
    suspend fun setShowMetaComments(enabled: Boolean) = set(showMetaCommentsKey, enabled)
}
