/*
 * Holds the tracking settings a screen shows; with every default, it reports SYSALIN_SYNC
 * progress, a LOCAL library, no connected providers, the DEFAULT session and isReady false.
 */
package app.ui.settings

import com.sysalin.tv.domain.model.LibrarySourceMode
import actions.ActiveSession
import com.sysalin.tv.data.local.WatchProgressSource
import kotlin.collections.emptySet

data class TrackingSettingsUiState(
    val watchProgressSource: WatchProgressSource = WatchProgressSource.SYSALIN_SYNC,
    val librarySourceMode: LibrarySourceMode = LibrarySourceMode.LOCAL,
    val connectedProviderIds: Set<String> = emptySet(),
    val simklAnimeIdPreference: ActiveSession = ActiveSession.DEFAULT,
    val isReady: Boolean = false
)
