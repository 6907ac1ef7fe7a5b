/*
 * Packs many small function bodies into one three-argument function type: caseIndex picks the
 * branch that invoke runs, and captured supplies that branch's one outside object, cast to the
 * type the branch expects. Compose branches take the Composer from p1 and, where used, the changed
 * flags from p2. They emit layout nodes through matched start/create-or-use/endNode sequences,
 * with replace groups around optional content. Other branches forward pointer moves to a selection
 * controller, post a search load-more event, or serve as coroutine cancellation handlers. Most
 * branches return Unit, cases 8 and 9 return a handler lambda, and the default branch returns a
 * remembered ComposedModifier.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.coroutines

import adjustment.SelectionAdjustments
import android.content.Context
import androidx.compose.ui.platform.LocalContext
import animation.TextJoin
import app.search.LoadMoreCatalog
import app.search.SearchViewModel
import com.sysalin.tv.domain.model.MetaCastMember
import com.richflix.tv.R
import details.DetailState
import androidx.compose.ui.draw.clip
import effects.StateLambda
import formatting.Formatters
import foundation.ComposedElement
import foundation.ComposedModifier
import foundation.RememberKey
import androidx.compose.ui.graphics.graphicsLayer
import coil3.request.ImageRequest
import coil3.request.crossfade
import interaction.InteractionTarget
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.BufferedChannel
import kotlinx.coroutines.internal.callUndeliveredElement
import kotlinx.coroutines.selects.SelectInstance
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.SemaphoreAndMutexImpl
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.material3.Typography
import overlay.OverlayContent
import overlay.OverlayState
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.runtime.Composer
import app.account.ScreenLambda
import selection.SelectionHandle
import strings.StringLambda
import textfield.SelectionController
import app.ui.theme.AppColors
import app.ui.theme.LocalAppColors
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth

// caseIndex selects which lambda body this instance runs; captured is that body's captured value.
class ContentLambda(val captured: Any?, val caseIndex: Int) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Builds an instance for the default branch: element becomes captured and caseIndex is 12,
     * which matches no listed case, so invoke falls through to else. Only element is kept; target
     * is not stored.
     */
    constructor(target: InteractionTarget, element: ComposedElement) : this(element, 12)

    /**
     * Each branch casts only the arguments it uses and ignores the rest. A caller must pass values
     * of the shape its branch expects, because a mismatched argument fails at the cast with
     * ClassCastException before any work is done.
     */
    override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any? {
        val start = androidx.compose.ui.Alignment.Start
        val modifier = androidx.compose.ui.Modifier
        // This is the sentinel that rememberedValue returns for an unfilled slot. The remember
        // checks below compare against it by identity (===) so that a stored value is never
        // confused with "nothing stored".
        val empty = androidx.compose.runtime.Composer.Empty
        val value = captured
        return when (caseIndex) {
            0 -> {
                // Pointer handler: only p1, the pointer change, is used. Its position goes to the
                // controller behind the handle with the standard adjustment, so every move event
                // updates the selection.
                val handle = value as SelectionHandle
                val change = p1 as PointerInputChange
                (handle.target as SelectionController).update(change.position, SelectionAdjustments.standard)
                Unit
            }
            1 -> {
                // A null captured string renders as empty text instead of failing. The labelLarge
                // style is read from the ambient typography through the composer on each call.
                val text = value as String?
                val composer = p1 as Composer
                androidx.compose.material3.bridge.TextBridge.Text(text ?: "", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                    (androidx.compose.runtime.bridge.consume(composer, androidx.compose.material3.bridge.TypographyBridge.getLocalTypography()) as Typography).labelLarge,
                    composer, 0, 0, 65534)
                Unit
            }
            2 -> {
                // Both state values are read during this composition and passed to OverlayContent,
                // so a change in either reaches this content on recomposition.
                val state = value as OverlayState
                val composer = p1 as Composer
                OverlayContent.content(state.primary.current(), state.secondary.current(), composer, 0)
                Unit
            }
            3 -> {
                // The three string arguments keep their order into the event. For example,
                // invoke("top", "a1", "movie") posts LoadMoreCatalog("top", "a1", "movie") to the
                // view model.
                val viewModel = value as SearchViewModel
                val catalogId = p0 as String
                val addonId = p1 as String
                val type = p2 as String
                viewModel.onEvent(LoadMoreCatalog(catalogId, addonId, type))
                Unit
            }
            4 -> {
                val state = value as androidx.compose.runtime.State<Any?>
                val request = p0 as ImageRequest
                val composer = p1 as Composer
                val flags = p2 as Int
                val fill = androidx.compose.ui.Modifier.fillMaxSize()
                val impl = composer
                // The layer block is rebuilt only when the State object itself changed or the slot
                // is still empty. Otherwise recompositions reuse the same lambda instance, so
                // graphicsLayer receives an identical block each time.
                val changed = impl.changed(state)
                var layerBlock = impl.rememberedValue()
                if (changed || layerBlock === empty) {
                    layerBlock = StateLambda(state, 5)
                    impl.updateRememberedValue(layerBlock)
                }
                // The remembered value is stored as Any? and has to be cast back to the
                // layer-block type. The image fills its parent, is cropped, and is aligned to the
                // top end. The call's flag word combines the caller's p2 bits with fixed bits.
                @Suppress("UNCHECKED_CAST")
                coil3.compose.bridge.AsyncImageBridge.AsyncImage(request, null, fill.graphicsLayer(layerBlock as androidx.compose.ui.graphics.GraphicsLayerScope.() -> Unit), null, null,
                    androidx.compose.ui.Alignment.TopEnd, androidx.compose.ui.layout.ContentScale.Crop, 0.0f, null, 0, false, composer, (flags and 0xe) or 0x1b0030, 0, 1944)
                Unit
            }
            5 -> {
                val member = value as MetaCastMember
                val composer = p1 as Composer
                val flags = p2 as Int
                val impl = composer
                // Decides from the changed flags in p2 whether this cast card must be composed or
                // can be skipped. When it is skipped, skipToGroupEnd in the else branch advances
                // the composer past the group so the slot table stays in step.
                if (androidx.compose.runtime.bridge.shouldExecute(impl, (flags and 0x11) != 16, flags and 1)) {
                    // The card column is 124 wide with 8 of padding. Its children are stacked from
                    // the top and centred horizontally.
                    val sized = androidx.compose.foundation.layout.bridge.width(modifier, 124f)
                    val spacing = 8f
                    val padded = androidx.compose.foundation.layout.bridge.padding(sized, spacing, spacing)
                    val columnPolicy = androidx.compose.foundation.layout.bridge.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.CenterHorizontally, composer, 48)
                    val keyHash = androidx.compose.runtime.bridge.compositeKeyHashCode(impl).hashCode()
                    val localMap = impl.currentCompositionLocalMap
                    val materialized = androidx.compose.ui.bridge.materializeModifier(composer, padded)
                    val constructor = androidx.compose.ui.node.bridge.Constructor
                    // Node pattern used for every layout in this class: during first composition
                    // (inserting) a new node is made from the constructor, and on later passes the
                    // existing node is reused. The updaters then set the measure policy, locals,
                    // key hash and modifier. Each startReusableNode needs a matching endNode: the
                    // column closes below, after the character line.
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(constructor)
                    } else {
                        impl.useNode()
                    }
                    val setMeasurePolicy = androidx.compose.ui.node.bridge.SetMeasurePolicy
                    androidx.compose.runtime.bridge.updaterSet(composer, columnPolicy, setMeasurePolicy)
                    val setLocals = androidx.compose.ui.node.bridge.SetResolvedCompositionLocals
                    androidx.compose.runtime.bridge.updaterSet(composer, localMap, setLocals)
                    val setKeyHash = androidx.compose.ui.node.bridge.SetCompositeKeyHash
                    androidx.compose.runtime.bridge.updaterSet(composer, keyHash, setKeyHash)
                    val applyDeferred = androidx.compose.ui.node.bridge.ApplyOnDeactivatedNodeAssertion
                    androidx.compose.runtime.bridge.updaterReconcile(composer, applyDeferred)
                    val setModifier = androidx.compose.ui.node.bridge.SetModifier
                    androidx.compose.runtime.bridge.updaterSet(composer, materialized, setModifier)

                    // Round avatar box
                    val avatar = androidx.compose.foundation.bridge.background(
                        androidx.compose.foundation.layout.bridge.size(modifier, 72f).clip(androidx.compose.foundation.shape.CircleShape),
                        androidx.compose.ui.graphics.bridge.copy(androidx.compose.ui.graphics.bridge.White, 0.12f), androidx.compose.ui.graphics.RectangleShape
                    )
                    // Centres its single child, either the photo or the initials, inside the
                    // 72-size circle.
                    val boxPolicy = androidx.compose.foundation.layout.bridge.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Center, false)
                    val boxKeyHash = androidx.compose.runtime.bridge.compositeKeyHashCode(impl).hashCode()
                    val boxLocalMap = impl.currentCompositionLocalMap
                    val boxModifier = androidx.compose.ui.bridge.materializeModifier(composer, avatar)
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(constructor)
                    } else {
                        impl.useNode()
                    }
                    androidx.compose.runtime.bridge.updaterSet(composer, boxPolicy, setMeasurePolicy)
                    androidx.compose.runtime.bridge.updaterSet(composer, boxLocalMap, setLocals)
                    androidx.compose.runtime.bridge.updaterSet(composer, boxKeyHash, setKeyHash); androidx.compose.runtime.bridge.updaterReconcile(composer, applyDeferred)
                    androidx.compose.runtime.bridge.updaterSet(composer, boxModifier, setModifier)
                    val photo = member.photo
                    // A null or blank photo URL falls through to the initials branch. Each branch
                    // has its own replace-group key, so switching between photo and initials
                    // replaces that content instead of mismatching slots.
                    if (photo != null && !photo.isBlank()) {
                        impl.startReplaceGroup(-1506154527)
                        // The image request needs the ambient Android Context from the composer.
                        // The member name serves as the image's content description.
                        val builder = ImageRequest.Builder(androidx.compose.runtime.bridge.consume(impl, LocalContext) as Context)
                        builder.data(member.photo)
                        builder.crossfade(true)
                        coil3.compose.bridge.AsyncImageBridge.AsyncImage(builder.build(), member.name, androidx.compose.ui.Modifier.fillMaxSize(), null, null, null, androidx.compose.ui.layout.ContentScale.Crop,
                            0.0f, null, 0, false, composer, 1573248, 0, 1976)
                        impl.endReplaceGroup()
                    } else {
                        impl.startReplaceGroup(-1505702609)
                        // Up to two non-blank words of the name
                        val parts = member.name.split(" ").filter { !it.isBlank() }.take(2)
                        // This remember has no key, so the transform is created once, when the
                        // slot is empty, and reused in every later composition.
                        var transform = impl.rememberedValue()
                        if (transform === empty) {
                            transform = StringLambda(4)
                            impl.updateRememberedValue(transform)
                        }
                        // Trace: name "Ana  Maria Lopez" splits to ["Ana", "", "Maria", "Lopez"].
                        // The filter drops the blank entry and take(2) keeps ["Ana", "Maria"].
                        // Each part is passed through the transform, and the results are joined
                        // with no separator. An all-blank name yields an empty parts list and
                        // empty initials text.
                        @Suppress("UNCHECKED_CAST")
                        val initials = parts.joinToString("", transform = transform as (String) -> CharSequence)
                        val initialsStyle = (androidx.compose.runtime.bridge.consume(impl, androidx.compose.material3.bridge.TypographyBridge.getLocalTypography()) as Typography).titleLarge
                        androidx.compose.material3.bridge.TextBridge.Text(initials, null, androidx.compose.ui.graphics.bridge.White, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                            initialsStyle, composer, 384, 0, 65530)
                        impl.endReplaceGroup()
                    }
                    // Closes the avatar box node. The spacer and the text lines after it become
                    // children of the outer column, not of the box.
                    impl.endNode()
                    androidx.compose.foundation.layout.bridge.SpacerBridge.Spacer(androidx.compose.foundation.layout.bridge.height(modifier, 6f), composer, 0)
                    val name = member.name
                    val typography = androidx.compose.material3.bridge.TypographyBridge.getLocalTypography()
                    val nameStyle = (androidx.compose.runtime.bridge.consume(impl, typography) as Typography).bodyMedium
                    androidx.compose.material3.bridge.TextBridge.Text(name, null, androidx.compose.ui.graphics.bridge.White, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, null,
                        nameStyle, composer, 384, 3120, 55290)
                    val character = member.character
                    // The character line appears only when character is non-null and not blank.
                    // The else branch opens an empty group so the group structure is the same on
                    // both paths.
                    if (character != null && !character.isBlank()) {
                        impl.startReplaceGroup(1952482957)
                        val characterStyle = (androidx.compose.runtime.bridge.consume(impl, typography) as Typography).bodySmall
                        // Unlike the white name, the character text uses the textSecondary colour
                        // from LocalAppColors.
                        androidx.compose.material3.bridge.TextBridge.Text(character, null, (androidx.compose.runtime.bridge.consume(impl, LocalAppColors) as AppColors).textSecondary.value.toLong(),
                            0L, null, null, 0L, null, 0L, 2, false, 1, 0, null, characterStyle, composer, 0, 3120, 55290)
                        impl.endReplaceGroup()
                    } else {
                        impl.startReplaceGroup(1952764964)
                        impl.endReplaceGroup()
                    }
                    // Closes the outer card column opened before the avatar box.
                    impl.endNode()
                } else {
                    impl.skipToGroupEnd()
                }
                Unit
            }
            6 -> {
                // Detail header: a full-width column with the title, an optional season/episode
                // line, and an optional block holding the overview and extra info. This branch has
                // no skip check, so it composes in full on every call.
                val state = value as DetailState
                val composer = p1 as Composer
                val fillWidth = modifier.fillMaxWidth(1.0f)
                val top = androidx.compose.foundation.layout.Arrangement.Top
                val columnPolicy = androidx.compose.foundation.layout.bridge.columnMeasurePolicy(top, start, composer, 0)
                val impl = composer
                val keyHash = androidx.compose.runtime.bridge.compositeKeyHashCode(impl).hashCode()
                val localMap = impl.currentCompositionLocalMap
                val materialized = androidx.compose.ui.bridge.materializeModifier(composer, fillWidth)
                val constructor = androidx.compose.ui.node.bridge.Constructor
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(constructor)
                } else {
                    impl.useNode()
                }
                val setMeasurePolicy = androidx.compose.ui.node.bridge.SetMeasurePolicy
                androidx.compose.runtime.bridge.updaterSet(composer, columnPolicy, setMeasurePolicy)
                val setLocals = androidx.compose.ui.node.bridge.SetResolvedCompositionLocals
                androidx.compose.runtime.bridge.updaterSet(composer, localMap, setLocals)
                val setKeyHash = androidx.compose.ui.node.bridge.SetCompositeKeyHash
                androidx.compose.runtime.bridge.updaterSet(composer, keyHash, setKeyHash)
                val applyDeferred = androidx.compose.ui.node.bridge.ApplyOnDeactivatedNodeAssertion
                androidx.compose.runtime.bridge.updaterReconcile(composer, applyDeferred)
                val setModifier = androidx.compose.ui.node.bridge.SetModifier
                androidx.compose.runtime.bridge.updaterSet(composer, materialized, setModifier)
                val season = state.season
                val overview = state.overview
                var title = state.title
                val episode = state.episode
                // The episode title replaces the main title only when season, episode and
                // episodeTitle are all non-null. For example, season 2, episode 5 and episodeTitle
                // "Pilot" show "Pilot". When episode is null, state.title is shown.
                if (season != null && episode != null) {
                    val episodeTitle = state.episodeTitle
                    if (episodeTitle != null) {
                        title = episodeTitle
                    }
                }
                val typography = androidx.compose.material3.bridge.TypographyBridge.getLocalTypography()
                val titleStyle = (androidx.compose.runtime.bridge.consume(impl, typography) as Typography).headlineMedium
                val white = androidx.compose.ui.graphics.bridge.White
                androidx.compose.material3.bridge.TextBridge.Text(title, null, white, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, null,
                    titleStyle, composer, 384, 3120, 55290)
                if (season != null && episode != null) {
                    impl.startReplaceGroup(451857758)
                    // The season and episode values fill the season_episode_format string
                    // resource, in that order.
                    val seasonEpisode = androidx.compose.ui.res.bridge.StringResourcesArgsBridge.stringResource(R.string.season_episode_format, arrayOf<Any>(season, episode), composer, 0)
                    val context = androidx.compose.runtime.bridge.consume(impl, LocalContext) as Context
                    // A null or blank dateValue gives a null formatted value, and the line is just
                    // the season/episode text. Otherwise the line is the season/episode text, a
                    // bullet separator, and the date as produced by Formatters.format.
                    val formatted = state.dateValue?.takeIf { !it.isBlank() }?.let { Formatters.format(context, it) }
                    val line = if (formatted != null) TextJoin.join(seasonEpisode, " \u2022 ", formatted) else seasonEpisode
                    val lineStyle = (androidx.compose.runtime.bridge.consume(impl, typography) as Typography).titleMedium
                    androidx.compose.material3.bridge.TextBridge.Text(line, null, androidx.compose.ui.graphics.bridge.copy(white, 0.9f), 0L, null, null, 0L, null, 0L, 2, false, 1, 0, null,
                        lineStyle, composer, 384, 3120, 55290)
                    impl.endReplaceGroup()
                } else {
                    impl.startReplaceGroup(452957142)
                    impl.endReplaceGroup()
                }
                // Blank overview text counts as missing. Extra info is shown only when it is not
                // hidden and is non-blank.
                val overviewMissing = overview == null || overview.isBlank()
                val showExtra = !state.hideExtraInfo && !state.extraInfo.isNullOrBlank()
                // The empty-string fallback is never displayed, because the overview Text is
                // composed only when overviewMissing is false.
                val overviewText = overview ?: ""
                // The inner block is left out only when both parts are absent. For example, a
                // blank overview with visible extra info still builds the inner column, holding
                // just the animated part.
                if (overviewMissing && !showExtra) {
                    impl.startReplaceGroup(454525494)
                    impl.endReplaceGroup()
                } else {
                    impl.startReplaceGroup(453277155)
                    val innerPolicy = androidx.compose.foundation.layout.bridge.columnMeasurePolicy(top, start, composer, 0)
                    val innerKeyHash = androidx.compose.runtime.bridge.compositeKeyHashCode(impl).hashCode()
                    val innerLocalMap = impl.currentCompositionLocalMap
                    val innerModifier = androidx.compose.ui.bridge.materializeModifier(composer, modifier)
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(constructor)
                    } else {
                        impl.useNode()
                    }
                    androidx.compose.runtime.bridge.updaterSet(composer, innerPolicy, setMeasurePolicy)
                    androidx.compose.runtime.bridge.updaterSet(composer, innerLocalMap, setLocals)
                    androidx.compose.runtime.bridge.updaterSet(composer, innerKeyHash, setKeyHash); androidx.compose.runtime.bridge.updaterReconcile(composer, applyDeferred)
                    androidx.compose.runtime.bridge.updaterSet(composer, innerModifier, setModifier)
                    if (!overviewMissing) {
                        impl.startReplaceGroup(1540625605)
                        val overviewStyle = (androidx.compose.runtime.bridge.consume(impl, typography) as Typography).bodyMedium
                        androidx.compose.material3.bridge.TextBridge.Text(overviewText, null, androidx.compose.ui.graphics.bridge.copy(white, 0.68f), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                            overviewStyle, composer, 384, 0, 65530)
                        impl.endReplaceGroup()
                    } else {
                        impl.startReplaceGroup(1540894654)
                        impl.endReplaceGroup()
                    }
                    // The extra-info content fades in over 220 ms and out over 180 ms, driven by
                    // showExtra. Its body is a composable lambda remembered under a fixed key,
                    // with state captured through ScreenLambda.
                    val enter = androidx.compose.animation.fadeIn(androidx.compose.animation.core.tween(220))
                    androidx.compose.animation.bridge.AnimatedVisibilityBridge.AnimatedVisibility(
                        showExtra, null, enter, androidx.compose.animation.fadeOut(androidx.compose.animation.core.tween(180)), null,
                        androidx.compose.runtime.internal.bridge.ComposableLambdaBridge.rememberComposableLambda(-243712660, true, ScreenLambda(state, 8), composer, 54),
                        composer, 1575942, 18
                    )
                    // Order matters here: endNode closes the inner column before its replace group
                    // ends, and the endNode after this block closes the outer full-width column.
                    impl.endNode()
                    impl.endReplaceGroup()
                }
                impl.endNode()
                Unit
            }
            // Cases 7 to 10 are kotlinx-coroutines' cancellation handlers: a resumed continuation's
            // onCancellation, the handler a cancelled select receive gets (the element goes to the
            // channel's undelivered-element handler), the one a cancelled select lock gets (it unlocks
            // for the owner), and the semaphore's release.
            7 -> {
                // captured is the caller's cancellation callback, and p0 is the cancellation cause
                // passed straight to it.
                @Suppress("UNCHECKED_CAST")
                (value as (Throwable) -> Unit).invoke(p0 as Throwable)
                Unit
            }
            8 -> {
                // The handler returned here uses invoke's p2 as the element, not its own
                // arguments. A CHANNEL_CLOSED marker means there is no element, so nothing is
                // passed to the undelivered-element handler. Any other element goes to it with the
                // select's coroutine context.
                val channel = value as BufferedChannel<Any?>
                val select = p0 as SelectInstance<*>
                { _: Throwable, _: Any?, _: CoroutineContext ->
                    if (p2 !== kotlinx.coroutines.channels.CHANNEL_CLOSED) channel.onUndeliveredElement!!.callUndeliveredElement(p2, select.context)
                }
            }
            // Returns a handler that ignores its own arguments and unlocks the captured mutex with
            // invoke's p1 as the owner.
            9 -> { _: Throwable, _: Any?, _: CoroutineContext -> (value as Mutex).unlock(p1) }
            // Unlike cases 8 and 9, this acts at once when invoked and returns Unit rather than a
            // handler.
            10 -> {
                (value as SemaphoreAndMutexImpl).release()
                Unit
            }
            // Wraps the captured composable content in a top-aligned, start-aligned column. The
            // content is invoked with ColumnScopeInstance as p0 and the same composer, and it is
            // skipped as a whole when the changed flags allow.
            11 -> {
                @Suppress("UNCHECKED_CAST")
                val content = value as Function3<Any?, Any?, Any?, Any?>
                val composer = p1 as Composer
                val flags = p2 as Int
                val impl = composer
                if (androidx.compose.runtime.bridge.shouldExecute(impl, (flags and 0x11) != 16, flags and 1)) {
                    val columnPolicy = androidx.compose.foundation.layout.bridge.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Top, start, composer, 0)
                    val keyHash = androidx.compose.runtime.bridge.compositeKeyHashCode(impl).hashCode()
                    val localMap = impl.currentCompositionLocalMap
                    val materialized = androidx.compose.ui.bridge.materializeModifier(composer, modifier)
                    val constructor = androidx.compose.ui.node.bridge.Constructor
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(constructor)
                    } else {
                        impl.useNode()
                    }
                    androidx.compose.runtime.bridge.updaterSet(composer, columnPolicy, androidx.compose.ui.node.bridge.SetMeasurePolicy)
                    androidx.compose.runtime.bridge.updaterSet(composer, localMap, androidx.compose.ui.node.bridge.SetResolvedCompositionLocals)
                    androidx.compose.runtime.bridge.updaterSet(composer, keyHash, androidx.compose.ui.node.bridge.SetCompositeKeyHash)
                    androidx.compose.runtime.bridge.updaterReconcile(composer, androidx.compose.ui.node.bridge.ApplyOnDeactivatedNodeAssertion)
                    androidx.compose.runtime.bridge.updaterSet(composer, materialized, androidx.compose.ui.node.bridge.SetModifier)
                    content.invoke(ColumnScopeInstance, composer, 6)
                    impl.endNode()
                } else {
                    impl.skipToGroupEnd()
                }
                Unit
            }
            else -> {
                // The cast checks only the type and throws if captured is not a ComposedElement.
                // The element itself is not used further.
                value as ComposedElement
                val composer = p1 as Composer
                val impl = composer
                impl.startReplaceGroup(-353972293)
                impl.startReplaceGroup(1257603829)
                impl.endReplaceGroup()
                // A new ComposedModifier is made only when RememberKey.key changed or the slot is
                // empty. Otherwise the stored instance is returned, so callers get the same object
                // across recompositions.
                val changed = impl.changed(RememberKey.key)
                var remembered = impl.rememberedValue()
                if (changed || remembered === empty) {
                    remembered = ComposedModifier()
                    impl.updateRememberedValue(remembered)
                }
                val result = remembered as ComposedModifier
                impl.endReplaceGroup()
                result
            }
        }
    }
}
