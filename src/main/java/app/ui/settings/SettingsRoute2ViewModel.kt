package app.ui.settings

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ViewModel
import com.sysalin.tv.core.torrent.TorrentSettings
import com.sysalin.tv.data.local.LibrarySettings
import com.sysalin.tv.data.local.PrivaViaSettingsDataStore
import com.sysalin.tv.data.local.ProfileDataStore
import com.sysalin.tv.data.local.TraktAuthDataStore
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.first

/**
 * The integrations' disconnect actions, each on the active profile's store, the torrent settings,
 * and the player settings the settings screens write (LaunchDispatcher, LocalDataCoroutine).
 */
@HiltViewModel
class SettingsRoute2ViewModel @Inject constructor(
    val torrentSettings: TorrentSettings,
    private val privaViaSettingsDataStore: PrivaViaSettingsDataStore,
    private val traktAuthDataStore: TraktAuthDataStore,
    private val profileDataStore: ProfileDataStore,
    /** The player settings (LaunchDispatcher's and LocalDataCoroutine's updates). */
    val librarySettings: LibrarySettings,
) : ViewModel() {
    /** Drops the stored PrivaVia API key, so the integration reads as not connected. */
    suspend fun unsubscribePrivaVia() {
        val store = privaViaSettingsDataStore
        store.dataStoreFactory.forProfile(profileDataStore.activeProfileIdFlow.first(), PrivaViaSettingsDataStore.STORE_NAME)
            .edit { it.remove(store.privaViaTextKey) }
    }

    /** Drops the profile's whole Trakt sign-in. */
    suspend fun unsubscribeTrakt() {
        traktAuthDataStore.dataStoreFactory.forProfile(profileDataStore.activeProfileIdFlow.first(), TraktAuthDataStore.STORE_NAME)
            .edit { it.clear() }
    }

    /** Writes [value] under [key] in the active profile's player settings. */
    suspend fun <T> updatePlayerSetting(key: Preferences.Key<T>, value: T) {
        LibrarySettings.getDataStore(librarySettings).edit { it[key] = value }
    }

    /** Guessed from name: stores [query] as the player settings' preferred query (LocalDataCoroutine). */
    suspend fun select(query: String) = updatePlayerSetting(librarySettings.preferredQueryKey, query)

    /** Guessed from name: as [select]; a null [query] removes the preferred query. */
    suspend fun selectOrClear(query: String?) {
        if (query != null) select(query)
        else LibrarySettings.getDataStore(librarySettings).edit { it.remove(librarySettings.preferredQueryKey) }
    }
}
