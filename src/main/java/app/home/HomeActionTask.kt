/*
 * Packs one of seven home, player, profile and settings actions into a single no-argument
 * callable, chosen by proxyId and run through invoke. The five receivers are stored untyped and
 * cast only inside the selected branch, so the caller must fill the slots that branch expects.
 * receiverE is always held as a MutableState, and every branch reads or writes it. The four
 * constructors differ in argument order and in which receivers must be states. Branch 1 returns a
 * Boolean, and all others return Unit.
 */
package app.home

import android.content.Context
import com.sysalin.tv.domain.model.UserProfile
import app.library.ui.LibraryViewModel
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableIntState
import tracking.TrackingService as IntegrationTarget
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.player.CacheOwner
import app.player.NextEpisodeInfo
import app.player.StreamPlayerViewModel
import app.player.PlayerUiState
import app.player.resolveTargetEpisode
import app.profile.PinSource
import app.profile.SetPinAction
import app.selection.SelectedItem
import app.ui.settings.TraktAuthViewModel as ConnectViewModel
import app.ui.settings.SimklAuthViewModel
import app.ui.settings.AutoplayStreamSelectionMode
import app.ui.settings.PrivaviaViewModel as PollingViewModel
import app.ui.AppTaskLambda

/** Shared callback whose action is selected by [proxyId]. */
@Suppress("UNCHECKED_CAST")
class HomeActionTask : () -> Any {
    /**
     * Values 0 through 5 have their own branches in invoke; any other value falls to the
     * integration-target branch.
     */
    val proxyId: Int
    /**
     * Receivers are checked only when invoke casts them, so a wrong type for the chosen proxyId
     * fails with ClassCastException on the call, not at construction.
     */
    val receiverA: Any?
    val receiverE: MutableState<Any?>
    val receiverB: Any?
    val receiverC: Any?
    val receiverD: Any?

    constructor(proxyId: Int, receiverE: MutableState<*>, receiverB: MutableState<*>, receiverA: Any?, receiverC: Any?, receiverD: Any?) {
        this.proxyId = proxyId
        this.receiverA = receiverA
        // The cast is unchecked, so the element type is not verified until a branch reads or
        // writes the value.
        this.receiverE = receiverE as MutableState<Any?>
        this.receiverB = receiverB
        this.receiverC = receiverC
        this.receiverD = receiverD
    }

    /**
     * This constructor always selects branch 0; the four MutableIntState receivers are the index and scroll
     * holders that branch resets.
     */
    constructor(receiverE: MutableState<*>, receiverA: MutableIntState, receiverB: MutableIntState, receiverC: MutableIntState, receiverD: MutableIntState) {
        this.proxyId = 0
        this.receiverE = receiverE as MutableState<Any?>
        this.receiverA = receiverA
        this.receiverB = receiverB
        this.receiverC = receiverC
        this.receiverD = receiverD
    }

    /**
     * Takes proxyId last and requires receiverC and receiverD, besides receiverE, to be
     * MutableState.
     */
    constructor(receiverA: Any?, receiverB: Any?, receiverE: MutableState<*>, receiverC: MutableState<*>, receiverD: MutableState<*>, proxyId: Int) {
        this.proxyId = proxyId
        this.receiverA = receiverA
        this.receiverB = receiverB
        this.receiverE = receiverE as MutableState<Any?>
        this.receiverC = receiverC
        this.receiverD = receiverD
    }

