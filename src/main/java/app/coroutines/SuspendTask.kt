/*
 * Runs many small, unrelated coroutine bodies through one SuspendLambda class and picks the body
 * by kind. The bodies cover mouse-wheel and zoom scrolling, tap and gesture detection, ripple and
 * cursor animation, preference writes, flow collection for home, settings and profile state,
 * network and image fetches, and a worker loop over a channel. A caller holds a prototype
 * instance, and invoke goes through create, which copies kind, captured and, depending on kind,
 * either the invoke value or the stored argument into a fresh instance, then runs invokeSuspend on
 * it. Inside invokeSuspend the label field records which suspension point to resume at, argument
 * doubles as storage for locals that must survive suspension, and callSuspending starts each
 * suspending step with this instance as its continuation. The file-level suppressions let the
 * bodies reach internal Compose and Coil members such as the mouse-wheel scrolling logic and the
 * cursor animation state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")
@file:OptIn(coil3.annotation.InternalCoilApi::class)

package app.coroutines

import actions.JsonApiClient
import actions.NetworkTask
import actions.NetworkTask2
import actions.SimklAuthStore
import actions.SyncClient
import android.content.Context
import androidx.compose.material.ripple.RippleNode
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import settings.StateCallback
import app.catalog.CatalogRowSync
import app.catalog.CatalogRowTransform
import app.catalog.Pending
import app.channels.ChannelRunner
import app.collectors.MutableValueHolderCollector
import app.components.ComponentHolderRef
import app.data.FlowSource
import app.data.IndexedLambda
import app.di.AppScope
import androidx.compose.runtime.snapshotFlow
import app.di.MutableValueHolder
import app.di.ScopeCallback
import coil3.fetch.SourceFetchResult
import app.gestures.GestureDetection
import app.home.HomeCatalogLoader2
import app.home.HomeCollector2
import app.home.HomeSnapshot
import app.home.HomeSnapshotCombiner
import app.home.HomeViewModel
import app.home.RetryCombiner
import app.home.SearchCombiner
import app.home.SnapshotBuilder
import app.home.SyncCombiner
import coil3.request.ImageRequest
import coil3.RealImageLoader
import app.indicator.ScopeHolder
import app.indicator.ScopeState
import app.indicator.SyncSource
import androidx.compose.foundation.text.input.internal.CursorAnimationState
import androidx.compose.foundation.MutatePriority
import coil3.network.NetworkFetcher
import coil3.network.NetworkResponse
import app.playback.ComponentPlayer
import app.player.DebugLog
import app.player.PlayerViewModel
import androidx.datastore.preferences.core.MutablePreferences
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.foundation.lazy.LazyListState
import app.search.SearchSession
import androidx.compose.material.ripple.bridge.RippleNodeBridge
import androidx.compose.foundation.gestures.bridge.dispatchMouseWheelScroll
import androidx.compose.foundation.gestures.bridge.mouseWheelAnimationSpeed
import androidx.compose.foundation.gestures.bridge.mouseWheelAnimationThreshold
import androidx.compose.foundation.gestures.bridge.mouseWheelChannel
import androidx.compose.foundation.gestures.bridge.mouseWheelDensity
import androidx.compose.foundation.gestures.bridge.mouseWheelScrollingLogic
import androidx.compose.foundation.gestures.bridge.setReceivingMouseWheelEventsJob
import androidx.compose.foundation.text.input.internal.bridge.CursorAnimationStateBridge
import coil3.bridge.executeRequest
import coil3.bridge.fetchedImageSource
import coil3.bridge.fetcherUrl
import coil3.decode.DataSource
import coil3.decode.ImageSource
import androidx.compose.runtime.MutableState
import app.sync.SyncTrigger
import app.sync.TrackingRefresh
import app.tasks.ScopeTask
import app.ui.detail.TrackIndexSupplier
import app.data.TransformingFlow
import app.tracking.ScrollingHolder
import app.work.HomeRowScope
import app.work.NetworkEnvelope
import app.work.RowLoader
import app.work.WorkerGroup
import com.sysalin.tv.MainActivity
import com.sysalin.tv.SysalinApplication
import com.sysalin.tv.data.local.HomeCollector
import com.sysalin.tv.data.local.ProfileDataStore
import com.sysalin.tv.data.local.SettingsCollector
import com.sysalin.tv.data.local.SettingsRepository
import java.util.concurrent.atomic.AtomicInteger
import kotlin.KotlinNothingValueException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext

// kind selects which of the merged coroutine bodies this instance runs; label is the resume
// point, and for kinds 6 and 12 it also carries an index passed in at creation.
class SuspendTask(
    @JvmField val kind: Int,
    @JvmField var argument: Any?,
    @JvmField val captured: Any?,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Kinds 6 and 12 keep their index here, so their branches never reassign label and finish in a
     * single call to invokeSuspend. For the other kinds label starts at 0, and a value outside a
     * branch's known resume points makes that branch throw IllegalStateException.
     */
    @JvmField
    var label: Int = 0

    /**
     * Leaves argument null. Kinds 8 and 25 are rebuilt through this form in create, so for them
     * the value passed to invoke is dropped.
     */
    constructor(kind: Int, captured: Any?, completion: Continuation<Any?>?) :
        this(kind, null, captured, completion)

    /**
     * Builds a kind 6 task for the given store; index is stored in label and written into the
     * preferences when the task runs.
     */
    constructor(store: ProfileDataStore, index: Int, completion: Continuation<Any?>?) :
        this(6, null, store, completion) {
        label = index
    }

    /**
     * Builds a kind 12 task that keeps the snapshot as argument and the view model as captured,
     * with index in label; all three go to SnapshotBuilder.build.
     */
    constructor(snapshot: HomeSnapshot, viewModel: HomeViewModel, index: Int, completion: Continuation<Any?>?) :
        this(12, snapshot, viewModel, completion) {
        label = index
    }

    /**
     * Makes the fresh instance that actually runs. Kinds 0, 4, 11, 15, 21, 23 and 26 take the
     * invoke value as argument (a scope, row scope, client or response, as their branches cast
     * it). Kind 6 takes it as the MutablePreferences to edit and copies the index from label.
     * Kinds 8 and 25 drop it, and kind 12 keeps its stored snapshot.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        if (kind == 0) {
            val c = SuspendTask(0, null, captured, completion as Continuation<Any?>)
            c.argument = value
            return c as Continuation<Unit>
        }
        if (kind == 4) {
            val c = SuspendTask(4, null, captured, completion as Continuation<Any?>)
            c.argument = value
            return c as Continuation<Unit>
        }
        if (kind == 6) {
            val c = SuspendTask(captured as ProfileDataStore, label, completion as Continuation<Any?>)
            c.argument = value
            return c as Continuation<Unit>
        }
        if (kind == 8) {
            val c = SuspendTask(8, captured, completion as Continuation<Any?>)
            return c as Continuation<Unit>
        }
        if (kind == 11) {
            val c = SuspendTask(11, null, captured, completion as Continuation<Any?>)
            c.argument = value
            return c as Continuation<Unit>
        }
        if (kind == 12) {
            val c = SuspendTask(argument as HomeSnapshot, captured as HomeViewModel, label, completion as Continuation<Any?>)
            return c as Continuation<Unit>
        }
        if (kind == 15) {
            val c = SuspendTask(15, null, captured, completion as Continuation<Any?>)
            c.argument = value
            return c as Continuation<Unit>
        }
        if (kind == 21) {
            val c = SuspendTask(21, null, captured, completion as Continuation<Any?>)
            c.argument = value
            return c as Continuation<Unit>
        }
        if (kind == 23) {
            val c = SuspendTask(23, null, captured, completion as Continuation<Any?>)
            c.argument = value
            return c as Continuation<Unit>
        }
        if (kind == 25) {
            val c = SuspendTask(25, captured, completion as Continuation<Any?>)
            return c as Continuation<Unit>
        }
        if (kind == 26) {
            val c = SuspendTask(26, null, captured, completion as Continuation<Any?>)
            c.argument = value
            return c as Continuation<Unit>
        }
        // Fallback for kinds with no branch above: the value handed to invoke is ignored and
        // argument is copied from this instance, so kind 2, for example, needs its ZoomEvent set
        // at construction.
        val c = SuspendTask(kind, argument, captured, completion as Continuation<Any?>)
        return c as Continuation<Unit>
    }

    /**
     * Each call builds a new instance through create and starts it with Unit, so the receiver's
     * own label and argument are not advanced and it can be invoked again. p2 must be the caller's
     * continuation, and the returned value is the body's result or COROUTINE_SUSPENDED.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as SuspendTask).invokeSuspend(Result.success(Unit))
    }

    // Starts a suspending call with this task as its completion, so a later resume re-enters
    // invokeSuspend at the current label; returns the result or COROUTINE_SUSPENDED.
    private fun callSuspending(block: suspend () -> Any?): Any? =
        block.startCoroutineUninterceptedOrReturn(this)

    /**
     * Dispatches on kind, then on label. A resume arrives with the outcome of the suspended call
     * in result, and getOrThrow rethrows its failure inside the branch, so a try block around a
     * resume sees it as if the call itself had thrown. Values needed after a suspension are read
     * again from argument and captured, which is why some branches write argument back just before
     * suspending.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (kind) {
            // Reads mouse-wheel events from the scrolling logic's channel and dispatches each one
            // as a scroll, until the scope stops being active.
            0 -> {
                val worker = captured as androidx.compose.foundation.gestures.MouseWheelScrollingLogic
                val scope: CoroutineScope
                var received: Any? = null
                // true when resuming with an event that arrived while suspended in receive()
                var hasEvent = false
                // Label 1 means a receive just delivered an event, and label 2 means a dispatch
                // finished so the loop should receive again. Both rebuild scope from argument,
                // which is written before each suspension.
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        scope = argument as CoroutineScope
                    }
                    1, 2 -> {
                        scope = argument as CoroutineScope
                        try {
                            received = result.getOrThrow()
                        } catch (t: Throwable) {
                            // A failed receive or dispatch still clears the receiving job, so a
                            // new reader can be installed later, and then the failure propagates.
                            setReceivingMouseWheelEventsJob(worker, null)
                            throw t
                        }
                        hasEvent = label == 1
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                try {
                    while (true) {
                        if (!hasEvent) {
                            // Checked only before a receive, so an event that has already been
                            // received is still dispatched.
                            if (!scope.coroutineContext.isActive) {
                                setReceivingMouseWheelEventsJob(worker, null)
                                return Unit
                            }
                            val channel = mouseWheelChannel(worker)
                            argument = scope
                            label = 1
                            received = callSuspending { channel.receive() }
                            // When receive has to wait, the task returns COROUTINE_SUSPENDED, and
                            // the next event re-enters at label 1 with hasEvent set.
                            if (received === suspended) return suspended
                        }
                        hasEvent = false
                        // the library's private MouseWheelScrollDelta, handed on as it came
                        val event = received!!
                        // Both thresholds are converted to pixels for each event using the current
                        // density, so a density change applies from the next event on.
                        val touchSlop = with(mouseWheelDensity(worker)) { mouseWheelAnimationThreshold.toPx() }
                        val capHeight = with(mouseWheelDensity(worker)) { mouseWheelAnimationSpeed.toPx() }
                        val seek: androidx.compose.foundation.gestures.ScrollingLogic = mouseWheelScrollingLogic(worker)
                        argument = scope
                        label = 2
                        // If the dispatch completes without suspending, the loop goes straight to
                        // the next receive without returning.
                        if (callSuspending { dispatchMouseWheelScroll(worker, seek, event, touchSlop, capHeight) } === suspended) {
                            return suspended
                        }
                    }
                } catch (t: Throwable) {
                    // Covers failures and cancellation thrown while receiving or dispatching
                    // within this run, clearing the job reference before rethrowing.
                    setReceivingMouseWheelEventsJob(worker, null)
                    throw t
                }
            }
            // Runs the captured block as a scroll on the logic's scrollable state at UserInput
            // priority, so it is subject to the state's mutual-exclusion rules for concurrent
            // scrolls. The branch ends when the block returns.
            1 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val seek = (argument as androidx.compose.foundation.gestures.ScrollingLogic).scrollableState
                        val priority = MutatePriority.UserInput
                        val block = captured as Function2<Any?, Any?, Any?>
                        label = 1
                        if (callSuspending { seek.scroll(priority, block as suspend androidx.compose.foundation.gestures.ScrollScope.() -> Unit) } === suspended) return suspended
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Scrolls by the event's delta, negated when the event is reversed.
            2 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val event = argument as ZoomEvent
                        val sign = if (event.reversed) -1f else 1f
                        val seek = (captured as ZoomNode).seek
                        val delta = event.delta
                        // delta packs two floats into one Long, like a Compose Offset: x in the
                        // high 32 bits and y in the low 32 bits. Example: x = 3f and y = -2f with
                        // reversed set give dx = -3f and dy = 2f, which are packed back the same
                        // way.
                        val dx = java.lang.Float.intBitsToFloat((delta shr 32).toInt()) * sign
                        val dy = java.lang.Float.intBitsToFloat((delta and 0xFFFFFFFFL).toInt()) * sign
                        // The mask on dy is needed because a negative int bit pattern widened to
                        // Long fills the high 32 bits with ones and would overwrite dx. Raw bits
                        // keep NaN payloads unchanged.
                        val packed = ((java.lang.Float.floatToRawIntBits(dx).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(dy).toLong() and 0xFFFFFFFFL))
                        label = 1
                        if (callSuspending { seek.scrollBy(packed, false) } === suspended) return suspended
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Label 1 resumes after the join and falls through to reset, while label 2 resumes
            // after reset and ends the branch.
            3 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val job = argument as Job
                        label = 1
                        if (callSuspending { job.join() } === suspended) return suspended
                    }
                    1 -> result.getOrThrow()
                    2 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // reset() only starts after the job has completed.
                val holder = captured as androidx.compose.foundation.gestures.PressGestureScopeImpl
                label = 2
                if (callSuspending { holder.reset() } === suspended) return suspended
                return Unit
            }
            // Collects the ripple node's interactions with a FlowSource bound to the node and to
            // the scope given to invoke. The branch returns only when that flow completes or
            // throws.
            4 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val scope = argument as CoroutineScope
                        val node = captured as RippleNode
                        val interactions = RippleNodeBridge.interactionSource(node).interactions
                        val collector = FlowSource(node, scope, 1)
                        label = 1
                        if (callSuspending { interactions.collect(collector) } === suspended) return suspended
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Animates the holder's Float animatable to 0f with the captured AnimationSpec and
            // returns when the animation ends. Any failure of the animation reaches the caller
            // through getOrThrow on resume.
            5 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val anim = (argument as ComponentHolderRef).animatable as Animatable<Float, *>
                        val velocity = captured as AnimationSpec<Float>
                        label = 1
                        if (callSuspending { anim.animateTo(0f, velocity) } === suspended) return suspended
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Runs without suspending: writes the index carried in label under the store's
            // indexKey and sets its flagKey to true in the MutablePreferences passed to invoke.
            // Example: a task built with index 3 writes 3 and true.
            6 -> {
                val prefs = argument as MutablePreferences
                result.getOrThrow()
                val store = captured as ProfileDataStore
                prefs[store.indexKey] = label
                prefs[store.flagKey] = true
                return Unit
            }
            // Collects the activity's auth-session notices with a FlowSource holding the captured
            // Context and the activity; the activity comes from the argument set at construction.
            7 -> {
                val activity = argument as MainActivity
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val dataStore = activity.authSessionNoticeDataStore
                        val notices = dataStore.notices
                        val collector = FlowSource(captured as Context, activity, 17)
                        label = 1
                        if (callSuspending { notices.collect(collector) } === suspended) return suspended
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            8 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val activity = captured as MainActivity
                        // forceInvalidate is read and cleared in one step, so only the first run
                        // after it is set reports INVALIDATED and later runs report AUTOMATIC.
                        val trigger = if (activity.forceInvalidate) {
                            activity.forceInvalidate = false
                            SyncTrigger.INVALIDATED
                        } else {
                            SyncTrigger.AUTOMATIC
                        }
                        val coordinator = activity.trackingProgressRefreshCoordinator
                        label = 1
                        // supervisorScope waits for all children started by TrackingRefresh, and a
                        // failing child does not cancel its siblings or this scope.
                        if (callSuspending { supervisorScope(TrackingRefresh(coordinator, trigger, null)) } === suspended) {
                            return suspended
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            9 -> {
                val vm = argument as HomeViewModel
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val homeCatalogsByKey = vm.catalogState.homeCatalogsByKey
                        val sc = vm.repository as CatalogRowSync
                        // transformLatest cancels the Pending transform for an older row state
                        // when a newer one arrives. distinctUntilChanged then drops repeats, so
                        // combine does not re-emit when that part is unchanged.
                        val userPreviousWatchedIds = sc.rowState.transformLatest(Pending(null, sc, 3)).distinctUntilChanged()
                        // combine emits only after both flows have produced a value, then again
                        // whenever either one changes.
                        val combined = combine(
                            homeCatalogsByKey,
                            userPreviousWatchedIds,
                            HomeSnapshotCombiner(3, 0, null),
                        )
                        val collector = HomeCollector(8, vm, captured as LinkedHashMap<*, *>, null)
                        label = 1
                        // collectLatest cancels the HomeCollector's work on a value still being
                        // handled when a newer combined value arrives. The captured LinkedHashMap
                        // is passed to that collector.
                        if (callSuspending { combined.collectLatest(collector) } === suspended) return suspended
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Waits 500 ms, then applies the captured rows to the view model; if the coroutine is
            // cancelled during the delay, the rows are never applied.
            10 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        label = 1
                        if (callSuspending { delay(500L) } === suspended) return suspended
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                HomeCatalogLoader2.applyRows(argument as HomeViewModel, captured as List<*>)
                return Unit
            }
            11 -> {
                val vm = captured as HomeViewModel
                val repository = vm.repository
                val scope = argument as CoroutineScope
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // Three sources are merged into the sync input: the account uid, assigned
                        // catalog ids from the row state, and addon names from a second transform
                        // of the same row state.
                        val accountUid = (repository as CatalogRowSync).accountUid()
                        val sc = repository as CatalogRowSync
                        val assignedCatalogIds = sc.rowState.transformLatest(Pending(null, sc, 0)).distinctUntilChanged()
                        val setAddonNames = (repository as CatalogRowSync).rowState
                            .transformLatest(CatalogRowTransform(3, 2, null)).distinctUntilChanged()
                        val syncInputFlow = combine(
                            accountUid,
                            assignedCatalogIds,
                            setAddonNames,
                            SyncCombiner(4, 0, null),
                        )
                        val reloadCounter = vm.catalogStore
                        val installedCatalogs = reloadCounter.installedCatalogs
                        val currentProfileId = reloadCounter.currentProfileId
                        val addonsLoadedByUrl = vm.addonStore
                        val addonConfigsByUrl = addonsLoadedByUrl.addonConfigsByUrl
                        val addonUrlsSignature = addonsLoadedByUrl.addonUrlsSignature
                        val addonRequestVersionsByUrl = addonsLoadedByUrl.addonRequestVersionsByUrl
                        // Five catalog and addon flows are merged into one spec, and no spec is
                        // produced until each of them has emitted once.
                        val catalogDataSpec = combine(
                            installedCatalogs,
                            currentProfileId,
                            addonConfigsByUrl,
                            addonUrlsSignature,
                            addonRequestVersionsByUrl,
                            RetryCombiner(null),
                        )
                        val userInteractionTimestamp = vm.userInteractionTimestamp
                        val sc2 = repository as CatalogRowSync
                        val isFirstLoadCompleted = sc2.rowState.transformLatest(Pending(null, sc2, 3)).distinctUntilChanged()
                        // The final input joins the sync input, the catalog spec, the first-load
                        // flag wrapped in TransformingFlow, and the interaction timestamp, so a
                        // change to any one of them produces a new input.
                        val baseInputFlow = combine(
                            syncInputFlow,
                            catalogDataSpec,
                            TransformingFlow(isFirstLoadCompleted, null, 4),
                            userInteractionTimestamp,
                            SearchCombiner(5, null),
                        )
                        // debounce passes a value only after 500 ms with no newer one. For
                        // example, three emissions 100 ms apart yield only the third, 500 ms after
                        // it arrives.
                        val homeInputFlow = baseInputFlow.debounce(500L)
                        val collector = HomeCollector2(vm, scope, null)
                        label = 1
                        // collectLatest cancels HomeCollector2's handling of an older input once a
                        // newer debounced input arrives.
                        if (callSuspending { homeInputFlow.collectLatest(collector) } === suspended) return suspended
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Returns the built snapshot directly as the body's result, without suspending, and
            // passes on the index carried in label.
            12 -> {
                result.getOrThrow()
                val vm = captured as HomeViewModel
                return SnapshotBuilder.build(argument as HomeSnapshot, vm.snapshotOptions, vm.snapshotSource, label)
            }
            13 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // snapshotFlow re-reads the supplier's value from the LazyListState
                        // whenever the snapshot state it reads changes, and emits only values that
                        // differ from the last one. Each value goes to the IndexedLambda over the
                        // ScrollingHolder.
                        val flow = snapshotFlow(TrackIndexSupplier(argument as LazyListState, 1))
                        val collector = IndexedLambda(captured as ScrollingHolder, 4)
                        label = 1
                        if (callSuspending { flow.collect(collector) } === suspended) return suspended
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Feeds each value of the flow in argument to a collector over the captured
            // MutableValueHolder until the flow ends.
            14 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val flow = argument as Flow<*>
                        val collector = MutableValueHolderCollector(captured as MutableValueHolder, 2)
                        label = 1
                        if (callSuspending { flow.collect(collector) } === suspended) return suspended
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Logs the player view model's playback state every 90 seconds while the scope is
            // active.
            15 -> {
                val scope = argument as CoroutineScope
                when (label) {
                    // The first entry does not log. The first log comes after the first 90-second
                    // delay, whether that delay resumes later through label 1 or returns at once
                    // inside the loop.
                    0 -> result.getOrThrow()
                    1 -> {
                        result.getOrThrow()
                        DebugLog.logPlaybackState(captured as PlayerViewModel)
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // isActive is checked only between delays; a cancellation during a delay ends the
                // branch by exception instead.
                while (scope.isActive) {
                    argument = scope
                    label = 1
                    if (callSuspending { delay(90_000L) } === suspended) return suspended
                    DebugLog.logPlaybackState(captured as PlayerViewModel)
                }
                return Unit
            }
            // Returns executeRequest's outcome as it is, which may be COROUTINE_SUSPENDED; on
            // resume, label 1 returns the request's result to the caller.
            16 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val holder = argument as RealImageLoader
                        val request = captured as ImageRequest
                        label = 1
                        return callSuspending { executeRequest(holder, request, 0) }
                    }
                    1 -> return result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            // Waits until GestureDetection.awaitGestures returns for the player and the gesture
            // target.
            17 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val player = argument as ComponentPlayer
                        val target = captured as GestureTarget
                        label = 1
                        if (callSuspending { GestureDetection.awaitGestures(player, target) } === suspended) return suspended
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Detects taps in the pointer scope and reports each tap through a StateCallback over
            // the captured MutableState.
            18 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val sessionCallbacks = argument as PointerInputScope
                        val publisher = captured as MutableState<*>
                        val c = StateCallback(publisher, 1)
                        label = 1
                        // detectTapGestures (its coroutineScope was inlined here) waits for its
                        // children, and a failure in any of them fails this call.
                        if (callSuspending { sessionCallbacks.detectTapGestures(onTap = c as (androidx.compose.ui.geometry.Offset) -> Unit) } === suspended) {
                            return suspended
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            19 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // Repeated equal settings are dropped, so the SettingsCollector for the
                        // application sees only changes.
                        val settingsRepo = (argument as SettingsRepository).settings.distinctUntilChanged()
                        val collector = SettingsCollector(captured as SysalinApplication, 3)
                        label = 1
                        if (callSuspending { settingsRepo.collect(collector) } === suspended) return suspended
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            20 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // Only changes of the active profile id reach the SettingsCollector over
                        // the captured auth store.
                        val profileStore = (argument as ProfileDataStore).activeProfileId.distinctUntilChanged()
                        val collector = SettingsCollector(captured as SimklAuthStore, 5)
                        label = 1
                        if (callSuspending { profileStore.collect(collector) } === suspended) return suspended
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            21 -> {
                val api = captured as JsonApiClient
                val syncClient = argument as SyncClient
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // syncClient is written back to argument so that the resume after the IO
                        // call can read it again.
                        argument = syncClient
                        label = 1
                        // withContext runs the NetworkTask on the IO dispatcher and resumes here
                        // when it finishes; a failure is rethrown by getOrThrow on resume.
                        if (callSuspending { withContext(Dispatchers.IO, NetworkTask(api, syncClient, null, 0)) } === suspended) {
                            return suspended
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The follow-up task is launched in the client's own scope and is not awaited, so
                // this branch returns right after launching it.
                if (syncClient.needsRefresh()) {
                    api.scope.launch(block = NetworkTask2(1, null, api))
                }
                return Unit
            }
            // Returns the search result for the captured query, or COROUTINE_SUSPENDED; label 1
            // then returns the value on resume.
            22 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val session = argument as SearchSession
                        val query = captured as String
                        label = 1
                        return callSuspending { SearchSession.search(session, query, false) }
                    }
                    1 -> return result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            // Loads the captured rows in the HomeRowScope given to invoke and ends when loading
            // returns.
            23 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val scope = argument as HomeRowScope
                        val rows = captured as List<*>
                        label = 1
                        if (callSuspending { RowLoader.load(rows, scope) } === suspended) return suspended
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Calls the block in argument with the envelope's payload and this instance as its
            // continuation, so the block's own result or COROUTINE_SUSPENDED is returned directly.
            // On resume, label 1 returns the block's value.
            24 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val block = argument as Function2<Any?, Any?, Any?>
                        val networkResult = (captured as NetworkEnvelope).payload
                        label = 1
                        return block.invoke(networkResult, this)
                    }
                    1 -> return result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            // Worker loop shared by a WorkerGroup: receive an item from the group channel, run the
            // group action on it, then decrement the shared counter. The worker whose decrement
            // reaches 0 returns.
            25 -> {
                val group = captured as WorkerGroup
                // The counter is shared by the workers of the group, so it counts items handled by
                // the whole group, not by this worker. Example: with count 3 and two workers
                // handling items A, B, A, the count goes 2, 1, 0 and A returns.
                val latch = group.counterRef.value as AtomicInteger
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // Throws IllegalStateException if the count is already 0 or less when the
                        // worker starts.
                        check(latch.get() > 0)
                    }
                    1 -> {
                        val action = argument as Function2<Any?, Any?, Any?>
                        val received = result.getOrThrow()
                        // argument holds the action only across the suspended receive and is
                        // cleared before the action runs.
                        argument = null
                        label = 2
                        if (action.invoke(received, this) === suspended) return suspended
                        if (latch.decrementAndGet() == 0) return Unit
                    }
                    2 -> {
                        result.getOrThrow()
                        if (latch.decrementAndGet() == 0) return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                do {
                    // Throws CancellationException once the group scope is cancelled, checked
                    // before each receive.
                    group.scope.ensureActive()
                    val action = group.action as Function2<Any?, Any?, Any?>
                    val channel = group.channel
                    argument = action
                    label = 1
                    val received = callSuspending { channel.receive() }
                    if (received === suspended) return suspended
                    argument = null
                    label = 2
                    if (action.invoke(received, this) === suspended) return suspended
                } while (latch.decrementAndGet() != 0)
                return Unit
            }
            26 -> {
                val client = captured as NetworkFetcher
                val networkResponse = argument as NetworkResponse
                val fetched: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // A response with no body fails with IllegalStateException before anything
                        // is read.
                        val responseBody = networkResponse.body ?: throw IllegalStateException("body == null")
                        // The response is stored back so the resume after fetchedImageSource can
                        // read its headers.
                        argument = networkResponse
                        label = 1
                        fetched = callSuspending { fetchedImageSource(client, responseBody) }
                        if (fetched === suspended) return suspended
                    }
                    1 -> fetched = result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The MIME type is worked out from the fetcher's URL and the Content-Type header,
                // after the body has been turned into an image source.
                val contentType = client.getMimeType(fetcherUrl(client), networkResponse.headers["Content-Type"])
                // The result is marked DataSource.NETWORK whatever the headers say.
                return SourceFetchResult(fetched as ImageSource, contentType, DataSource.NETWORK)
            }
            27 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // ScopeTask(28) is handed to the app scope through ScopeCallback and
                        // awaited before the events are read.
                        val task = ScopeTask(28)
                        val appScope = AppScope.of(context)
                        label = 1
                        if (callSuspending { appScope.execute(ScopeCallback(0, task)) } === suspended) return suspended
                    }
                    1 -> result.getOrThrow()
                    2 -> {
                        result.getOrThrow()
                        throw KotlinNothingValueException()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // A null events flow ends the branch normally. Otherwise collection is expected
                // never to finish, so a normal return from collect, here or on resume at label 2,
                // ends in KotlinNothingValueException.
                val activityFlow = (argument as SyncSource).events() ?: return Unit
                val collector = SettingsCollector(captured as ScopeHolder, 9)
                label = 2
                if (callSuspending { activityFlow.collect(collector) } === suspended) return suspended
                throw KotlinNothingValueException()
            }
            // Drives the text cursor's alpha: fully visible when not animating, otherwise
            // blinking, and hidden once stopped.
            28 -> {
                val state = captured as CursorAnimationState
                // The entry label is kept because label is reassigned before each delay, and the
                // second when must know where this resume came from.
                val resumeAt = label
                when (resumeAt) {
                    0 -> {
                        result.getOrThrow()
                        // A previous blink job is cancelled and joined first, so it has stopped
                        // writing the alpha before this one starts.
                        val job = argument as Job?
                        if (job != null) {
                            label = 1
                            if (callSuspending { job.cancelAndJoin() } === suspended) return suspended
                        }
                    }
                    1 -> result.getOrThrow()
                    // Labels 2 to 4 resume inside the try below, where their results are
                    // unwrapped.
                    2, 3, 4 -> Unit
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                try {
                    when (resumeAt) {
                        0, 1 -> {
                            CursorAnimationStateBridge.setCursorAlpha(state, 1f)
                            if (!state.animate) {
                                // stays fully visible until cancelled
                                label = 2
                                if (callSuspending { awaitCancellation() } === suspended) return suspended
                                throw KotlinNothingValueException()
                            }
                            label = 3
                            if (callSuspending { delay(500L) } === suspended) return suspended
                        }
                        2 -> {
                            result.getOrThrow()
                            throw KotlinNothingValueException()
                        }
                        // Label 3 resumes after a visible phase and falls into the loop, which
                        // hides the cursor next.
                        3 -> result.getOrThrow()
                        else -> {
                            // Label 4 resumes after a hidden phase: show the cursor again and wait
                            // 500 ms before the loop hides it.
                            result.getOrThrow()
                            CursorAnimationStateBridge.setCursorAlpha(state, 1f)
                            label = 3
                            if (callSuspending { delay(500L) } === suspended) return suspended
                        }
                    }
                    // blinks every 500 ms until cancelled
                    while (true) {
                        // Example from a fresh start with animate set: alpha is 1 at 0 ms, 0 at
                        // 500 ms, 1 at 1000 ms, and so on.
                        CursorAnimationStateBridge.setCursorAlpha(state, 0f)
                        label = 4
                        if (callSuspending { delay(500L) } === suspended) return suspended
                        CursorAnimationStateBridge.setCursorAlpha(state, 1f)
                        label = 3
                        if (callSuspending { delay(500L) } === suspended) return suspended
                    }
                } catch (t: Throwable) {
                    // Cancellation or any other failure leaves the cursor hidden at alpha 0 before
                    // rethrowing.
                    CursorAnimationStateBridge.setCursorAlpha(state, 0f)
                    throw t
                }
            }
            else -> {
                // The remaining kinds run ChannelRunner with the ScopeState and ChannelState set
                // at construction. A normal return from it is treated as impossible and ends in
                // KotlinNothingValueException.
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val orbitScope = argument as ScopeState
                        val callback = captured as ChannelState
                        label = 1
                        if (callSuspending { ChannelRunner.run(orbitScope, callback) } === suspended) return suspended
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                throw KotlinNothingValueException()
            }
        }
    }
}
