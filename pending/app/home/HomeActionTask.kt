package app.home

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.sysalin.tv.data.local.LayoutMode
import com.sysalin.tv.domain.model.UserProfile
import app.library.ui.DetailsViewModel
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableIntState
import integration.IntegrationTarget
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import player.CacheOwner
import player.DiscoverUtils
import app.player.NextEpisodeInfo
import app.player.PlaybackProgress
import player.PlayerStateHolder
import player.PlayerUiState
import polling.PollingTask
import app.profile.PinSource
import app.profile.SetPinAction
import selection.SelectedItem
import settings.ConnectTask
import app.ui.settings.ConnectViewModel
import settings.MdblistConnectTask
import app.ui.settings.PrivaviaViewModel
import settings.PollingUiState
import app.ui.settings.PollingViewModel
import app.ui.AppTaskLambda

/** Shared callback whose action is selected by [proxyId]. */
class HomeActionTask : () -> Any {
    val proxyId: Int
    val receiverA: Any?
    val receiverE: MutableState
    val receiverB: Any?
    val receiverC: Any?
    val receiverD: Any?

    constructor(proxyId: Int, receiverE: MutableState, receiverB: MutableState, receiverA: Any?, receiverC: Any?, receiverD: Any?) {
        this.proxyId = proxyId
        this.receiverA = receiverA
        this.receiverE = receiverE
        this.receiverB = receiverB
        this.receiverC = receiverC
        this.receiverD = receiverD
    }

    /**
     * This constructor always selects branch 0; the four MutableIntState receivers are the index and scroll
     * holders that branch resets.
     */
    constructor(receiverE: MutableState, receiverA: MutableIntState, receiverB: MutableIntState, receiverC: MutableIntState, receiverD: MutableIntState) {
        this.proxyId = 0
        this.receiverE = receiverE
        this.receiverA = receiverA
        this.receiverB = receiverB
        this.receiverC = receiverC
        this.receiverD = receiverD
    }

    constructor(receiverA: Any?, receiverB: Any?, receiverE: MutableState, receiverC: MutableState, receiverD: MutableState, proxyId: Int) {
        this.proxyId = proxyId
        this.receiverA = receiverA
        this.receiverB = receiverB
        this.receiverE = receiverE
        this.receiverC = receiverC
        this.receiverD = receiverD
    }

    constructor(receiverA: Any?, receiverB: Any?, receiverC: Any?, receiverD: Any?, receiverE: MutableState, proxyId: Int) {
        this.proxyId = proxyId
        this.receiverA = receiverA
        this.receiverB = receiverB
        this.receiverC = receiverC
        this.receiverD = receiverD
        this.receiverE = receiverE
    }

