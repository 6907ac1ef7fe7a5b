/*
 * Packs many small one-argument callbacks into one class: each instance holds two captured values
 * and a kind, and invoke casts those values and its argument to the types that kind expects before
 * running that kind's branch. The branches fall into groups: text-link styling and clipping, child
 * placement, edit-command descriptions, JSON and Simkl entry conversion, graphics-layer and
 * drawing callbacks, dispose handles around transitions, animations and observers, key and pointer
 * dispatch with a shared consumed flag, and a sorted settings line per feature. Kind 12 builds a
 * kind 13 instance that remembers the calling thread.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.lambdas

import actions.LibraryEntry2
import actions.SimklMediaType
import actions.WatchHelpers

import android.graphics.Matrix

import cleanup.ObserverDispose

import com.sysalin.tv.data.remote.dto.AuthDiagnosticReportRequestDto
import com.sysalin.tv.domain.model.DiscoverLocation
import com.sysalin.tv.domain.model.LibraryEntry
import com.sysalin.tv.domain.model.PosterShape
import com.squareup.moshi.JsonAdapter

import common.DisposeStub

import diagnostics.ReportStore

import androidx.compose.ui.graphics.drawscope.ContentDrawScope

import androidx.compose.ui.text.input.CommitTextCommand
import androidx.compose.ui.text.input.SetComposingRegionCommand
import androidx.compose.ui.text.input.DeleteAllCommand
import androidx.compose.ui.text.input.DeleteSurroundingTextInCodePointsCommand
import androidx.compose.ui.text.input.DeleteSurroundingTextCommand
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.EditProcessor
import androidx.compose.ui.text.input.FinishComposingTextCommand
import androidx.compose.ui.text.input.SetComposingTextCommand
import androidx.compose.ui.text.input.SetSelectionCommand

import effects.DisposeHandle

import focus.InputHandler

import format.Prefixes

import formatting.EntryFormatter

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.AndroidPath
import androidx.compose.ui.graphics.bridge.mMatrix
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.foundation.text.bridge.calculateVisibleLinkRange
import androidx.compose.foundation.text.bridge.layoutResult
import androidx.compose.foundation.text.bridge.replaceStyle
import androidx.compose.animation.core.bridge.animateToFrameLoop

import ids.IdLookup

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction

import java.io.IOException
import java.util.concurrent.atomic.AtomicReference

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.JsonObject

import keys.KeyInput

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

import androidx.compose.ui.layout.Placeable


import okhttp3.internal.cache.DiskLruCache

import pointer.PointerInput

import androidx.compose.runtime.MutableState
import runtime.Observable

import simkl.SimklMapper
import simkl.SyncSource
import simkl.SyncState

import snapshot.ObserverWrapper

import sorting.EntryComparator

import strings.Concat

import sync.SettingsKeys
import sync.SettingsSync

import tasks.RunTask

import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle

import tracking.SentryHints

import androidx.compose.runtime.State
import transition.ObserverHost
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.Transition

import androidx.compose.ui.unit.IntOffset

/**
 * The captured values are untyped, and nothing checks them when an instance is built. A kind whose
 * casts don't match the stored values fails with ClassCastException only when invoke runs.
 */