    /**
     * Same argument order as the previous constructor, but only receiverE has to be a state.
     */
    constructor(receiverA: Any?, receiverB: Any?, receiverC: Any?, receiverD: Any?, receiverE: MutableState<*>, proxyId: Int) {
        this.proxyId = proxyId
        this.receiverA = receiverA
        this.receiverB = receiverB
        this.receiverC = receiverC
        this.receiverD = receiverD
        this.receiverE = receiverE as MutableState<Any?>
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any {
        when (proxyId) {
            0 -> {
                val continueWatchingIndex = receiverA as MutableIntState
                val continueWatchingScroll = receiverB as MutableIntState
                val rowIndex = receiverC as MutableIntState
                val rowScroll = receiverD as MutableIntState
                // A null focused key resets nothing. The continue_watching key resets its own
                // index and scroll pair, and any other key resets the shared row pair. The scroll
                // counter is incremented rather than set, so it changes on every call even when
                // the index was already 0.
                val focusedKey = receiverE.value as String? ?: return Unit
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
                // True only when the first flag is true, the second false, the candidate
                // non-blank, expected non-null and receiverE's current value differs from
                // expected. Example: flags true and false, candidate "x", expected "a" and
                // receiverE "b" give true, while receiverE "a" gives false. The && chain stops at
                // the first false, so later values are not read.
                val firstFlag = receiverA as State<*>
                val secondFlag = receiverB as State<*>
                val candidate = receiverC as String?
                val expected = receiverD as String?
                return (firstFlag.value as Boolean) && !(secondFlag.value as Boolean) &&
                    candidate != null && !candidate.isBlank() &&
                    expected != null && (receiverE.value as String?) != expected
            }
            2 -> {
                val scope = receiverA as CoroutineScope
                val pendingItem = receiverB as MutableState<Any?>
                val viewModel = receiverC as LibraryViewModel
                val context = receiverD as Context
                // Set to false before the pending item is checked, so it is cleared even when
                // nothing is launched.
                receiverE.value = false
                // The pending item is taken and cleared before launching, so a second call does
                // not launch the same item again.
                val selected = pendingItem.value as SelectedItem?
                pendingItem.value = null
                if (selected != null) {
                    scope.launch(block = AppTaskLambda(viewModel, selected, context, null, 9))
                }
                return Unit
            }
            3 -> {
                val playerStateHolder = receiverA as StreamPlayerViewModel
                val onPlayNext = receiverB as (Any?, Any?, Any?, Any?, Any?) -> Any?
                val cacheState = receiverC as State<*>
                val uiState = receiverD as State<*>
                val started = receiverE
                // receiverE is a one-shot guard: it is set true before any work, so every call
                // after the first returns at once.
                if (started.value as Boolean) {
                    return Unit
                }
                started.value = true
                // Progress is read before stopPlayback, so the watched check below uses the value
                // from before playback was stopped.
                val progress = playerStateHolder.playerSession.playbackProgress.value
                playerStateHolder.stopPlayback()
                // Counts as watched once the session is locked, playback ended or at least 90% played
                val markWatched = if (!(cacheState.value as CacheOwner).isLocked &&
                    !(uiState.value as PlayerUiState).playbackEnded
                ) {
                    // Example: position 5400000 of duration 6000000 is 0.9 and counts. A progress
                    // marked finished always counts; a zero duration never does, which also avoids dividing by zero.
                    progress.finished || progress.duration > 0L &&
                        progress.position.toFloat() / progress.duration >= 0.9f
                } else {
                    true
                }
                // The same markWatched value feeds both resolveTargetEpisode and the last argument
                // of onPlayNext, so both see one decision.
                val (season, episode) = resolveTargetEpisode(uiState.value as PlayerUiState, markWatched)
                // The fourth argument is false only for MANUAL stream selection, true for every other mode.
                onPlayNext(
                    (uiState.value as PlayerUiState).videoId,
                    season,
                    episode,
                    if ((uiState.value as PlayerUiState).streamAutoPlayMode == AutoplayStreamSelectionMode.MANUAL) false else true,
                    markWatched
                )
                return Unit
            }
            4 -> {
                // Nothing happens without a next episode. Otherwise playback stops, and the
                // callback in receiverE, if set, gets that episode directly.
                val nextEpisodeInfo = receiverA as NextEpisodeInfo?
                val playerStateHolder = receiverB as StreamPlayerViewModel
                // receiverC and receiverD must be MutableState even though this branch only reads
                // them.
                val uiState: State<*> = receiverC as MutableState<*>
                val playNext: State<*> = receiverD as MutableState<*>
                if (nextEpisodeInfo != null) {
                    playerStateHolder.stopPlayback()
                    val onEpisodeSelected = receiverE.value as ((Any?, Any?, Any?, Any?) -> Any?)?
                    if (onEpisodeSelected != null) {
                        onEpisodeSelected(nextEpisodeInfo.videoId, nextEpisodeInfo.season, nextEpisodeInfo.episode, null)
                    } else {
                        // Without a callback, this path fixes markWatched to true and passes false
                        // as the fourth argument, unlike branch 3, which derives both from
                        // playback state.
                        val (season, episode) = resolveTargetEpisode(uiState.value as PlayerUiState, true)
                        (playNext.value as (Any?, Any?, Any?, Any?, Any?) -> Any?)(
                            (uiState.value as PlayerUiState).videoId, season, episode, false, true
                        )
                    }
                }
                return Unit
            }
            5 -> {
                val userProfile = receiverA as UserProfile
                val pinInput = receiverB as MutableState<Any?>
                val unlockedProfiles = receiverC as State<*>
                val pinAction = receiverD as MutableState<Any?>
                receiverE.value = null
                pinInput.value = null
                // Comparing with true sends both a missing id and a non-true value to
                // SetPinAction. Example: map {3 to true} gives PinSource for profile 3 and
                // SetPinAction for profile 4.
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
                val simklViewModel = receiverC as SimklAuthViewModel
                val pollingViewModel = receiverD as PollingViewModel
                // Cleared before dispatch, so it is already null if an unlisted ordinal throws
                // below.
                receiverE.value = null
                // Ordinals 0, 1 and 2 select the first, second and third view model; any other
                // constant throws NoWhenBranchMatchedException.
                when (target.ordinal) {
                    0 -> connectViewModel.startAuthorization()
                    1 -> simklViewModel.startAuthorization()
                    2 -> pollingViewModel.startSync()
                    else -> throw NoWhenBranchMatchedException()
                }
                return Unit
            }
        }
    }
}