    /**
     * Each branch casts the receivers to its own types, so the constructor argument order must
     * match the branch picked by proxyId, or the cast fails when invoked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any {
        when (proxyId) {
            0 -> {
                val continueWatchingIndex = receiverA as MutableIntState
                val continueWatchingScroll = receiverB as MutableIntState
                val rowIndex = receiverC as MutableIntState
                val rowScroll = receiverD as MutableIntState
                // A null focused key leaves every holder untouched.
                val focusedKey = receiverE.value as String? ?: return Unit
                // Only the continue-watching row has its own index and scroll pair; every other
                // key resets the shared row pair.
                if (focusedKey == "continue_watching") {
                    continueWatchingIndex.intValue = 0
                    continueWatchingScroll.intValue += 1
                } else {
                    rowIndex.intValue = 0
                    rowScroll.intValue += 1
                }
                return Unit
            }
            1 -> {
                val firstFlag = receiverA as State
                val secondFlag = receiverB as State
                val candidate = receiverC as String?
                val expected = receiverD as String?
                return (firstFlag.value as Boolean) && !(secondFlag.value as Boolean) &&
                    candidate != null && !candidate.isBlank() &&
                    expected != null && (receiverE.value as String?) != expected
            }
            2 -> {
                val scope = receiverA as CoroutineScope
                val pendingItem = receiverB as MutableState
                val viewModel = receiverC as DetailsViewModel
                val context = receiverD as Context
                receiverE.value = false
                val selected = pendingItem.value as SelectedItem?
                pendingItem.value = null
                if (selected != null) {
                    scope.launch(block = AppTaskLambda(viewModel, selected, context, null, 9))
                }
                return Unit
            }
            3 -> {
                val playerStateHolder = receiverA as PlayerStateHolder
                val onPlayNext = receiverB as (Any?, Any?, Any?, Any?, Any?) -> Any?
                val cacheState = receiverC as State
                val uiState = receiverD as State
                val started = receiverE
                // receiverE is a run-once guard, set before stopPlayback so any re-entry returns
                // early.
                if (DiscoverUtils.readFlag(started)) {
                    return Unit
                }
                started.value = true
                val progress = playerStateHolder.controller.progressState.value as PlaybackProgress
                playerStateHolder.stopPlayback()
                // Counts as watched once finished or at least 90% played
                val markWatched = if (!(cacheState.value as CacheOwner).finished &&
                    !(uiState.value as PlayerUiState).completed
                ) {
                    // Example: position 5400000 of duration 6000000 is 0.9 and counts. Live
                    // streams or a zero duration never count, which also avoids dividing by zero.
                    !progress.isLive && progress.duration > 0L &&
                        progress.position.toFloat() / progress.duration >= 0.9f
                } else {
                    true
                }
                val (season, episode) = DiscoverUtils.nextEpisodeNumbers(uiState.value as PlayerUiState, markWatched)
                // The fourth argument is false only for MANUAL layout, true for every other mode.
                onPlayNext(
                    (uiState.value as PlayerUiState).contentId,
                    season,
                    episode,
                    if ((uiState.value as PlayerUiState).layoutMode == LayoutMode.MANUAL) false else true,
                    markWatched
                )
                return Unit
            }
            4 -> {
                val nextEpisodeInfo = receiverA as NextEpisodeInfo?
                val playerStateHolder = receiverB as PlayerStateHolder
                val uiState: State = receiverC as MutableState
                val playNext: State = receiverD as MutableState
                // Without next-episode info, playback is not stopped and nothing is played.
                if (nextEpisodeInfo != null) {
                    playerStateHolder.stopPlayback()
                    // A registered selection callback takes precedence; otherwise the next episode
                    // plays with watched set to true.
                    val onEpisodeSelected = receiverE.value as ((Any?, Any?, Any?, Any?) -> Any?)?
                    if (onEpisodeSelected != null) {
                        onEpisodeSelected(nextEpisodeInfo.videoId, nextEpisodeInfo.season, nextEpisodeInfo.episode, null)
                    } else {
                        val (season, episode) = DiscoverUtils.nextEpisodeNumbers(uiState.value as PlayerUiState, true)
                        (playNext.value as (Any?, Any?, Any?, Any?, Any?) -> Any?)(
                            (uiState.value as PlayerUiState).contentId, season, episode, false, true
                        )
                    }
                }
                return Unit
            }
            5 -> {
                val userProfile = receiverA as UserProfile
                val pinInput = receiverB as MutableState
                val unlockedProfiles = receiverC as State
                val pinAction = receiverD as MutableState
                receiverE.value = null
                pinInput.value = null
                // Only an entry of exactly true counts as unlocked; a missing or false entry leads
                // to SetPinAction.
                pinAction.value = if ((unlockedProfiles.value as Map<Int, Any?>)[userProfile.id] == true) {
                    PinSource(userProfile)
                } else {
                    SetPinAction(userProfile, null)
                }
                return Unit
            }
            else -> {
                val target = receiverA as IntegrationTarget
                val connectViewModel = receiverB as ConnectViewModel
                val privaviaViewModel = receiverC as PrivaviaViewModel
                val pollingViewModel = receiverD as PollingViewModel
                receiverE.value = null
                // Dispatch is by ordinal, so reordering IntegrationTarget constants changes which
                // connection runs; ordinals past 2 throw.
                when (target.ordinal) {
                    0 -> connectViewModel.viewModelScope.launch(block = ConnectTask(connectViewModel, null))
                    1 -> privaviaViewModel.viewModelScope.launch(block = MdblistConnectTask(privaviaViewModel, null))
                    2 -> {
                        val pollJob = pollingViewModel.pollJob
                        // A running poll job is left alone; only an absent or finished one is
                        // replaced, after cancelling refreshJob.
                        if (pollJob == null || !pollJob.isActive) {
                            pollingViewModel.refreshJob?.cancel()
                            val profileId = (pollingViewModel.profileManager.activeProfileId.value as Number).toInt()
                            val session = pollingViewModel.repository.currentSession()
                            // Only poll for the session of the active profile
                            if (session.profileId == profileId) {
                                // The session is published before polling starts, so the UI shows
                                // it before the first poll result.
                                pollingViewModel.uiState.value = PollingUiState(session, null)
                                pollingViewModel.pollJob = pollingViewModel.viewModelScope.launch(
                                    Dispatchers.IO,
                                    block = PollingTask(pollingViewModel, profileId, session, null)
                                )
                            }
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                return Unit
            }
        }
    }
}
