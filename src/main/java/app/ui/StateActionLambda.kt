/*
 * Runs one of several small UI actions chosen by caseId when invoked as a no-argument function.
 * Each secondary constructor stores its arguments in the same six untyped slots. invoke casts each
 * slot back to the type its case expects, so a caseId paired with the wrong argument kinds fails
 * with ClassCastException only when invoked. Cases cover resetting a catalog list and loading its
 * subtitles, resuming a player stream once, forwarding five state values to a callback, opening or
 * PIN-prompting a profile, starting a profile task, and confirming a delete.
 */
package app.ui

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.AccountState
import app.player.PlaybackProgress
import app.player.StreamPlayerViewModel
import app.profile.ProfileActionOpen
import app.profile.ProfileDoneCallback
import app.profile.ProfileProvider as ProfileAction
import app.profile.ProfileProvider as PendingProfilePinAction
import app.profile.ProfileViewModel
import app.ui.detail.DetailSectionLambda
import com.sysalin.tv.domain.model.UserProfile
import display.refresh.CollectionSourceFactory
import display.refresh.FlowParams
import display.refresh.SubtitleItem
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.platform.SoftwareKeyboardController
import java.util.Locale

// Holder shared by several small UI actions; caseId selects the action that runs.
@Suppress("UNCHECKED_CAST")
class StateActionLambda private constructor(
    val caseId: Int,
    val subject: Any?,
    val holder: Any?,
    val state: MutableState<Any?>,
    val callback: Any?,
    val onDone: Any?,
    val scope: Any?
) : Function0<Unit> {

    /**
     * Takes an explicit caseId, with the view model going into subject and the three state
     * arguments into onDone, scope and callback in the order given.
     */
    constructor(
        viewModel: ViewModel,
        holder: Any?,
        state: MutableState<*>,
        callback: Any?,
        onDone: MutableState<*>,
        scope: MutableState<*>,
        caseId: Int
    ) : this(caseId, viewModel, holder, state as MutableState<Any?>, callback, onDone, scope)

    /**
     * Fixes caseId to 5, which invoke handles in its else branch. The confirming flag is stored in
     * scope and the dismiss callback in onDone.
     */
    constructor(
        viewModel: androidx.compose.ui.focus.FocusManager,
        cancelToken: SoftwareKeyboardController?,
        deleteCallback: Function2<*, *, *>,
        onDismissCallback: Function0<*>?,
        isConfirmingFlag: MutableState<*>,
        state: MutableState<*>
    ) : this(5, viewModel, cancelToken, state as MutableState<Any?>, deleteCallback, onDismissCallback, isConfirmingFlag)

    /**
     * Fixes caseId to 0 and reshuffles its arguments: controllers go into subject, indices into
     * holder, sources into callback and counters into onDone.
     */
    constructor(
        state: MutableState<*>,
        controllers: Map<*, *>,
        indices: MutableMap<*, *>,
        counters: SnapshotStateMap<*, *>,
        scope: CoroutineScope,
        sources: Map<*, *>
    ) : this(0, controllers, indices, state as MutableState<Any?>, sources, counters, scope)

    /**
     * Takes an explicit caseId for actions whose holder slot is a read-only State.
     */
    constructor(
        subject: Any?,
        state: MutableState<*>,
        holder: State<*>,
        callback: MutableState<*>,
        onDone: MutableState<*>,
        scope: MutableState<*>,
        caseId: Int
    ) : this(caseId, subject, holder, state as MutableState<Any?>, callback, onDone, scope)

    /**
     * Each branch reads the slots under the meaning its constructor gave them.
     */
    override fun invoke() {
        when (caseId) {
            // Does nothing while no catalog key is selected. Otherwise it resets that key's stored
            // index and counter to 0 before loading, so the load starts from the top. A missing
            // controller is passed on as null.
            0 -> {
                val controllers = subject as Map<String, LazyListState>
                val indices = holder as MutableMap<String, Int>
                val counters = onDone as SnapshotStateMap<String, Int>
                val scope = scope as CoroutineScope
                val sources = callback as Map<String, Any?>
                (state.value as String?)?.let { catalogKey ->
                    val controller = controllers[catalogKey]
                    val baseIndex = 0
                    indices[catalogKey] = baseIndex
                    counters[catalogKey] = baseIndex
                    scope.launch(block = LoadSubtitlesAction(controller, sources, catalogKey, null, 0))
                }
            }
            1 -> {
                val viewModel = subject as StreamPlayerViewModel
                val playerViewModel = viewModel.playerSession
                val context = holder as Context
                val resumeFlag = callback as MutableState<Boolean>
                val progressRef = onDone as MutableState<PlaybackProgress>
                val useHlsState = scope as MutableState<Boolean>
                // The state flag guards against running twice. It is set to true before any work,
                // so a later invoke is a no-op even if resolution fails.
                var hasResumed = state.value as Boolean
                if (!hasResumed) {
                    state.value = true
                    val progress = playerViewModel.playbackProgress.value
                    // Playback counts as near the end once it has finished or 90% of the duration is reached.
                    val isNearEnd = progress.finished || progress.duration > 0L &&
                        progress.position.toFloat() / progress.duration >= 0.9f
                    val onResult = DetailSectionLambda(4, state, resumeFlag, progressRef, useHlsState, isNearEnd)
                    val streamUrl = playerViewModel.resolvedStreamUrl.orEmpty()
                    val scope = playerViewModel.uiState
                    // A missing or blank URL reports failure through onResult without launching
                    // anything.
                    if (streamUrl.isBlank()) {
                        onResult.invoke(false)
                    } else {
                        // The content id falls back to the catalog request's item id. If both are
                        // null, failure is reported and the action stops.
                        var metaId = playerViewModel.contentId
                        if (metaId == null) {
                            val catalogId = playerViewModel.catalogRequest?.item
                            if (catalogId != null) {
                                val idString = catalogId.id
                                metaId = idString
                            }
                            if (metaId == null) {
                                onResult.invoke(false)
                                return
                            }
                        }
                        // A null current video falls back to the content id, a missing type
                        // becomes "movie", and a null content name falls back to the title.
                        val videoId = playerViewModel.currentVideo?.id ?: metaId
                        val contentType = playerViewModel.contentType ?: "movie"
                        val contentName = scope.value.contentName ?: scope.value.title
                        val flowParams = FlowParams(metaId, contentType, contentName, playerViewModel.poster, playerViewModel.backdrop, playerViewModel.logo, videoId, scope.value.currentSeason, scope.value.currentEpisode, scope.value.currentEpisodeTitle, scope.value.releaseYear, playerViewModel.flags)
                        val headers = playerViewModel.streamHeaders
                        val collectionItems = playerViewModel.videos
                        // An empty video list becomes null, so no collection source is built for
                        // it.
                        val builtList = if (collectionItems.isEmpty()) null else collectionItems
                        val items = if (builtList != null) CollectionSourceFactory.create(builtList, scope.value.currentSeason, scope.value.currentEpisode) else null
                        val subtitleLang = playerViewModel.subtitleLanguage.preferredLanguage
                        // Trimming and lowercasing first means values such as " None " also count
                        // as "none".
                        val subtitleLangNormalized = subtitleLang.trim().lowercase(Locale.ROOT)
                        var subtitles: List<SubtitleItem>? = null
                        // A subtitle language of "none" disables addon subtitles.
                        if (subtitleLangNormalized != "none") {
                            val uiState = scope.value
                            val addon = uiState.addonSubtitles
                            if (addon.isNotEmpty()) {
                                // Each label joins language and addon name with " - ". For
                                // example, "English" and "Addon" give "English - Addon". The
                                // subtitle list stays null when no addon subtitles exist.
                                val addonList = ArrayList<SubtitleItem>()
                                for (addonItem in addon) {
                                    addonList.add(SubtitleItem(addonItem.url, listOf(addonItem.displayLanguage, addonItem.addonName).joinToString(" - "), addonItem.lang))
                                }
                                subtitles = addonList
                            }
                        }
                        // The stream is resolved from the playback position read earlier, and the
                        // outcome goes to onResult.
                        viewModel.viewModelScope.launch(
                            block = ResolveStreamAction(subtitles, viewModel, flowParams, streamUrl, headers, progress.position, items, context, onResult)
                        )
                    }
                }
            }
            2 -> {
                // Passes the current values of the five states, in slot order state, holder,
                // callback, onDone, scope, straight to the block.
                val block = subject as Function5<String?, String?, String?, Int?, Boolean, Unit>
                val param1 = state.value as String?
                val param2 = (holder as MutableState<String?>).value
                val param3 = (callback as MutableState<String?>).value
                val param4 = (onDone as MutableState<Int?>).value
                val param5 = (scope as MutableState<Boolean>).value
                block.invoke(param1, param2, param3, param4, param5)
            }
            3 -> {
                val profile = subject as UserProfile
                val lockedMap = holder as State<Map<Int, Boolean>>
                val pinPrompt = callback as MutableState<PendingProfilePinAction?>
                val actionOpen = onDone as MutableState<ProfileAction?>
                val lockPrompt = scope as MutableState<UserProfile?>
                // Clears the state first on both paths.
                state.value = null
                // Only an explicit true entry for the profile id opens the profile directly and
                // clears any pending PIN prompt. A false or missing entry sets the lock prompt to
                // this profile instead.
                if (lockedMap.value[profile.id] == true) {
                    pinPrompt.value = null
                    actionOpen.value = ProfileActionOpen(profile)
                } else {
                    lockPrompt.value = profile
                }
            }
            4 -> {
                val viewModel = subject as ProfileViewModel
                val account = holder as AccountState
                val context = callback as Context
                val openProfile = onDone as MutableState<ProfileAction?>
                val pinPrompt = scope as MutableState<PendingProfilePinAction?>
                // Resets the flag even when the view model is busy and nothing is launched.
                state.value = false
                if (!viewModel.isBusy.value) {
                    // Uses the account's first profile. first() throws NoSuchElementException if
                    // the profile list is empty.
                    val profileId = account.profiles.first().id
                    val callback = ProfileDoneCallback(context, openProfile, pinPrompt, 0)
                    viewModel.viewModelScope.launch(block = CoroutineTasks(viewModel, account, profileId, callback, null))
                }
            }
            else -> {
                val viewModel = subject as androidx.compose.ui.focus.FocusManager
                val cancelToken = holder as SoftwareKeyboardController?
                val deleteCallback = callback as (String?, (() -> Unit)?) -> Unit
                val onDismissCallback = onDone as (() -> Unit)?
                val isConfirmingFlag = scope as State<Boolean>
                // While confirmation is in progress the press is ignored. Otherwise focus is
                // cleared and the keyboard hidden, if present, before the delete callback receives
                // the state value and the dismiss callback.
                if (!isConfirmingFlag.value) {
                    viewModel.clearFocus()
                    if (cancelToken != null) {
                        (cancelToken as SoftwareKeyboardController).hide()
                    }
                    deleteCallback.invoke(state.value as String?, onDismissCallback)
                }
            }
        }
    }
}
