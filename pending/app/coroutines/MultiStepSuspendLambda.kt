@file:Suppress("UNCHECKED_CAST")

package app.coroutines

import b6.RegexUtils
import app.ui.detail.DetailViewModel
import app.ui.detail.HeroStyle
import coil3.compose.AsyncImagePainter
import coil3.compose.asPainter
import com.sysalin.tv.domain.model.Meta
import app.home.HomeAddonSyncLambda
import app.home.HomeViewModel
import g9.DebugFlags
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.coroutineContext
import kotlin.math.roundToLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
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

    constructor(kind: Int, owner: Any?, extra: Any?, completion: Continuation<*>?) :
        this(kind, null, 0, null, null, owner, extra)

    constructor(kind: Int, extra: Any?, completion: Continuation<*>?) :
        this(kind, null, 0, null, null, null, extra)

    constructor(
        meta: Meta,
        selectedSeason: Int,
        onSeasonSelected: Function1<Int, Any?>,
        heroStyle: androidx.compose.runtime.MutableState<*>,
        selectedVideoId: androidx.compose.runtime.MutableState<*>,
        seasons: List<Int>,
        completion: Continuation<*>?,
    ) : this(1, meta, selectedSeason, onSeasonSelected, heroStyle, selectedVideoId, seasons)

    constructor(recomposer: g1.o2_2, block: g1.n2_2, blockArgument: g1.b1, completion: Continuation<*>?) :
        this(4, null, 0, null, recomposer, block, blockArgument)

    constructor(
        target: Any?,
        source: Any?,
        state: Any?,
        owner: Any?,
        extra: Any?,
        completion: Continuation<*>?,
        kind: Int,
    ) : this(kind, target, 0, source, state, owner, extra)

    constructor(
        source: Any?,
        state: Any?,
        owner: Any?,
        extra: Any?,
        completion: Continuation<*>?,
        kind: Int,
    ) : this(kind, null, 0, source, state, owner, extra)

    /**
     * Kind 13 is matched by no other branch in invoke, so it runs the transition body.
     */
    constructor(transitionState: w.v0_2<*>, targetState: Any?, transition: w.o1_2<*>, completion: Continuation<*>?) :
        this(13, targetState, 0, null, null, transitionState, transition)

    override suspend fun invoke(input: Any?): Any? {
        return when (kind) {
            0 -> {
                val scope = input as CoroutineScope
                t6.g_2.i(source as q2.a0_2, n0_2(scope, state as m0.s1_2, owner as h3_2, extra as h2_2, null))
                Unit
            }
            1 -> {
                // Switch to the season of the selected episode when it differs from the current one.
                if ((state as androidx.compose.runtime.MutableState<*>).value != HeroStyle.EPISODE) {
                    return Unit
                }
                val videoId = (owner as androidx.compose.runtime.MutableState<*>).value as String? ?: return Unit
                val video = (target as Meta).videos.firstOrNull { it.id == videoId } ?: return Unit
                // The video's season must be one of the listed seasons. A video without a season
                // also stops here.
                val season = video.season?.takeIf { (extra as List<Int>).contains(it) } ?: return Unit
                // The callback is skipped when the season is already selected.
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
                // Loading is set only when it is not already set, which avoids publishing an
                // identical state.
                uiState.update { current ->
                    if (!current.isTrailerLoading) current.copy(isTrailerLoading = true) else current
                }
                val releaseInfo = meta.releaseInfo
                val year = if (releaseInfo.isNullOrBlank()) {
                    null
                } else {
                    // This matches a standalone four-digit year from 1900 to 2099, and the first
                    // match wins. "2019–2021" gives "2019", and text with no such year gives null.
                    RegexUtils.findMatch("\\b(19|20)\\d{2}\\b", releaseInfo)?.value
                }
                // A failed TMDB lookup is not fatal. The search runs with a null id.
                val tmdbId = try {
                    viewModel.tmdbIdResolver.resolveTmdbId(meta.id, meta.apiType, meta.imdbId)
                } catch (e: Exception) {
                    null
                }
                DebugFlags.enabled
                var trailer = viewModel.trailerService.findTrailer(meta.name, year, tmdbId, meta.apiType)
                // If the search finds nothing, the first listed YouTube id is tried. With no ids
                // the trailer stays null.
                if (trailer == null) {
                    val youtubeId = meta.trailerYtIds.firstOrNull()
                    trailer = if (youtubeId == null) {
                        null
                    } else {
                        viewModel.trailerService.resolveYoutubeTrailer(
                            "https://www.youtube.com/watch?v=$youtubeId",
                            meta.name,
                            year,
                        )
                    }
                }
                val trailerUrl = trailer?.videoUrl
                val trailerAudioUrl = trailer?.audioUrl
                // The state is replaced only if the URLs differ or loading is still on, and the
                // replacement always clears loading.
                uiState.update { current ->
                    if (current.trailerUrl != trailerUrl ||
                        current.trailerAudioUrl != trailerAudioUrl ||
                        current.isTrailerLoading
                    ) {
                        current.copy(
                            trailerUrl = trailerUrl,
                            trailerAudioUrl = trailerAudioUrl,
                            isTrailerLoading = false,
                        )
                    } else {
                        current
                    }
                }
                // Autoplay needs both a resolved video URL and the setting enabled.
                if (trailerUrl != null && viewModel.isTrailerAutoplayEnabled) {
                    DebugFlags.enabled
                    viewModel.playTrailer()
                }
                Unit
            }
            3 -> {
                // Run both loads on the IO dispatcher in parallel and pair their results.
                val homeViewModel = extra as HomeViewModel
                val scope = input as CoroutineScope
                val first = scope.async(
                    Dispatchers.IO,
                    block = HomeAddonSyncLambda(3, homeViewModel, null) as suspend CoroutineScope.() -> Any?,
                )
                val second = scope.async(
                    Dispatchers.IO,
                    block = HomeAddonSyncLambda(2, homeViewModel, null) as suspend CoroutineScope.() -> Any?,
                )
                // Both loads run concurrently on IO. The first is awaited before the second, so
                // its failure surfaces first.
                first.await() to second.await()
            }
            4 -> {
                val runnerJob = (input as CoroutineScope).coroutineContext.job
                val recomposer = state as g1.o2_2
                // The checks and the claim on d share one lock, so two runners cannot both pass
                // the "already running" test.
                synchronized(recomposer.c) {
                    val closeCause = recomposer.e
                    if (closeCause != null) {
                        throw closeCause
                    }
                    if (recomposer.u.value <= g1.l2_2.ShuttingDown) {
                        throw IllegalStateException("Recomposer shut down")
                    }
                    if (recomposer.d != null) {
                        throw IllegalStateException("Recomposer already running")
                    }
                    recomposer.d = runnerJob
                    if (recomposer.y() != null) {
                        g1.p_2.a("called outside of runRecomposeAndApplyChanges")
                    }
                }
                val observer = a3_2(recomposer, 7)
                u1.l.e(u1.l.a)
                synchronized(u1.l.c) {
                    u1.l.h = u1.l.h + observer
                }
                val registration = androidx.media3.exoplayer.analytics.c_2(observer, 14)
                val recomposerEntry = recomposer.y
                // Add the entry unless the set already returned itself unchanged.
                while (true) {
                    val current = g1.o2_2.z.value as o1.b_2
                    val updated = current.b(recomposerEntry)
                    if (current === updated || g1.o2_2.z.compareAndSet(current, updated)) {
                        break
                    }
                }
                // The finally block clears the running job and removes the entry even when the
                // block fails or is cancelled.
                try {
                    // The list is snapshotted under the lock and walked outside it.
                    val compositions = synchronized(recomposer.c) {
                        recomposer.D()
                    }
                    for (index in 0 until compositions.size) {
                        for (slot in (compositions[index] as g1.t_2).n.n) {
                            val holder = slot as? g1.h2_2
                            if (holder != null) {
                                holder.a?.c(holder, null)
                            }
                        }
                    }
                    coroutineScope(t_2(14, owner as g1.n2_2, extra as g1.b1, null) as suspend CoroutineScope.() -> Any?)
                } finally {
                    registration.b()
                    synchronized(recomposer.c) {
                        // Only this run's job is cleared, so a later runner that took over d is
                        // left in place.
                        if (recomposer.d === runnerJob) {
                            recomposer.d = null
                        }
                        if (recomposer.y() != null) {
                            g1.p_2.a("called outside of runRecomposeAndApplyChanges")
                        }
                    }
                    val removedEntry = recomposer.y
                    while (true) {
                        val current = g1.o2_2.z.value as o1.b_2
                        val updated = current.c(removedEntry)
                        if (current === updated || g1.o2_2.z.compareAndSet(current, updated)) {
                            break
                        }
                    }
                }
                Unit
            }
            5 -> {
                // Emit the block's value, then re-emit whenever a change notification yields a new value.
                val block = extra as Function0<Any?>
                val collector = input as FlowCollector<Any?>
                val manager = a_2(9, false)
                manager.e = g1.x2_2()
                // Capacity one lets a single change notification wait while the value is being
                // recomputed.
                val changes = Channel<Any?>(1)
                try {
                    var lastValue = manager.w(changes, block)
                    collector.emit(lastValue)
                    while (true) {
                        changes.receive()
                        val newValue = manager.w(changes, block)
                        // Only values unequal to the last emitted one are passed on, so repeated
                        // notifications with the same result emit nothing.
                        if (newValue != lastValue) {
                            collector.emit(newValue)
                            lastValue = newValue
                        }
                    }
                } catch (e: Throwable) {
                    (manager.e as g1.y2_2?)?.q(changes)
                    val observer = manager.e as g1.y2_2?
                    if (observer == null) {
                        g1.c2_2.b("Called dispose on a manager that has been disposed of")
                    }
                    observer!!.f()
                    manager.e = null
                    throw e
                }
            }
            6 -> {
                val request = target as coil3.request.ImageRequest
                p6.k_2(
                    request,
                    (source as h6.s_2).d.a,
                    0,
                    request,
                    state as a7.h_2,
                    owner as h6.f_2,
                    extra != null,
                ).c()
            }
            7 -> {
                val painter = owner as AsyncImagePainter
                val loadRequest = extra as i6.d_2
                val previewHandler = painter.y
                val newState: i6.f_2
                // With a preview handler the request is built with the flag set and given to the
                // handler. Otherwise it is executed directly and the result is mapped to Success
                // or Error.
                if (previewHandler != null) {
                    val imageRequest = AsyncImagePainter.j(painter, loadRequest.b, true)
                    newState = (previewHandler as i6.j_2).a(loadRequest.a, imageRequest)
                } else {
                    val imageRequest = AsyncImagePainter.j(painter, loadRequest.b, false)
                    val result = (loadRequest.a as h6.s_2).c(imageRequest)
                    newState = when (result) {
                        is z6.q_2 -> AsyncImagePainter.State.Success(
                            result.a.asPainter(result.b.a, painter.x),
                            result,
                        )
                        is z6.c_2 -> AsyncImagePainter.State.Error(
                            result.a?.let { it.asPainter(result.b.a, painter.x) },
                            result,
                        )
                    }
                }
                AsyncImagePainter.k(painter, newState)
                Unit
            }
            8 -> {
                val textFieldState = target as m0.x0_2
                // p runs on the field state whether collection finishes, fails or is cancelled.
                try {
                    val flow = androidx.compose.runtime.snapshotFlow(db.d3_2(source as androidx.compose.runtime.MutableState<*>, 5))
                    flow.collect(m0.e0_2(textFieldState, state as m3.a0_2, owner as x0.a1, extra as m3.l))
                } finally {
                    m0.v_2.p(textFieldState)
                }
                Unit
            }
            9 -> {
                val requester = target as j0.c_2
                val value = source as m3.z_2
                val layoutState = (state as m0.x0_2).a
                val layoutResult = (owner as m0.b2_2).a
                val offsetMapping = extra as m3.s_2
                val offset = offsetMapping.s(h3.q0_2.e(value.b))
                // Inside the text, the caret rect is that character's box. At the end it is the
                // previous character's box. With empty text it is a rect of width 1 whose last
                // coordinate comes from the low 32 bits of the packed size.
                val rect = if (offset < layoutResult.a.a.e.length) {
                    layoutResult.b(offset)
                } else if (offset != 0) {
                    layoutResult.b(offset - 1)
                } else {
                    val size = m0.k1_2.b(layoutState.b, layoutState.g, layoutState.h)
                    c2.c_2(0f, 0f, 1f, (size and 0xffffffffL).toInt().toFloat())
                }
                requester.a(rect)
                Unit
            }
            10 -> collectBackProgress(input)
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
                val transitionState = owner as w.v0_2<Any?>
                val transition = extra as w.o1_2<Any?>
                val targetState = target
                val zeroVelocity = w.v0_2.C
                var initialVelocity = w.v0_2.B
                val currentState = transitionState.i.value
                // State is reset only when the requested target differs from the current one, so
                // repeating the same target keeps the running progress.
                if (targetState != currentState) {
                    w.v0_2.u(transitionState)
                    transitionState.D(0f)
                    transition.p(targetState)
                    transition.n(0L)
                    transitionState.r(currentState)
                    transitionState.i.value = targetState
                }
                val composedTarget = transitionState.t.withLock {
                    transitionState.m
                }
                if (targetState != composedTarget) {
                    // Long.MIN_VALUE in v marks it as unset. The y callback then goes through the
                    // element taken from the coroutine context instead of being invoked directly.
                    if (transitionState.v == Long.MIN_VALUE) {
                        androidx.compose.runtime.withFrameNanos(transitionState.y)
                    } else {
                        transitionState.y()
                    }
                    w.v0_2.x(transitionState)
                }
                // Nothing is left to animate once l already equals the target.
                if (transitionState.l.value == targetState) {
                    return Unit
                }
                val progress = transitionState.r
                if (progress.h() < 1f) {
                    var animation = transitionState.x
                    // A new animation is built only when none exists or the existing one still
                    // carries a spec. Its velocity then seeds the new one.
                    if (animation == null || animation.b != null) {
                        val spec = animation?.b
                        if (animation != null && spec != null) {
                            initialVelocity = spec.h(
                                animation.a,
                                animation.e,
                                zeroVelocity,
                                animation.f ?: initialVelocity,
                            ) as w.l
                        } else if (animation != null && animation.a != 0L) {
                            val duration = animation.g
                            // Durations are in nanoseconds, so 500_000_000 gives 0.5 s and an
                            // initial velocity of 2 per second. A zero or negative length leaves
                            // the default velocity.
                            val seconds = (if (duration == Long.MIN_VALUE) transitionState.o else duration) / 1E9f
                            if (!(seconds <= 0f)) {
                                initialVelocity = w.l(1f / seconds)
                            }
                        }
                        if (animation == null) {
                            animation = w.o0_2()
                        }
                        val velocity = animation.e
                        animation.b = null
                        animation.c = false
                        animation.d = progress.h()
                        velocity.e(progress.h(), 0)
                        val totalDuration = transitionState.o
                        animation.g = totalDuration
                        animation.a = 0L
                        animation.f = initialVelocity
                        // Remaining play time in proportion to the progress still to go.
                        animation.h = ((1.0 - progress.h()) * totalDuration).roundToLong()
                        transitionState.x = animation
                    }
                }
                w.v0_2.v(transitionState)
                transitionState.r(targetState)
                w.v0_2.w(transitionState)
                transitionState.D(0f)
                Unit
            }
        }
    }

    private suspend fun collectBackProgress(input: Any?): Any? {
        val progress = owner as androidx.compose.runtime.MutableFloatState
        val inPredictiveBack = extra as androidx.compose.runtime.MutableState<Boolean>
        val navigator = source as androidx.navigation.compose.ComposeNavigator
        val backStack = state as androidx.compose.runtime.MutableState<*>
        val backEvents = input as Flow<Any?>
        var entry: androidx.navigation.NavBackStackEntry? = null
        // Back progress is tracked only when there is an entry below the top, and the top and the
        // entry under it are both handed to the navigator.
        if ((backStack.value as List<*>).size > 1) {
            progress.floatValue = 0f
            entry = (backStack.value as List<*>).lastOrNull() as androidx.navigation.NavBackStackEntry?
            navigator.prepareForTransition(entry!!)
            navigator.prepareForTransition((backStack.value as List<*>)[(backStack.value as List<*>).size - 2] as androidx.navigation.NavBackStackEntry)
        }
        try {
            backEvents.collect(cb.qa_2(backStack, inPredictiveBack, progress, 3) as FlowCollector<Any?>)
            // The back flow completed, so the top entry is popped.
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

    private suspend fun startInputSession(input: Any?): Any? {
        val sessionHolder = owner as v0.b_2
        val node = source as x2.m0_2
        val scope = input as CoroutineScope
        val viewHelper = v0.m_2(node.c)
        val session = v0.v_2(node.c, v0.a_2(extra as v0.o_2), viewHelper)
        // The helper coroutine is started only when this flag is set.
        if (u0.e_2.a) {
            scope.launch(block = v1_2(27, sessionHolder, viewHelper, null) as suspend CoroutineScope.() -> Unit)
        }
        (state as ((Any?) -> Any?)?)?.invoke(session)
        sessionHolder.c = session
        // The session runs until cancelled; the holder is cleared however it ends.
        try {
            node.a(session)
        } finally {
            sessionHolder.c = null
        }
    }
}