class LambdaDispatch1(
    @JvmField val captured0: Any?,
    @JvmField val captured1: Any?,
    @JvmField val kind: Int
) : Function1<Any?, Any?> {

    /**
     * Swaps the arguments, so the interaction goes into captured0 and the source into captured1.
     * This is the layout that kinds 17 and 22 read.
     */
    constructor(sink: MutableInteractionSource, event: Interaction, kind: Int) : this(event, sink, kind)

    /**
     * Fixes the kind at 1 and stores only the span and the link-state observer, in the order the
     * styling branch casts them.
     */
    constructor(owner: androidx.compose.foundation.text.TextLinkScope, span: AnnotatedString.Range<LinkAnnotation>, state: androidx.compose.foundation.text.LinkStateInteractionSourceObserver) : this(span, state, 1)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p: Any?): Any? = when (kind) {
        // Ignores its argument and returns a DisposeHandle built over the captured state and
        // interaction source.
        0 -> {
            val emit = captured0 as MutableState<*>
            val delegate = captured1 as MutableInteractionSource
            DisposeHandle(emit, delegate, 3)
        }
        // Restyles one link span from its focus, hover and press flags. The argument is the scope
        // given to replaceStyle, so a null argument throws.
        1 -> {
            val span = captured0 as AnnotatedString.Range<LinkAnnotation>
            val flags = captured1 as androidx.compose.foundation.text.LinkStateInteractionSourceObserver
            val scope = p!!
            val link = span.item as LinkAnnotation
            val baseStyle = link.styles?.style

            // Focus selects focusedStyle, hover hoveredStyle, press pressedStyle. Each active layer
            // merges over the previous one, so later states win. Focused and pressed give
            // base.merge(focused), then .merge(null), then .merge(pressed).
            var focusedStyle: SpanStyle? = if (flags.isFocused) link.styles?.focusedStyle else null

            if (baseStyle != null) {
                focusedStyle = baseStyle.merge(focusedStyle)
            }

            var hoveredStyle: SpanStyle? = if (flags.isHovered) link.styles?.hoveredStyle else null

            if (focusedStyle != null) {
                hoveredStyle = focusedStyle.merge(hoveredStyle)
            }

            var pressedStyle: SpanStyle? = null
            if (flags.isPressed) {
                pressedStyle = link.styles?.pressedStyle
            }

            // With no base style and only hover active, focusedStyle stays null, so the link's
            // hoveredStyle is used as is. With no base and no active state, a null style is passed
            // on.
            val mergedStyle = if (hoveredStyle != null) hoveredStyle.merge(pressedStyle) else pressedStyle

            // The scope's text is restyled over the link's range with the merged style.
            replaceStyle(scope, span, mergedStyle)
            Unit
        }
        // Clips the graphics layer to the link's shape. The clip is set only when the scope's text
        // matches the text the current layout was made from, so a layout for other text leaves the
        // layer untouched.
        2 -> {
            val stack = captured0 as androidx.compose.foundation.text.TextLinkScope
            val draggable = captured1 as AnnotatedString.Range<LinkAnnotation>
            val scope = p as GraphicsLayerScope

            val ourManager = stack.text
            val layoutState = stack.layoutResult
            val activeManager = layoutState.value?.layoutInput?.text

            var composite: AndroidPath? = null
            if (ourManager == activeManager) {
                val matchGroup = layoutState.value as TextLayoutResult?
                if (matchGroup != null) {
                    val deck = matchGroup.multiParagraph
                    // A null visible range means the link isn't laid out, so no path is built and
                    // no clip is set.
                    val rect = stack.calculateVisibleLinkRange(draggable, matchGroup)
                    if (rect != null) {
                        val lastId = rect.end
                        val firstId = rect.start
                        // This path is in layout coordinates, and it is the same object that gets
                        // shifted below, so composite ends up holding the shifted path.
                        val pathHolder = matchGroup.getPathForRange(firstId, lastId) as AndroidPath
                        composite = pathHolder

                        val firstItem = matchGroup.getBoundingBox(firstId)
                        // The range end is exclusive, so the last character of the link sits at
                        // end - 1.
                        val lastIndex = lastId - 1
                        val lastItem = matchGroup.getBoundingBox(lastIndex)

                        // A link on a single line starts at its leftmost character box. A link
                        // spanning lines starts at x = 0 because its lines can begin anywhere.
                        val depth = if (deck.getLineForOffset(firstId) == deck.getLineForOffset(lastIndex)) {
                            Math.min(lastItem.left, firstItem.left)
                        } else {
                            0.0f
                        }
                        val top = firstItem.top

                        // Packs (x, y) and flips both sign bits, giving the negated origin of the range.
                        val displacement = ((java.lang.Float.floatToRawIntBits(top).toLong() and 0xffffffffL) or
                            (java.lang.Float.floatToRawIntBits(depth).toLong() shl 32)) xor
                            -0x7fffffff80000000L

                        // The path's matrix is created once and then reset on later calls, so
                        // translations don't add up across frames.
                        val maskMatrix = pathHolder.mMatrix
                        if (maskMatrix == null) {
                            pathHolder.mMatrix = Matrix()
                        } else {
                            maskMatrix.reset()
                        }

                        // For example, top 12f and depth 4f give dx = -4f and dy = -12f, which
                        // moves the range's top-left corner to the layer origin.
                        val dx = java.lang.Float.intBitsToFloat((displacement shr 32).toInt())
                        val dy = java.lang.Float.intBitsToFloat((displacement and 0xffffffffL).toInt())

                        pathHolder.mMatrix!!.setTranslate(dx, dy)
                        // The path itself is transformed in place, so the shape built below sees
                        // the moved coordinates.
                        pathHolder.internalPath.transform(pathHolder.mMatrix!!)
                    }
                }
            }

            val maybePath = if (composite != null) GenericShape { _, _ -> addPath(composite) } else null
            // With no path, the layer's existing shape and clip stay as they were.
            if (maybePath != null) {
                scope.shape = maybePath
                scope.clip = true
            }

            Unit
        }
        // Places children during layout, with the placement scope as the argument. Either list may
        // be null and is then skipped.
        3 -> {
            val hasEmitted = captured0 as List<Pair<Placeable, IntOffset>>?
            val awaitingAck = captured1 as List<Pair<Placeable, (() -> IntOffset)?>>?
            val stateHolder = p as Placeable.PlacementScope

            // Fixed positions are placed before lazily computed ones, so a placeable present in
            // both lists is placed a second time at the supplier's position.
            hasEmitted?.forEach {
                with(stateHolder) { it.first.place(it.second) }
            }
            awaitingAck?.forEach {
                val function = it.second
                // A missing supplier places that placeable at IntOffset.Zero.
                with(stateHolder) { it.first.place(if (function != null) function() else IntOffset.Zero) }
            }
            Unit
        }
        // Builds one line describing an edit command. The " > " marker flags the command that is
        // the same instance as the captured one.
        4 -> {
            val previousState = captured0 as EditCommand
            val editLog = captured1 as EditProcessor

            val newState = p as EditCommand
            val marker = if (previousState === newState) " > " else "   "
            val transition = StringBuilder().append(marker)
            val description = when (newState) {
                is CommitTextCommand -> {
                    // Commit and composing-text commands print only the text length, never the
                    // text. For example, "abc" with cursor 1 gives
                    // CommitTextCommand(text.length=3, newCursorPosition=1).
                    val details = StringBuilder("CommitTextCommand(text.length=")
                    details.append(newState.annotatedString.text.length)
                    details.append(", newCursorPosition=")
                    details.append(newState.newCursorPosition).append(')').toString()
                }
                is SetComposingTextCommand -> {
                    val details = StringBuilder("SetComposingTextCommand(text.length=")
                    details.append(newState.annotatedString.text.length)
                    details.append(", newCursorPosition=")
                    details.append(newState.newCursorPosition).append(')').toString()
                }
                is SetComposingRegionCommand -> newState.toString()
                is DeleteSurroundingTextCommand -> newState.toString()
                is DeleteSurroundingTextInCodePointsCommand -> newState.toString()
                is SetSelectionCommand -> newState.toString()
                is FinishComposingTextCommand -> "FinishComposingTextCommand()"
                is DeleteAllCommand -> "DeleteAllCommand()"
                else -> {
                    // Anonymous command classes have no simple name, which is why the fallback
                    // label exists.
                    val simpleName = newState::class.simpleName
                    "Unknown EditCommand: ".plus(simpleName ?: "{anonymous EditCommand}")
                }
            }
            transition.append(description).toString()
        }
        // Parses the argument with the store's adapter. Malformed JSON, a failed cast or any other
        // exception becomes null instead of being thrown.
        5 -> {
            val decoded = captured1 as diagnostics.ReportStore

            val raw = p as String
            val parsed = runCatching {
                (decoded.adapter as JsonAdapter<*>).fromJson(raw) as AuthDiagnosticReportRequestDto?
            }
            parsed.getOrNull()
        }
        // Converts a Simkl entry into a LibraryEntry. The result is null when the entry has no
        // details or no content id can be derived.
        6 -> {
            val source = captured0 as SyncSource
            val syncState = captured1 as SyncState
            val ctx = p as LibraryEntry2

            val rawId = source.sourceId
            val providerKey = syncState.fallbackTimestamp

            var outId: LibraryEntry? = null
            val inComp = ctx.details()
            if (inComp != null) {
                val ident = SimklMapper.contentId(inComp)
                if (ident != null) {
                    // A Simkl id that isn't numeric turns into null, while the content id above is
                    // still used.
                    val simklId = IdLookup.simklId(inComp.ids)?.toLongOrNull()

                    // The mapping follows the enum's declaration order, so reordering SimklMediaType
                    // constants changes which type each kind gets.
                    val resolvedType = when (ctx.type.ordinal) {
                        0 -> "series"
                        1 -> "movie"
                        // Anime counts as a movie only when animeType is exactly "movie". Any
                        // other value, including null, gives "series".
                        2 -> if (inComp.animeType == "movie") "movie" else "series"
                        else -> throw NoWhenBranchMatchedException()
                    }
                    val type = if (resolvedType != "tv") resolvedType else "series"

                    // A null or blank title falls back to the content id.
                    val title = inComp.title?.ifBlank { null } ?: ident

                    val poster = SimklMapper.posterUrl(ctx)
                    val itemForm = PosterShape.POSTER
                    val releaseInfo = inComp.year?.toString()

                    val integrations = setOf(rawId)

                    // Fallback order, for example: no parsable watch time but a parsable watchlist
                    // time uses the watchlist time. If both are missing and there is no fallback
                    // timestamp, the result is 0.
                    val lastUpdated = WatchHelpers.parseTimestamp(ctx.lastWatchedAt)
                        ?: WatchHelpers.parseTimestamp(ctx.addedToWatchlistAt)
                        ?: providerKey
                        ?: 0L

                    val imdbRaw = IdLookup.find("imdb", inComp.ids)
                    val tmdbRaw = IdLookup.find("tmdb", inComp.ids)
                    // The IMDb id is kept as raw text, but a TMDB id that isn't an integer is
                    // dropped.
                    val tmdb = tmdbRaw?.toIntOrNull()

                    val category = if (ctx.type == SimklMediaType.ANIME) "anime" else null
                    val hint = SentryHints.defaultHint

                    // A prefixed source id exists only when the Simkl id parsed as a number.
                    val sourceItemId = if (simklId != null) Prefixes.withPrefix(simklId, "simkl:") else null
                    val externalUrl = SimklMapper.externalUrl(ctx.type, inComp)

                    outId = LibraryEntry(
                        ident,
                        type,
                        title,
                        poster,
                        itemForm,
                        null,
                        null,
                        null,
                        releaseInfo,
                        null,
                        emptyList(),
                        null,
                        integrations,
                        lastUpdated = lastUpdated,
                        imdbId = imdbRaw,
                        tmdbId = tmdb,
                        simklId = simklId,
                        category = category,
                        source = "simkl",
                        sourceItemId = sourceItemId,
                        externalUrl = externalUrl
                    )
                }
            }

            outId
        }
        7 -> {
            val first = captured0 as AtomicReference<*>
            val second = captured1 as AtomicReference<*>
            DisposeHandle(first, second, 6)
        }
        // The argument is only cast; its content is not used.
        8 -> {
            p as IOException
            // A failed write detaches the editor under the cache's lock.
            synchronized(captured0 as DiskLruCache) { (captured1 as DiskLruCache.Editor).detach() }
            Unit
        }
        // Copies the alpha and scale states onto the layer, so each run reads the latest state
        // values. One scale value drives both axes, so 0.5 halves width and height alike.
        9 -> {
            val alpha = captured0 as State<*>
            val scale = captured1 as State<*>
            val scope = p as GraphicsLayerScope
            scope.alpha = (alpha.value as Number).toFloat()
            scope.scaleX = (scale.value as Number).toFloat()
            scope.scaleY = (scale.value as Number).toFloat()
            Unit
        }
        // The animation is added to the transition right away. The returned handle is built over
        // the same pair.
        10 -> {
            val holder = captured0 as InfiniteTransition
            val item = captured1 as InfiniteTransition.TransitionAnimationState<*, *>
            holder.addAnimation(item)
            DisposeHandle(holder, item, 8)
        }
        // Undispatched start runs the frame loop in the caller until its first suspension, and
        // only then does this branch return its stub.
        11 -> {
            val scope = captured0 as CoroutineScope
            val transition = captured1 as Transition<*>
            scope.launch(
                start = CoroutineStart.UNDISPATCHED,
                block = animateToFrameLoop(transition)
            )
            DisposeStub(2)
        }
        // Remembers the thread that runs this branch. The observer's kind 13 instance compares
        // against it later.
        12 -> {
            val observable = captured0 as Observable
            val scope = captured1 as CoroutineScope
            val thread = Thread.currentThread()
            val observer = ObserverWrapper(LambdaDispatch1(thread, scope, 13))
            (observable as ObserverHost).addObserver(observer)
            ObserverDispose(observable, 6)
        }
        13 -> {
            val scope = captured1 as CoroutineScope
            // A non-Function0 argument throws here, before either path is taken.
            val action = p as Function0<*>
            // Run directly on the capturing thread, otherwise hand the action to the scope.
            if (captured0 === Thread.currentThread()) {
                action.invoke()
            } else {
                scope.launch(block = RunTask(6, action, null) as suspend CoroutineScope.() -> Unit)
            }
            Unit
        }
        14 -> {
            val parent = captured0 as Transition<*>
            val child = captured1 as Transition<*>
            parent.addTransition(child)
            DisposeHandle(parent, child, 9)
        }
        // Unlike kinds 14 and 16, nothing is registered here; only the handle is returned.
        15 -> {
            val parent = captured0 as Transition<*>
            val entry = captured1 as Transition<*>.DeferredAnimation<*, *>
            DisposeHandle(parent, entry, 10)
        }
        16 -> {
            val parent = captured0 as Transition<Any?>
            val animation = captured1 as Transition<Any?>.TransitionAnimationState<*, *>
            parent.addAnimation(animation)
            DisposeHandle(parent, animation, 11)
        }
        // Emits the captured cancel interaction and discards tryEmit's Boolean result.
        17 -> {
            val sink = captured1 as MutableInteractionSource
            val event = captured0 as PressInteraction.Cancel
            sink.tryEmit(event)
            Unit
        }
        18 -> {
            val path = captured0 as AndroidPath
            val brush = captured1 as Brush
            val drawer = p as ContentDrawScope
            drawer.drawContent()
            drawer.drawPath(path, brush)
            Unit
        }
        // Content is drawn first, so the outline's path is painted on top of it.
        19 -> {
            val outline = captured0 as Outline.Generic
            val brush = captured1 as Brush
            val drawer = p as ContentDrawScope
            drawer.drawContent()
            drawer.drawPath(outline.path, brush)
            Unit
        }
        // The flag is shared across handlers. Each handler is still called, but once any returns
        // true the flag stays true and every later call returns false. For example, handlers
        // returning false, true, false give true, false, false.
        20 -> {
            val event = captured0 as KeyInput
            val consumed = captured1 as Ref.BooleanRef
            val handled = (p as InputHandler).onKeyInput(event)
            val result = consumed.element || handled
            consumed.element = result
            !result
        }
        // Pointer counterpart of kind 20, with the same shared flag and the same return values.
        21 -> {
            val event = captured0 as PointerInput
            val consumed = captured1 as Ref.BooleanRef
            val handled = (p as InputHandler).onPointerInput(event)
            val result = consumed.element || handled
            consumed.element = result
            !result
        }
        // Like kind 17, but any interaction is emitted and the tryEmit result is discarded.
        22 -> {
            val sink = captured1 as MutableInteractionSource
            val event = captured0 as Interaction
            sink.tryEmit(event)
            Unit
        }
        else -> {
            // Builds a line for one feature's settings from the remote JSON, with entries
            // migrated, filtered and sorted.
            val remote = captured0 as JsonObject
            val settingsSync = captured1 as SettingsSync
            val feature = p as String

            // A missing feature is treated as an empty settings object, not as an error.
            val element = remote.get(feature) as JsonElement?
            var settings = if (element != null) element.jsonObject else JsonObject(emptyMap())
            val content = settings

            // Drops removed keys and migrates search_discover_enabled to discover_location.
            if (feature == "layout_settings") {
                val hasLegacyFlag = settings.containsKey("search_discover_enabled")
                val hasLocation = settings.containsKey("discover_location")
                val hasRemovedKey = content.keys.any { SettingsKeys.removedKeys.contains(it) }

                // If none of these keys is present, the settings pass through unchanged.
                if (hasLegacyFlag || hasLocation || hasRemovedKey) {
                    val location = SettingsSync.discoverLocationOf(settings)
                    // A readable discover_location with no legacy flag and no removed keys is kept
                    // as it is, with no rebuild.
                    if (hasLegacyFlag || location == null || hasRemovedKey) {
                        val migrated = LinkedHashMap<String, JsonElement>()
                        for ((key, value) in content) {
                            if (key != "search_discover_enabled" &&
                                (key != "discover_location" || location != null) &&
                                !SettingsKeys.removedKeys.contains(key)
                            ) {
                                migrated[key] = value
                            }
                        }
                        if (location == null && hasLegacyFlag) {
                            val legacy = settings.get("search_discover_enabled") as? JsonObject
                            var enabled: Boolean? = null
                            if (legacy != null) {
                                val flagValue = legacy.get("value") as JsonElement?
                                if (flagValue != null) {
                                    val flagText = flagValue.jsonPrimitive.contentOrNull
                                    if (flagText != null) {
                                        // Only exact "true" or "false" parse; text such as "TRUE"
                                        // gives null, and then no discover_location is added.
                                        enabled = flagText.toBooleanStrictOrNull()
                                    }
                                }
                            }
                            if (enabled != null) {
                                migrated["discover_location"] = buildJsonObject {
                                    put("type", "string")
                                    put(
                                        "value",
                                        DiscoverLocation.fromLegacySearchDiscoverEnabled(enabled).name,
                                    )
                                }
                            }
                        }
                        settings = JsonObject(migrated)
                    }
                }
            }

            // Ignored keys are filtered after migration, so a migrated discover_location can still
            // be dropped here for this feature.
            val kept = ArrayList<Map.Entry<String, JsonElement>>()
            for (entry in settings.entries) {
                if (!SettingsKeys.isIgnored(feature, entry.key)) {
                    kept.add(entry)
                }
            }
            // The pieces are the feature name, "={", the sorted entries joined with "|", and "}".
            // Entry order comes from the comparator, not from the JSON.
            Concat.of(
                feature,
                "={",
                kept.sortedWith(EntryComparator(26) as Comparator<Map.Entry<String, JsonElement>>)
                    .joinToString("|", transform = EntryFormatter(14) as (Map.Entry<String, JsonElement>) -> CharSequence),
                "}"
            )
        }
    }
}
