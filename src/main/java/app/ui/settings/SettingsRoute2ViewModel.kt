package app.ui.settings

import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ViewModel
import com.sysalin.tv.core.torrent.TorrentSettings
import com.sysalin.tv.data.local.PrivaViaSettingsDataStore
import com.sysalin.tv.data.local.ProfileDataStore
import com.sysalin.tv.data.local.TraktAuthDataStore
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.first

/** The integrations' disconnect actions, each on the active profile's store, and the torrent settings. */
@HiltViewModel
class SettingsRoute2ViewModel @Inject constructor(
    val torrentSettings: TorrentSettings,
    private val privaViaSettingsDataStore: PrivaViaSettingsDataStore,
    private val traktAuthDataStore: TraktAuthDataStore,
    private val profileDataStore: ProfileDataStore,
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
}
