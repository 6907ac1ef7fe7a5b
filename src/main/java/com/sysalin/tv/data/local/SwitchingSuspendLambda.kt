/*
 * Runs one of 23 suspend bodies, chosen by the integer kind given at construction, against the
 * single arg it holds; kinds 0 to 21 each have their own branch and every other value goes to the
 * last one. Most branches cast arg to a specific type and then suspend on it: they collect a flow
 * into a SyncClient or another collector, await a deferred, run a Compose scroll or animation, or
 * copy a preferences snapshot. The invoke parameter is never read. A kind paired with an arg of
 * another type fails with ClassCastException when invoked.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.sysalin.tv.data.local

import app.auth.AuthManager
import auth.SessionStatusCollector
import app.catalog.CatalogRowSync
import sync.CollectionsSyncSource as ChangeObserver
import app.logging.AuthLogger
import app.sync.SyncTrigger
import actions.JsonApiClient
import actions.PlaybackHolder
import display.refresh.TrailerPlayerPool
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.transformLatest
import androidx.compose.animation.core.animateTo
import androidx.compose.ui.relocation.bringIntoView

/**
 * Suspend lambda whose body is chosen by [kind]; [arg] is the object it works on.
 */
@OptIn(FlowPreview::class, ExperimentalCoroutinesApi::class)
class SwitchingSuspendLambda(val kind: Int, val arg: Any?) : suspend (Any?) -> Any? {

    /**
     * Wraps a no-argument suspend function as kind 17, so invoking the instance just calls it and
     * returns Unit.
     */
    constructor(function: suspend () -> Unit) : this(17, function)

    /**
     * Kinds 9 and 14 return their flow's first value and kind 13 returns the awaited value. Every
     * other branch yields Unit, and a collect branch returns only once its flow completes.
     */
    override suspend fun invoke(scope: Any?): Any? = when (kind) {
            // Each SyncClient receives the same arg plus its own number (0, 4, 6 or 11 across the
            // branches).
            0 -> (arg as LibrarySettings).source.changes.collect(SyncClient(arg, 0))
            1 -> {
                try {
                    val store = arg as KeyValueStore
                    // Only the first snapshot is read, so later changes to the source store are
                    // never copied here.
                    val prefs = store.source.dataStore.data.first()
                    // Nothing is written unless the first snapshot differs from emptyPreferences(). copied is
                    // set only after write returns.
                    if (prefs != androidx.datastore.preferences.core.emptyPreferences()) {
                        store.writer.write(store.target, prefs)
                        store.copied = true
                    }
                } catch (e: Exception) {
                    // Read or copy failures are ignored
                }
                Unit
            }
            2 -> (arg as AuthManager).auth.sessionStatus.collect(SessionStatusCollector(arg))
            3 -> {
                (arg as androidx.compose.foundation.lazy.LazyListState).scroll(androidx.compose.foundation.MutatePriority.Default, { })
                Unit
            }
            4 -> {
                (arg as Deferred<*>).await()
                Unit
            }
            5 -> {
                // Animates the remaining between-pass scroll delta to 0 with spring stiffness 400
                // and visibility threshold 0.5.
                androidx.compose.foundation.lazy.bridge.ScrollDeltaBetweenPassesBridge.scrollDeltaBetweenPasses(arg as androidx.compose.foundation.lazy.layout.LazyLayoutScrollDeltaBetweenPasses).animateTo(0.0f, androidx.compose.animation.core.spring(stiffness = 400.0f, visibilityThreshold = 0.5f), true)
                Unit
            }
            6 -> {
                (arg as androidx.compose.ui.text.font.AsyncFontListLoader).load()
                Unit
            }
            7 -> {
                // Runs inside coroutineScope, so this returns only after every child coroutine
                // started by the block has finished.
                coroutineScope(androidx.lifecycle.r_2(18, arg as androidx.compose.foundation.text.input.internal.CursorAnimationState, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Any?)
                Unit
            }
            8 -> {
                // Unlike the casting branches, a null arg fails here with NullPointerException.
                val owner = arg!!
                androidx.compose.foundation.text.bridge.collectInteractionsForLinks(owner)
                Unit
            }
            9 -> (arg as SettingsRepository).settings.first()
            10 -> (arg as CatalogRowSync).events.collect(SyncClient(arg, 4))
            11 -> {
                (arg as PlaybackHolder).client.sync(SyncTrigger.AUTOMATIC)
                Unit
            }
            12 -> (arg as JsonApiClient).source.changes.collect(SyncClient(arg, 6))
            13 -> (arg as CompletableDeferred<*>).await()
            14 -> (arg as TrailerPlayerPool).source.state.first()
            15 -> {
                (arg as androidx.compose.animation.core.Animatable<Float, androidx.compose.animation.core.AnimationVector1D>).animateTo(1.0f, androidx.compose.animation.core.tween(200))
                Unit
            }
            16 -> {
                androidx.compose.animation.core.bridge.runAnimations(arg as androidx.compose.animation.core.SeekableTransitionState<*>)
                Unit
            }
            17 -> {
                (arg as suspend () -> Unit).invoke()
                Unit
            }
            18 -> {
                (arg as AuthLogger).log("cancelled", "qr_login_cleared", null, null, null)
                Unit
            }
            19 -> {
                (arg as androidx.compose.ui.node.CompositionLocalConsumerModifierNode).bringIntoView(null)
                Unit
            }
            20 -> {
                val node = arg as androidx.compose.foundation.MagnifierNode
                // Nothing is updated until the first draw signal arrives. If the channel is null,
                // the safe call skips this wait.
                androidx.compose.foundation.bridge.MagnifierNodeBridge.drawSignalChannel(node)?.receive()
                // Runs until cancelled: waits a frame while a magnifier is shown and updates its content, then
                // waits for the next draw signal
                while (true) {
                    if (androidx.compose.foundation.bridge.MagnifierNodeBridge.magnifier(node) != null) {
                        // Waits one frame before refreshing the magnifier content.
                        androidx.compose.runtime.withFrameMillis { }
                        (androidx.compose.foundation.bridge.MagnifierNodeBridge.magnifier(node) as androidx.compose.foundation.PlatformMagnifier?)?.updateContent()
                    }
                    androidx.compose.foundation.bridge.MagnifierNodeBridge.drawSignalChannel(node)?.receive()
                }
            }
            21 -> {
                val owner = arg as androidx.compose.ui.node.DelegatableNode
                // snapshotFlow emits again whenever snapshot state read in its block changes, and
                // collectLatest cancels the handler of the previous value when a new one arrives.
                androidx.compose.runtime.snapshotFlow(t1.h_2(owner, 9)).collectLatest(y.n1_2(owner, null))
                Unit
            }
            else -> {
                val observer = arg as ChangeObserver
                // With changes A, A, B inside one second and then quiet: distinctUntilChanged
                // drops the second A, and drop(1) discards the first A. debounce then emits B 1.5
                // s after it arrives, as long as no newer value comes in that window.
                // transformLatest restarts its transform on each change.
                observer.source.changes
                    .transformLatest(PreferenceFlowLambda(10, observer))
                    .distinctUntilChanged()
                    .drop(1)
                    .debounce(1500L)
                    .collect(SyncClient(observer, 11))
                Unit
            }
        }
}
