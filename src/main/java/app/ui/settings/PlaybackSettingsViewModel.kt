/*
 * Exposes the repository's profile list, a derived logged-in flag and a syncing flag as flows for
 * the UI to collect.
 */
package app.ui.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.profile2.ProfileRepository
import app.sync.ProfileSyncManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class PlaybackSettingsViewModel(
    profileManager: ProfileRepository,
    profileSyncService: ProfileSyncManager
) : ViewModel() {

    val profile = profileManager.profilesFlow

    /**
     * Collection starts at construction, and the flag reads true until activeProfileId first
     * emits, so the UI briefly treats the user as logged in. It is false whenever the id is null.
     */
    val isLoggedIn: StateFlow<Boolean> = profileManager.activeProfileId
        .map { it != null }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = true
        )

    val _syncing = MutableStateFlow(false)
    val syncing: StateFlow<Boolean> = _syncing.asStateFlow()
}
