/*
 * Runs one of several suspend bodies, chosen by the integer kind fixed at construction, and reuses
 * the untyped slots target, selectedSeason, source, state, owner and extra to hold each body's
 * captured values. Each secondary constructor maps its typed parameters into those slots, and
 * invoke casts them back to what its branch expects, so a kind paired with the wrong slot layout
 * fails only at call time with a ClassCastException. The input argument carries the per-call
 * value, which is a CoroutineScope, FlowCollector, back-event Flow or String depending on the
 * branch. The bodies cover detail-screen season syncing and trailer lookup, parallel home loads,
 * running a Compose recomposer, snapshot flows, text input sessions, coil image loading,
 * predictive back navigation and a playback lookup.
 */
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines

import app.ui.detail.DetailViewModel
import app.ui.detail.HeroStyle
import coil3.compose.AsyncImagePainter
import coil3.compose.asPainter
import androidx.compose.foundation.gestures.detectTapAndPress
import androidx.compose.runtime.bridge.RecomposerBridge
import com.sysalin.tv.domain.model.Meta
import app.home.HomeAddonSyncLambda
import app.home.HomeViewModel
import g9.DebugFlags
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import app.catalog.PlaybackRequest

/**
 * Several suspend lambdas sharing one class; [kind] selects the body that [invoke] runs
 * and the remaining properties hold the values each body captured.
 */
