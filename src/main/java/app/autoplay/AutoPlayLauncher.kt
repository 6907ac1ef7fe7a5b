/*
 * Decides what happens to a resolved playback info in a single pass of early-returning checks. An
 * external playback that is already tracked wins over everything: its tracker is cleared and the
 * screen navigates back. Otherwise the info must carry a URL or a torrent info hash. Torrents are
 * parked behind a prompt while auto-play is off. Remaining cases branch on the selected player
 * type. All inputs and outputs are Compose state holders and callbacks, read or written once per
 * call.
 */
package app.autoplay

import android.content.Context
import android.util.Log
import com.sysalin.tv.data.local.PlayerType
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class AutoPlayLauncher(
    private val catalogRepository: StreamsViewModel,
    private val onDismiss: () -> Unit,
    private val onLaunch: (PlaybackInfo) -> Unit,
    private val playbackInfoState: MutableState<PlaybackUiState>,
    private val autoPlayEnabled: State<Boolean>,
    private val pendingInfoState: MutableState<PlaybackInfo?>,
    private val showPrompt: MutableState<Boolean>,
    private val playerTypeState: State<PlayerType?>,
    private val forceExternal: Boolean,
    private val appContext: Context,
    private val errorState: MutableState<PlaybackInfo?>,
    private val retryState: MutableState<Boolean>
) {
    /**
     * The check order matters: the active-playback reset runs before the URL check, so it applies
     * even when the current info has no URL.
     */
    suspend fun run(scope: CoroutineScope) {
        val info = playbackInfoState.value.playbackInfo ?: return
        val infoUrl = info.url
        val torrentInfoHash = info.infoHash

        // An external playback is already being tracked: reset the tracker and leave the stream screen.
        if (catalogRepository.isPlaybackActive()) {
            val tracker = catalogRepository.externalPlaybackTracker
            tracker.launchedAt = 0L
            tracker.awaitingReturn = false
            catalogRepository.navigate(NavigationTarget.Back)
            return
        }

        // A torrent with a hash but no URL passes this check, while a non-torrent without a URL
        // stops here.
        if (infoUrl == null && (!info.isTorrent || torrentInfoHash == null)) return

        // Only the pending info and the prompt flag change here; no player is chosen and no
        // navigation happens.
        if (info.isTorrent && !autoPlayEnabled.value) {
            pendingInfoState.value = info
            showPrompt.value = true
            return
        }

        // An unset player type ends the call with no navigation and no state change.
        val playerType = playerTypeState.value ?: return

        when (playerType) {
            // The info goes to errorState with the retry flag raised before navigating back, and
            // no player is launched.
            PlayerType.ASK -> {
                errorState.value = info
                retryState.value = true
                catalogRepository.navigate(NavigationTarget.Back)
                return
            }

            PlayerType.INTERNAL -> {
                // The cancel call comes before onLaunch, and the screen goes back only after the
                // launch callback returns.
                catalogRepository.showPlayerCancelWithoutSelection()
                onLaunch(info)
                catalogRepository.navigate(NavigationTarget.Back)
                return
            }

            PlayerType.EXTERNAL -> {
                val externalUrl = infoUrl
                    ?: if (info.isTorrent) "torrent://${info.infoHash}" else null
                if (externalUrl != null) {
                    // Launch the external player; the stream screen is popped and dismissed after a delay.
                    Log.d("StreamScreen", "autoPlayPlaybackInfo EXTERNAL: launching player, will pop after 800ms")
                    app.ui.screens.openInExternalPlayer(catalogRepository, info, externalUrl, forceExternal, appContext) {}
                }
                // The wait, back navigation and onDismiss run whether or not a player was opened.
                delay(1000L)
                Log.d("StreamScreen", "autoPlayPlaybackInfo EXTERNAL: popping now")
                catalogRepository.navigate(NavigationTarget.Back)
                onDismiss()
                return
            }
        }
    }
}
