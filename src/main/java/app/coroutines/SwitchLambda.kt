/*
 * Acts as a one-argument function whose behaviour is picked by the selector and which works on one
 * captured object. Branches cover lazy list and grid drag scrolling, text link styling, recomposer
 * shutdown, snapshot read collection, Ktor client plugin installation and cleanup, player seeking
 * and country naming. Each branch casts captured and the argument to the types it needs. A
 * selector paired with the wrong captured type throws ClassCastException. No state is kept between
 * calls except what the captured object itself holds.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class, io.github.jan.supabase.annotations.SupabaseInternal::class)

package app.coroutines

import android.content.Context

import androidx.compose.ui.node.LayoutNode
import androidx.media3.ui.PlayerView

import app.player.OnSeekTo
import app.player.StreamPlayerViewModel

import androidx.compose.foundation.lazy.bridge.executeRequestsInHighPriorityMode
import androidx.compose.foundation.lazy.bridge.latestScrollSource
import androidx.compose.foundation.lazy.bridge.layoutInfoState
import androidx.compose.foundation.lazy.bridge.notifyPrefetchOnScroll
import androidx.compose.foundation.lazy.bridge.onPinnableItemDisposed
import androidx.compose.foundation.lazy.bridge.outerStateScope
import androidx.compose.foundation.lazy.bridge.performScroll
import androidx.compose.foundation.lazy.bridge.prefetchStateOf
import androidx.compose.foundation.lazy.bridge.putApproachLayoutInfo
import androidx.compose.foundation.lazy.bridge.putScrollToBeConsumed
import androidx.compose.foundation.lazy.bridge.setCachedItemContent
import androidx.compose.runtime.bridge._state
import androidx.compose.runtime.bridge.closeCause
import androidx.compose.runtime.bridge.runnerJob
import androidx.compose.runtime.bridge.stateLock
import androidx.compose.runtime.bridge.workContinuation

import io.github.jan.supabase.postgrest.executor.configurePostgrestRequest
import io.github.jan.supabase.postgrest.request.PostgrestRequest
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.plugins.HttpClientPlugin
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.bridge.pluginConfigurations
import io.ktor.client.plugins.PLUGIN_INSTALLED_LIST
import io.ktor.util.Attributes
import io.ktor.util.AttributeKey
import io.ktor.utils.io.ByteChannel

import java.util.Locale

import kotlin.math.roundToInt
import kotlin.jvm.internal.Ref
import kotlin.text.Regex

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.cancel

import okhttp3.ResponseBody

// Merged lambda bodies; the selector picks which one runs.
class SwitchLambda(
    @JvmField val captured: Any?,
    @JvmField val selector: Int
) : Function1<Any?, Any?> {
    /**
     * Any selector not matched, including negative ones and those above 28, falls to the last
     * branch, which expects a ByteChannel.
     */
    override fun invoke(p1: Any?): Any? = when (selector) {
        0 -> run {
            val action = captured as m0.b1
            // The argument is only cast and never used; the branch calls the captured action with
            // no arguments.
            val key = p1 as q2.w_2?
            action.invoke()
            Unit
        }
        1 -> run {
            val layer = captured as androidx.compose.foundation.gestures.ScrollingLogic
            val animation = p1 as androidx.compose.ui.geometry.Offset
            // Scrolls by the offset through the logic's own outer scope and its latest scroll
            // source, returning what performScroll returns.
            layer.performScroll(layer.outerStateScope, animation, layer.latestScrollSource)
        }
        2 -> run {
            val locale = captured as Locale
            val part = p1 as String
            val code = part.trim()
            // Only exactly two ASCII letters count as a country code; for example " US " becomes
            // "US" and resolves to its country name in the captured locale, while "USA" is
            // returned unchanged.
            val looksLikeIso2 = code.matches(Regex("[A-Za-z]{2}"))
            if (!looksLikeIso2) code else {
                val resolved = Locale("", code).getDisplayCountry(locale)
                // A blank display name, as for an unknown code, falls back to the trimmed code.
                if (resolved.isNotBlank()) resolved else code
            }
        }
        3 -> run {
            val context = captured as Context
            val countryRaw = p1 as String
            val countryCode = countryRaw
            // The raw string is passed on unchanged, and the call's result becomes this function's
            // result.
            m5.y_2.K(context, countryCode)
        }
        4 -> run {
            val channels = captured as cd.r_2
            val value = p1
            // The same value is handed to every element of c, in list order.
            channels.c.forEach { channelContext ->
                channelContext.a.d(value, channelContext.b)
            }
            Unit
        }
        5 -> run {
            val outer = captured as androidx.compose.ui.text.TextLinkStyles
            val text = p1 as androidx.compose.ui.text.AnnotatedString.Range<androidx.compose.ui.text.AnnotatedString.Annotation>
            // Only links without their own styles take the captured styles. A styled link, or an
            // annotation of another kind, comes back unchanged, and copy keeps the range's start
            // and end.
            if (text.item is androidx.compose.ui.text.LinkAnnotation.Url && (text.item as androidx.compose.ui.text.LinkAnnotation.Url).styles == null) {
                val colorSpan = text.item as androidx.compose.ui.text.LinkAnnotation.Url
                val color = colorSpan.url
                val b = colorSpan.linkInteractionListener
                return@run text.copy(item = androidx.compose.ui.text.LinkAnnotation.Url(color, outer, b))
            }
            var base = text
            if (base.item is androidx.compose.ui.text.LinkAnnotation.Clickable && (base.item as androidx.compose.ui.text.LinkAnnotation.Clickable).styles == null) {
                val ks = base.item as androidx.compose.ui.text.LinkAnnotation.Clickable
                val color = ks.tag
                val b = ks.linkInteractionListener
                // Clickable links are rebuilt with the same tag and listener, mirroring the Url
                // case above.
                base = base.copy(item = androidx.compose.ui.text.LinkAnnotation.Clickable(color, outer, b))
            }
            base
        }
        6 -> run {
            val model = captured as androidx.compose.runtime.collection.MutableVector<Any?>
            p1 as androidx.compose.ui.layout.Placeable.PlacementScope?
            val content = model.content
            val size = model.size
            // Only the first `size` slots of the backing array are in use.
            for (index in 0 until size) {
                val effect = content[index]
                (effect as androidx.compose.ui.layout.MeasureResult).placeChildren()
            }
            Unit
        }
        7 -> run {
            val result = captured
            p1 as Int
            // Returns the captured value for every index, making a constant item lookup.
            result
        }
        8 -> run {
            val parent = captured as androidx.compose.foundation.lazy.LazyListMeasuredItemProvider
            val index = p1 as Int
            parent.getAndMeasure(index)
        }
        9 -> run {
            val scroll = captured as androidx.compose.foundation.lazy.LazyListState
            // The drag amount is negated into delta and the consumed part is negated back, so the
            // caller gets its own sign.
            val dy = p1 as Float
            var delta = -dy
            var consumed = 0.0f
            // A negative delta is taken only when scroll.canScrollForward allows it, and a positive one only
            // when scroll.canScrollBackward does; a zero delta always passes. A blocked direction consumes
            // nothing and returns 0.
            if ((!(delta < 0.0f) || scroll.canScrollForward) && (!(delta > 0.0f) || scroll.canScrollBackward)) {
                // A new drag may start only once earlier pending scroll has settled to at most
                // half a pixel.
                if (!(Math.abs(scroll.scrollToBeConsumed) <= 0.5f)) {
                    throw IllegalStateException("entered drag with non-zero pending scroll")
                }
                // Marks the state so prefetch requests made during this drag run in high-priority
                // mode.
                scroll.executeRequestsInHighPriorityMode = true
                scroll.putScrollToBeConsumed(scroll.scrollToBeConsumed + delta)
                // A whole pixel has accumulated: try to apply it without a full remeasure.
                if (Math.abs(scroll.scrollToBeConsumed) > 0.5f) {
                    val pending = scroll.scrollToBeConsumed
                    // Only the rounded whole pixels are applied, and the sub-pixel part stays in
                    // scroll.scrollToBeConsumed. For example, a pending value of 2.3 applies 2 and keeps 0.3.
                    val rounded = Math.round(pending)
                    var measure: androidx.compose.foundation.lazy.LazyListMeasureResult? = null
                    val next = (scroll.layoutInfoState.value as androidx.compose.foundation.lazy.LazyListMeasureResult).copyWithScrollDeltaWithoutRemeasure(rounded, !scroll.hasLookaheadOccurred)
                    // The cheap path needs both a shifted layout and, when scroll.approachLayoutInfo exists, a
                    // shifted copy of it too. If either is missing, a remeasure is requested
                    // instead.
                    if (next != null) {
                        val current = scroll.approachLayoutInfo
                        if (current != null) {
                            val shifted = current.copyWithScrollDeltaWithoutRemeasure(rounded, true)
                            if (shifted != null) {
                                scroll.putApproachLayoutInfo(shifted)
                                measure = next
                            }
                        } else {
                            measure = next
                        }
                    }
                    if (measure != null) {
                        // The shifted result is applied, placement is invalidated, and prefetch is
                        // told how much of the pending scroll was taken, measured as pending minus
                        // what is still left.
                        scroll.applyMeasureResult(measure, scroll.hasLookaheadOccurred, true)
                        scroll.placementScopeInvalidator.invalidateScope()
                        scroll.notifyPrefetchOnScroll(pending - scroll.scrollToBeConsumed, measure)
                    } else {
                        val remeasurement = scroll.remeasurement
                        if (remeasurement != null) {
                            // Without a cheap shift the layout is remeasured when a remeasurement
                            // is attached, and prefetch gets the current layout info.
                            remeasurement.forceRemeasure()
                        }
                        scroll.notifyPrefetchOnScroll(pending - scroll.scrollToBeConsumed, scroll.layoutInfo)
                    }
                }
                if (!(Math.abs(scroll.scrollToBeConsumed) <= 0.5f)) {
                    // More than half a pixel left over means the list could not take it all. For
                    // example, with delta -10 and -4 left over, consumed is -6 and the branch
                    // returns 6; clearing the rest lets the next drag pass the check above.
                    delta -= scroll.scrollToBeConsumed
                    scroll.putScrollToBeConsumed(0.0f)
                }
                consumed = delta
            }
            -consumed
        }
        10 -> run {
            val measure = captured as androidx.compose.foundation.lazy.LazyListPrefetchStrategy
            val result = p1 as List<*>
            // Rebuilds the state from a two-element list, first visible item index then scroll
            // offset, using the captured prefetch strategy.
            androidx.compose.foundation.lazy.LazyListState((result[0] as Number).toInt(), (result[1] as Number).toInt(), measure)
        }
        11 -> run {
            val target = captured as androidx.compose.runtime.CompositionImpl
            val tag = p1
            // The value must be non-null; the !! throws otherwise.
            target.recordReadOf(tag!!)
            Unit
        }
        12 -> run {
            val recomposer = captured as androidx.compose.runtime.Recomposer
            val throwable = p1 as Throwable?
            val cancel = CancellationException("Recomposer effect job completed", throwable)
            // Runs under the recomposer's state lock so the state, runner job and continuation
            // change together.
            synchronized(recomposer.stateLock) {
                val parentJob = recomposer.runnerJob
                if (parentJob != null) {
                    // With a runner job, the recomposer first reports ShuttingDown and cancels the
                    // job. It reaches ShutDown only when the job completes, taking the job's
                    // cause, or else the original throwable, as close cause.
                    recomposer._state.value = androidx.compose.runtime.Recomposer.State.ShuttingDown
                    parentJob.cancel(cancel)
                    recomposer.workContinuation = null
                    parentJob.invokeOnCompletion { closeCause ->
                        synchronized(recomposer.stateLock) {
                            recomposer.closeCause = closeCause ?: throwable
                            recomposer._state.value = androidx.compose.runtime.Recomposer.State.ShutDown
                            Unit
                        }
                    }
                } else {
                    // Without a runner job it goes straight to ShutDown, with the cancellation
                    // exception as its cause.
                    recomposer.closeCause = cancel
                    recomposer._state.value = androidx.compose.runtime.Recomposer.State.ShutDown
                }
            }
            Unit
        }
        13 -> run {
            val collector = captured as g1.x2_2
            // The first read is kept alone in l_2. The second moves both into a new
            // MutableScatterSet in n and clears l_2, and later reads go into that set; l_2 and n
            // are never both set.
            val primarySet = collector.o!!
            if (collector.o != primarySet) {
                throw IllegalStateException("Requested a SingleSubscriptionSnapshotFlowManager to manage multiple subscriptions")
            }
            val secondRead = collector.n
            val primaryRead = collector.l_2
            if (secondRead == null) {
                if (primaryRead == null) {
                    collector.l_2 = p1
                    return@run Unit
                }
                val defaultSet = androidx.collection.emptyScatterSet<Any?>()
                val fromPrimary = androidx.collection.MutableScatterSet<Any?>()
                fromPrimary.add(primaryRead)
                fromPrimary.add(p1)
                collector.n = fromPrimary
                collector.l_2 = null
            } else {
                if (primaryRead != null) {
                    throw IllegalStateException("workingSoleWatchedObject must be null when workingWatchSet is non-null")
                }
                secondRead.add(p1)
            }
            Unit
        }
        14 -> run {
            val observer = captured as StreamPlayerViewModel
            val newMs = p1 as Long
            val newPos = newMs
            // The new position in milliseconds is sent to the view model as a seek event.
            observer.handlePlayerEvent(OnSeekTo(newPos))
            Unit
        }
        15 -> run {
            val visitor = captured as androidx.compose.ui.focus.FocusRequester
            val point = p1 as androidx.compose.ui.focus.FocusProperties
            // Moving focus up from this node goes to the captured requester.
            point.up = visitor
            Unit
        }
        16 -> run {
            p1 as Context
            // Returns the existing player view for any context, so no new view is created.
            captured as PlayerView
        }
        17 -> run {
            val probe = captured as List<*>
            val entry = p1 as Map.Entry<*, *>
            val entryIndex = probe.indexOf(entry.key)
            // Gives each entry the position of its key in the captured list. Keys missing from the
            // list get Int.MAX_VALUE, so they rank after every listed key; for list [a, b], key b
            // gives 1 and key z gives Int.MAX_VALUE.
            if (entryIndex < 0) Int.MAX_VALUE else entryIndex
        }
        18 -> run {
            val map = captured as androidx.compose.foundation.lazy.grid.LazyGridSpanLayoutProvider
            val key = p1 as Int
            // Maps an item index to the index of the grid line holding it.
            map.getLineIndexOfItem(key)
        }
        19 -> run {
            val scroll = captured as androidx.compose.foundation.lazy.grid.LazyGridState
            val dy = p1 as Float
            var delta = -dy
            var consumed = 0.0f
            // Same drag handling as branch 9, but for a grid state; it does not switch prefetch
            // requests to high-priority mode.
            if ((!(delta < 0.0f) || scroll.canScrollForward) && (!(delta > 0.0f) || scroll.canScrollBackward)) {
                if (!(Math.abs(scroll.scrollToBeConsumed) <= 0.5f)) {
                    throw IllegalStateException("entered drag with non-zero pending scroll")
                }
                scroll.putScrollToBeConsumed(scroll.scrollToBeConsumed + delta)
                // A whole pixel has accumulated: try to apply it without a full remeasure.
                if (Math.abs(scroll.scrollToBeConsumed) > 0.5f) {
                    val pending = scroll.scrollToBeConsumed
                    // Only the rounded whole pixels are shifted, and the fraction stays pending.
                    val rounded = pending.roundToInt()
                    var measure: androidx.compose.foundation.lazy.grid.LazyGridMeasureResult? = null
                    val next = (scroll.layoutInfoState.value as androidx.compose.foundation.lazy.grid.LazyGridMeasureResult).copyWithScrollDeltaWithoutRemeasure(rounded, !scroll.hasLookaheadOccurred)
                    if (next != null) {
                        val current = scroll.approachLayoutInfo
                        if (current != null) {
                            val shifted = current.copyWithScrollDeltaWithoutRemeasure(rounded, true)
                            if (shifted != null) {
                                scroll.putApproachLayoutInfo(shifted)
                                measure = next
                            }
                        } else {
                            measure = next
                        }
                    }
                    if (measure != null) {
                        scroll.applyMeasureResult(measure, scroll.hasLookaheadOccurred, true)
                        scroll.placementScopeInvalidator.invalidateScope()
                        scroll.notifyPrefetchOnScroll(pending - scroll.scrollToBeConsumed, measure)
                    } else {
                        val remeasurement = scroll.remeasurement
                        if (remeasurement != null) {
                            remeasurement.forceRemeasure()
                        }
                        scroll.notifyPrefetchOnScroll(pending - scroll.scrollToBeConsumed, scroll.layoutInfo)
                    }
                }
                if (!(Math.abs(scroll.scrollToBeConsumed) <= 0.5f)) {
                    delta -= scroll.scrollToBeConsumed
                    scroll.putScrollToBeConsumed(0.0f)
                }
                consumed = delta
            }
            -consumed
        }
        20 -> run {
            val measure = captured!!
            (p1 as androidx.compose.runtime.DisposableEffectScope).onDispose { setCachedItemContent(measure, null) }
        }
        21 -> run {
            val measure = captured!!
            (p1 as androidx.compose.runtime.DisposableEffectScope).onDispose { onPinnableItemDisposed(measure) }
        }
        22 -> run {
            val predicate = captured as androidx.compose.runtime.saveable.SaveableStateRegistry?
            val event = p1
            when (predicate) {
                // With no registry every value counts as saveable; otherwise the registry decides.
                null -> true
                else -> predicate.canBeSaved(event as Any)
            }
        }
        23 -> run {
            val cached = captured as Ref.ObjectRef<MutableList<androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState>?>
            val tag = p1 as androidx.compose.ui.node.TraversableNode
            // Each visited node's prefetch state is collected. The list is created on the first
            // node, and skipping the subtree keeps nested nodes from being collected.
            val selected = prefetchStateOf(tag)
            val current = cached.element
            if (current != null) {
                current.add(selected)
            } else {
                cached.element = mutableListOf(selected)
            }
            androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction.SkipSubtreeAndContinueTraversal
        }
        // Applies the captured Postgrest request's settings to the request builder, returning the
        // call's result.
        24 -> (p1 as HttpRequestBuilder).configurePostgrestRequest(captured as PostgrestRequest)
        25 -> run {
            val client = captured as HttpClient
            // The client's job ended: the engine is cancelled only when it ended with a cause.
            if (p1 as Throwable? != null) client.engine.cancel()
            Unit
        }
        26 -> run {
            val plugin = captured as HttpClientPlugin<Any, Any>
            val scope = p1 as HttpClient
            // The installed-plugins attribute map is created, concurrent, on first use and reused
            // afterwards.
            val installed = scope.attributes.computeIfAbsent(PLUGIN_INSTALLED_LIST) { Attributes(concurrent = true) }
            // The plugin must already have a configuration registered under its key; the !! throws
            // otherwise.
            val config = scope.config.pluginConfigurations[plugin.key]!!
            val pluginData = plugin.prepare(config)
            plugin.install(pluginData, scope)
            // The prepared plugin data is recorded under the plugin's key only after install
            // returns.
            installed.put(plugin.key as AttributeKey<Any>, pluginData)
        }
        // Closes the captured engine whatever the argument is.
        27 -> (captured as HttpClientEngine).close()
        // A null body is skipped, and Unit is returned either way.
        28 -> (captured as ResponseBody?)?.close() ?: Unit
        else -> run {
            val channel = captured as ByteChannel
            val cause = p1 as Throwable?
            // The writer's job failed: the channel is cancelled with its cause unless already closed for writing.
            if (cause != null && !channel.isClosedForWrite) channel.cancel(cause)
            Unit
        }
    }
}