class MultiStepSuspendLambda private constructor(
    private val kind: Int,
    private val target: Any?,
    private val selectedSeason: Int,
    private val source: Any?,
    private val state: Any?,
    private val owner: Any?,
    private val extra: Any?,
) : suspend (Any?) -> Any? {

    /**
     * Fills only owner and extra; target, source and state stay null and selectedSeason is 0, so
     * it suits only branches that read owner and extra.
     */
    constructor(kind: Int, owner: Any?, extra: Any?, completion: Continuation<*>?) :
        this(kind, null, 0, null, null, owner, extra)

    /**
     * Sets only extra, which fits kind 5, whose body reads nothing but extra and the input
     * collector.
     */
    constructor(kind: Int, extra: Any?, completion: Continuation<*>?) :
        this(kind, null, 0, null, null, null, extra)

    /**
     * Kind is fixed at 1: meta goes to target, onSeasonSelected to source, heroStyle to state,
     * selectedVideoId to owner and seasons to extra.
     */
    constructor(
        meta: Meta,
        selectedSeason: Int,
        onSeasonSelected: Function1<Int, Any?>,
        heroStyle: androidx.compose.runtime.MutableState<*>,
        selectedVideoId: androidx.compose.runtime.MutableState<*>,
        seasons: List<Int>,
        completion: Continuation<*>?,
    ) : this(1, meta, selectedSeason, onSeasonSelected, heroStyle, selectedVideoId, seasons)

    /**
     * Kind is fixed at 4: the recomposer goes to state, the block to owner and the frame clock to
     * extra.
     */
    constructor(recomposer: androidx.compose.runtime.Recomposer, block: suspend CoroutineScope.(androidx.compose.runtime.MonotonicFrameClock) -> Unit, blockArgument: androidx.compose.runtime.MonotonicFrameClock, completion: Continuation<*>?) :
        this(4, null, 0, null, recomposer, block, blockArgument)

    /**
     * Takes the kind as its last parameter and keeps the other slot order, so the caller must pass
     * values in the order that kind's branch casts them.
     */
    constructor(
        target: Any?,
        source: Any?,
        state: Any?,
        owner: Any?,
        extra: Any?,
        completion: Continuation<*>?,
        kind: Int,
    ) : this(kind, target, 0, source, state, owner, extra)

    /**
     * Same as the constructor above, except that target stays null.
     */
    constructor(
        source: Any?,
        state: Any?,
        owner: Any?,
        extra: Any?,
        completion: Continuation<*>?,
        kind: Int,
    ) : this(kind, null, 0, source, state, owner, extra)

    /**
     * Kind 13 has no branch of its own and reaches else; targetState goes to target,
     * transitionState to owner and transition to extra.
     */
    constructor(transitionState: androidx.compose.animation.core.SeekableTransitionState<*>, targetState: Any?, transition: androidx.compose.animation.core.Transition<*>, completion: Continuation<*>?) :
        this(13, targetState, 0, null, null, transitionState, transition)

    /**
     * Any kind outside 0 to 12 runs the else branch, so kind 13 and any unlisted value animate a
     * SeekableTransitionState.
     */
    override suspend fun invoke(input: Any?): Any? {
        return when (kind) {
            0 -> {
                // Compose foundation's tap-and-press detection (its gesture loop with the captured press and tap
                // handlers; the press scope it captured is the one detectTapAndPress makes).
                (source as androidx.compose.ui.input.pointer.PointerInputScope).detectTapAndPress(
                    state as suspend androidx.compose.foundation.gestures.PressGestureScope.(androidx.compose.ui.geometry.Offset) -> Unit,
                    owner as ((androidx.compose.ui.geometry.Offset) -> Unit)?,
                )
                Unit
            }
            1 -> {
                // Switch to the season of the selected episode when it differs from the current one.
                if ((state as androidx.compose.runtime.MutableState<*>).value != HeroStyle.EPISODE) {
                    // This return leaves invoke entirely, so nothing happens unless the hero is
                    // showing an episode.
                    return Unit
                }
                // A missing id, an id with no matching video, a null season or a season not in the
                // list each end the call without invoking the callback.
                val videoId = (owner as androidx.compose.runtime.MutableState<*>).value as String? ?: return Unit
                val video = (target as Meta).videos.firstOrNull { it.id == videoId } ?: return Unit
                // Example: with seasons [1, 2, 3], a video in season 4 is ignored even though it
                // was found.
                val season = video.season?.takeIf { (extra as List<Int>).contains(it) } ?: return Unit
                // Example: selectedSeason 1 and video season 2 calls the callback with 2; an equal
                // season makes no call, which avoids a redundant selection.
                if (season != selectedSeason) {
                    (source as Function1<Int, Any?>).invoke(season)
                }
                Unit
            }
            2 -> {
                // Look up a trailer for the meta and publish it in the detail state.
                val viewModel = owner as DetailViewModel
                val meta = extra as Meta
                val uiState = viewModel.uiState
                // Returns the same state when loading is already set, so a repeated start does not
                // create a new copy.
                uiState.update { current ->
                    if (!current.isTrailerLoading) current.copy(isTrailerLoading = true) else current
                }
                val releaseInfo = meta.releaseInfo
                val year = if (releaseInfo.isNullOrBlank()) {
                    null
                } else {
                    // Takes the first standalone four-digit year from 1900 to 2099; "2014–2019"
                    // gives "2014", and "12015" gives no match because the word boundaries exclude
                    // it.
                    Regex("\\b(19|20)\\d{2}\\b").find(releaseInfo)?.value
                }
                // Any exception from the id lookup becomes a null id, and the search below still
                // runs with the name and year.
                val tmdbId = try {
                    viewModel.tmdbMetadataService.resolveTmdbId(meta.id, meta.apiType, meta.imdbId)
                } catch (e: Exception) {
                    null
                }
                DebugFlags.enabled
                var trailer = viewModel.trailerService.searchTrailer(meta.name, year, tmdbId?.toString(), meta.apiType)
                // The fallback uses only the first trailer id, turned into a watch URL; an empty
                // id list leaves trailer null.
                if (trailer == null) {
                    val youtubeId = meta.trailerYtIds.firstOrNull()
                    trailer = if (youtubeId == null) {
                        null
                    } else {
                        viewModel.trailerService.resolveFromUrl(
                            "https://www.youtube.com/watch?v=$youtubeId",
                            meta.name,
                            year,
                        )
                    }
                }
                val trailerUrl = trailer?.url
                val trailerAudioUrl = trailer?.secondaryUrl
                // When no trailer is found both URLs become null, so a previous trailer is
                // cleared; the copy is skipped only if the URLs match and loading is already off.
                uiState.update { current ->
                    if (current.trailerVideoUrl != trailerUrl ||
                        current.trailerAudioUrl != trailerAudioUrl ||
                        current.isTrailerLoading
                    ) {
                        current.copy(
                            trailerVideoUrl = trailerUrl,
                            trailerAudioUrl = trailerAudioUrl,
                            isTrailerLoading = false,
                        )
                    } else {
                        current
                    }
                }
                // Autoplay runs after the state update, so uiState already holds the new URLs, and
                // it needs both a video URL and the autoplay setting.
                if (trailerUrl != null && viewModel.isTrailerAutoplayEnabled) {
                    DebugFlags.enabled
                    viewModel.playTrailer()
                }
                Unit
            }
            3 -> {
                // Run both loads on the IO dispatcher in parallel and pair their results.
                val homeViewModel = extra as HomeViewModel
                // Both async children belong to this scope, so under structured concurrency a
                // failure in one also cancels the other.
                val scope = input as CoroutineScope
                val first = scope.async(
                    Dispatchers.IO,
                    block = HomeAddonSyncLambda(3, homeViewModel) as suspend CoroutineScope.() -> Any?,
                )
                val second = scope.async(
                    Dispatchers.IO,
                    block = HomeAddonSyncLambda(2, homeViewModel) as suspend CoroutineScope.() -> Any?,
                )
                // Awaits in order, and the pair holds the kind 3 load's result first and the kind
                // 2 load's result second.
                first.await() to second.await()
            }
            4 -> {
                // This Job is the identity stored as the runner and compared again in finally.
                val runnerJob = (input as CoroutineScope).coroutineContext.job
                val recomposer = state as androidx.compose.runtime.Recomposer
                // The checks and the claim on runnerJob share one lock, so two runners cannot both pass
                // the "already running" test.
                synchronized(RecomposerBridge.stateLock(recomposer)) {
                    val closeCause = RecomposerBridge.closeCause(recomposer)
                    if (closeCause != null) {
                        throw closeCause
                    }
                    // States at or below ShuttingDown are refused, so a recomposer being shut down
                    // or already shut down cannot start a new run.
                    if ((RecomposerBridge.state(recomposer).value as androidx.compose.runtime.Recomposer.State) <= androidx.compose.runtime.Recomposer.State.ShuttingDown) {
                        throw IllegalStateException("Recomposer shut down")
                    }
                    if (RecomposerBridge.runnerJob(recomposer) != null) {
                        throw IllegalStateException("Recomposer already running")
                    }
                    RecomposerBridge.setRunnerJob(recomposer, runnerJob)
                    // A non-null result from deriveStateLocked is treated as an error, both here
                    // and again in finally.
                    if (RecomposerBridge.deriveStateLocked(recomposer) != null) {
                        androidx.compose.runtime.throwIllegalStateException("called outside of runRecomposeAndApplyChanges")
                    }
                }
                val observer = RecomposerBridge.applyObserver(recomposer)
                // The observer is registered before the invalidation pass and disposed in finally,
                // so snapshot changes applied during the run reach this recomposer.
                val registration = androidx.compose.runtime.snapshots.Snapshot.registerApplyObserver(observer)
                val recomposerEntry = RecomposerBridge.recomposerInfo(recomposer)
                // Add the entry unless the set already returned itself unchanged.
                while (true) {
                    val current = RecomposerBridge.runningRecomposers().value as androidx.compose.runtime.external.kotlinx.collections.immutable.PersistentSet<Any?>
                    val updated = current.add(recomposerEntry)
                    // compareAndSet fails if another thread replaced the set after it was read,
                    // and the loop then retries with the newer set.
                    if (current === updated || RecomposerBridge.runningRecomposers().compareAndSet(current, updated)) {
                        break
                    }
                }
                try {
                    // Copies the list reference under the lock and walks it outside the lock.
                    val compositions = synchronized(RecomposerBridge.stateLock(recomposer)) {
                        RecomposerBridge.knownCompositions(recomposer)
                    }
                    // Invalidates every recompose scope found in every known composition's slots,
                    // so existing content recomposes under this runner.
                    for (index in 0 until compositions.size) {
                        for (slot in (compositions[index] as androidx.compose.runtime.CompositionImpl).slotTable.slots) {
                            val holder = slot as? androidx.compose.runtime.RecomposeScopeImpl
                            if (holder != null) {
                                holder.owner?.invalidate(holder, null)
                            }
                        }
                    }
                    val block = owner as suspend CoroutineScope.(androidx.compose.runtime.MonotonicFrameClock) -> Unit
                    val parentFrameClock = extra as androidx.compose.runtime.MonotonicFrameClock
                    // coroutineScope returns only after every child the block launched has
                    // finished, so cleanup never runs while they are still active.
                    coroutineScope { block(parentFrameClock) }
                } finally {
                    // This block runs on normal return, on an exception and on cancellation alike.
                    registration.dispose()
                    synchronized(RecomposerBridge.stateLock(recomposer)) {
                        // Only this run's job is cleared, so a later runner that took over runnerJob is
                        // left in place.
                        if (RecomposerBridge.runnerJob(recomposer) === runnerJob) {
                            RecomposerBridge.setRunnerJob(recomposer, null)
                        }
                        if (RecomposerBridge.deriveStateLocked(recomposer) != null) {
                            androidx.compose.runtime.throwIllegalStateException("called outside of runRecomposeAndApplyChanges")
                        }
                    }
                    val removedEntry = RecomposerBridge.recomposerInfo(recomposer)
                    // Mirrors the add loop; an entry that is already absent leaves the set
                    // identical, which ends the loop.
                    while (true) {
                        val current = RecomposerBridge.runningRecomposers().value as androidx.compose.runtime.external.kotlinx.collections.immutable.PersistentSet<Any?>
                        val updated = current.remove(removedEntry)
                        if (current === updated || RecomposerBridge.runningRecomposers().compareAndSet(current, updated)) {
                            break
                        }
                    }
                }
                Unit
            }
            5 -> {
                // Compose runtime's snapshotFlow body (its change-notification manager is in no library of the build): the
                // block's value, then each new value a snapshot change yields.
                (input as FlowCollector<Any?>).emitAll(androidx.compose.runtime.snapshotFlow(extra as () -> Any?))
            }
            6 -> {
                val request = target as coil3.request.ImageRequest
                // Starts coil's interceptor chain at index 0, with the request as both the initial
                // and the current request; extra counts only as a null or non-null flag.
                coil3.intercept.RealInterceptorChain(
                    request,
                    (source as coil3.RealImageLoader).components.interceptors,
                    0,
                    request,
                    state as coil3.size.Size,
                    owner as coil3.EventListener,
                    extra != null,
                ).proceed()
            }
            7 -> {
                val painter = owner as AsyncImagePainter
                val loadRequest = extra as AsyncImagePainter.Input
                val previewHandler = painter.previewHandler
                val newState: AsyncImagePainter.State
                // With a preview handler the handler produces the state instead of the loader;
                // updateRequest gets true on this path and false on the loader path.
                if (previewHandler != null) {
                    val imageRequest = coil3.compose.bridge.AsyncImagePainterBridge.updateRequest(painter, loadRequest.request, true)
                    newState = (previewHandler as coil3.compose.AsyncImagePreviewHandler).handle(loadRequest.imageLoader, imageRequest)
                } else {
                    val imageRequest = coil3.compose.bridge.AsyncImagePainterBridge.updateRequest(painter, loadRequest.request, false)
                    val result = (loadRequest.imageLoader as coil3.RealImageLoader).execute(imageRequest)
                    // An error result may lack an image, and then the error state has a null
                    // painter.
                    newState = when (result) {
                        is coil3.request.SuccessResult -> AsyncImagePainter.State.Success(
                            result.image.asPainter(result.request.context, painter.filterQuality),
                            result,
                        )
                        is coil3.request.ErrorResult -> AsyncImagePainter.State.Error(
                            result.image?.let { it.asPainter(result.request.context, painter.filterQuality) },
                            result,
                        )
                    }
                }
                // The painter takes the new state only after the load or the preview has finished.
                coil3.compose.bridge.AsyncImagePainterBridge.updateState(painter, newState)
                Unit
            }
            8 -> {
                val textFieldState = target as androidx.compose.foundation.text.LegacyTextFieldState
                // finally ends the input session however collection stops, including cancellation.
                try {
                    val writeable = source as androidx.compose.runtime.State<Boolean>
                    val flow = androidx.compose.runtime.snapshotFlow { writeable.value }
                    val textInputService = state as androidx.compose.ui.text.input.TextInputService
                    val manager = owner as androidx.compose.foundation.text.selection.TextFieldSelectionManager
                    val imeOptions = extra as androidx.compose.ui.text.input.ImeOptions
                    // CoreTextField's collector: a session while the field is writable and focused, none otherwise.
                    flow.collect { isWriteable ->
                        if (isWriteable && textFieldState.hasFocus) {
                            androidx.compose.foundation.text.bridge.CoreTextFieldBridge.startInputSession(textInputService, textFieldState, manager.value, imeOptions, manager.offsetMapping)
                        } else {
                            androidx.compose.foundation.text.bridge.CoreTextFieldBridge.endInputSession(textFieldState)
                        }
                    }
                } finally {
                    androidx.compose.foundation.text.bridge.CoreTextFieldBridge.endInputSession(textFieldState)
                }
                Unit
            }
            9 -> {
                val requester = target as androidx.compose.foundation.relocation.BringIntoViewRequester
                val value = source as androidx.compose.ui.text.input.TextFieldValue
                val layoutState = (state as androidx.compose.foundation.text.LegacyTextFieldState).textDelegate
                val layoutResult = (owner as androidx.compose.foundation.text.TextLayoutResultProxy).value
                val offsetMapping = extra as androidx.compose.ui.text.input.OffsetMapping
                // Uses the end of the selection, mapped into transformed text, so the rectangle
                // follows the caret or the selection end.
                val offset = offsetMapping.originalToTransformed(value.selection.max)
                // Example: for "abc" with the caret at 3, offset 3 equals the length and the box
                // of character 2 is used; for empty text a one-pixel-wide rectangle of default
                // line height is used.
                val rect = if (offset < layoutResult.layoutInput.text.length) {
                    layoutResult.getBoundingBox(offset)
                } else if (offset != 0) {
                    layoutResult.getBoundingBox(offset - 1)
                } else {
                    val size = androidx.compose.foundation.text.computeSizeForDefaultText(layoutState.style, layoutState.density, layoutState.fontFamilyResolver).packedValue
                    // An IntSize packs its height in the low 32 bits, so masking them gives the
                    // default text height.
                    androidx.compose.ui.geometry.Rect(0f, 0f, 1f, (size and 0xffffffffL).toInt().toFloat())
                }
                requester.bringIntoView(rect)
                Unit
            }
            // Kind 10 expects input to be the back-event flow.
            10 -> collectBackProgress(input)
            // input supplies the first string argument, and the lookup's result is returned as the
            // lambda's result.
            11 -> {
                val playbackRequest = source as PlaybackRequest
                playbackRequest.traktApi.getPlayback(
                    input as String,
                    state as String,
                    owner as String,
                    extra as String,
                )
            }
            12 -> startInputSession(input)
            else -> {
                // SeekableTransitionState.animateTo's body with no spec, its members in R8 form: the library's own
                // animateTo to the captured target (it reads the transition the state holds).
                (owner as androidx.compose.animation.core.SeekableTransitionState<Any?>).animateTo(target)
                Unit
            }
        }
    }

    /**
     * Follows one back gesture: it prepares the top two entries, shows progress while events
     * arrive, and pops only when the flow completes normally.
     */
    private suspend fun collectBackProgress(input: Any?): Any? {
        val progress = owner as androidx.compose.runtime.MutableFloatState
        val inPredictiveBack = extra as androidx.compose.runtime.MutableState<Boolean>
        val navigator = source as androidx.navigation.compose.ComposeNavigator
        val backStack = state as androidx.compose.runtime.MutableState<*>
        val backEvents = input as Flow<Any?>
        var entry: androidx.navigation.NavBackStackEntry? = null
        // With a single entry nothing is prepared and entry stays null, since there is nothing to
        // go back to.
        if ((backStack.value as List<*>).size > 1) {
            progress.floatValue = 0f
            entry = (backStack.value as List<*>).lastOrNull() as androidx.navigation.NavBackStackEntry?
            navigator.prepareForTransition(entry!!)
            // The entry below the top is prepared as well, so both sides of the transition are
            // ready before progress starts.
            navigator.prepareForTransition((backStack.value as List<*>)[(backStack.value as List<*>).size - 2] as androidx.navigation.NavBackStackEntry)
        }
        try {
            // NavHost's back-progress collector: in predictive back, at the event's progress.
            backEvents.collect { event ->
                inPredictiveBack.value = true
                progress.floatValue = (event as androidx.activity.BackEventCompat).progress
            }
            // The stack size is checked again because the stack may have changed while events were
            // being collected.
            if ((backStack.value as List<*>).size > 1) {
                inPredictiveBack.value = false
                navigator.popBackStack(entry!!, false)
            }
        } catch (e: CancellationException) {
            if ((backStack.value as List<*>).size > 1) {
                inPredictiveBack.value = false
            }
        }
        return Unit
    }

    /**
     * Kind 12 runs a legacy input method session in the scope passed as input, until that session
     * ends.
     */
    private suspend fun startInputSession(input: Any?): Any? {
        val sessionHolder = owner as androidx.compose.foundation.text.input.internal.AndroidLegacyPlatformTextInputServiceAdapter
        val node = source as androidx.compose.ui.platform.PlatformTextInputSessionScope
        val scope = input as CoroutineScope
        val viewHelper = androidx.compose.foundation.text.input.internal.InputMethodManagerImpl(node.view)
        val session = androidx.compose.foundation.text.input.internal.LegacyTextInputMethodRequest(node.view, androidx.compose.foundation.text.input.internal.bridge.LegacyLocalToScreenBridge.localToScreen(extra as androidx.compose.foundation.text.input.internal.LegacyPlatformTextInputServiceAdapter.LegacyPlatformTextInputNode), viewHelper)
        // The handwriting coroutine is launched in the given scope, so it lasts as long as that
        // scope and not just this call.
        if (androidx.compose.foundation.text.handwriting.isStylusHandwritingSupported) {
            // The adapter's handwriting coroutine: after a frame, each stylus trigger starts handwriting.
            scope.launch {
                // Waits for one frame before it listens for stylus triggers.
                androidx.compose.runtime.withFrameMillis { }
                (androidx.compose.foundation.text.input.internal.bridge.LegacyInputSessionBridge.stylusHandwritingTrigger(sessionHolder) as Flow<Unit>).collect {
                    viewHelper.startStylusHandwriting()
                }
            }
        }
        (state as ((Any?) -> Any?)?)?.invoke(session)
        androidx.compose.foundation.text.input.internal.bridge.LegacyInputSessionBridge.setCurrentRequest(sessionHolder, session)
        // The session runs until cancelled; the holder is cleared however it ends.
        try {
            // startInputMethod suspends for the session's lifetime, and finally clears the current
            // request even on cancellation.
            node.startInputMethod(session)
        } finally {
            androidx.compose.foundation.text.input.internal.bridge.LegacyInputSessionBridge.setCurrentRequest(sessionHolder, null)
        }
    }
}
