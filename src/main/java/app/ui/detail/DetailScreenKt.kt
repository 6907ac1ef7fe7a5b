/*
 * Holds helpers for a TV detail screen: typed reads and writes of Compose state, a section tab row
 * with its focusable tab cards, a full-screen backdrop image, the backdrop and lists-dialog
 * composables, the rules that choose a season, episode and default video, and focus and scroll
 * helpers for the screen's vertical list. SectionTabRow emits one EpisodeItemRow per tab and wires
 * each card's focus handle to the selected tab and to neighbor handles; LoadImage and
 * EpisodeItemRow take a Composer and a changed mask and register restart lambdas so they can be
 * recomposed alone. resolveSelection combines isLastEpisodeOfSeason, pickSeason and pickVideoId
 * into one SelectionResult. The scroll helpers share a saved position in two MutableIntStates,
 * where a first index of -1 means nothing is saved: syncIndexes and the apply*State functions
 * record it, and resetAndInvoke, launchLoadIfReady, onLoadMore and checkAndLaunchFetch consume or
 * clear it.
 */
@file:JvmName("DetailScreenKt")
@file:JvmMultifileClass

package app.ui.detail

import androidx.compose.foundation.focusGroup
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import android.content.Context
import android.content.res.Configuration
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import com.sysalin.tv.domain.model.Video
import detailimage.BackdropRestarter
import detailtabs.TabButtonRestarter
import detailtabs.TabRowRestarter
import androidx.compose.foundation.gestures.animateScrollBy
import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.lazy.LazyListState as CarouselController
import ui.poster.PosterOptionsState
import app.ui.theme.AppColors
import app.ui.theme.AppMotion
import app.ui.theme.AppRadius
import app.ui.theme.AppSpacing
import app.ui.theme.LocalAppColors
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import coil3.compose.AsyncImage
import coil3.request.crossfade
import com.sysalin.tv.domain.model.ContentType
import com.sysalin.tv.domain.model.Meta
import com.sysalin.tv.domain.model.NextToWatch
import com.richflix.tv.R
import androidx.lifecycle.LifecycleOwner
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.launch
import kotlin.math.abs
import kotlin.math.min

/**
 * The unchecked cast throws if the state holds null or anything other than a Boolean, so only pass
 * states created with a Boolean value.
 */
fun getBooleanState(state: androidx.compose.runtime.MutableState<Any?>): Boolean = state.value as Boolean

/**
 * Reading intValue inside a composition or a snapshot observer records a dependency, so the reader
 * is invalidated when the value changes.
 */
fun getIntStateA(state: androidx.compose.runtime.MutableIntState): Int = state.intValue

fun getIntStateB(state: androidx.compose.runtime.MutableIntState): Int = state.intValue

fun getIntStateC(state: androidx.compose.runtime.MutableIntState): Int = state.intValue

fun getBooleanStateAlt(state: androidx.compose.runtime.MutableState<Any?>): Boolean = state.value as Boolean

/**
 * Writing a snapshot state invalidates every composition that read it, so each call here can
 * trigger recomposition even when the value is the same Boolean type as before.
 */
fun setBooleanStateAlt(state: androidx.compose.runtime.MutableState<Any?>, value: Boolean) {
    state.value = value
}

fun setBooleanState(state: androidx.compose.runtime.MutableState<Any?>, value: Boolean) {
    state.value = value
}

fun getBooleanStateTwo(state: androidx.compose.runtime.MutableState<Any?>): Boolean = state.value as Boolean

fun setBooleanStateTwo(state: androidx.compose.runtime.MutableState<Any?>, value: Boolean) {
    state.value = value
}

fun getLongState(state: androidx.compose.runtime.MutableLongState): Long = state.longValue

/**
 * The cast fails with an exception if the state holds any other type, including null.
 */
fun getModelState(state: androidx.compose.runtime.MutableState<Any?>): PosterOptionsState = state.value as PosterOptionsState

/**
 * Same cast rule as above: the state must hold a ControlState.
 */
fun getUiStateObject(state: androidx.compose.runtime.MutableState<Any?>): ControlState = state.value as ControlState

/**
 * Accepts any Number and truncates toward zero, so a stored 2.9 reads as 2 and a Long beyond the
 * Int range wraps.
 */
fun getIntState(state: androidx.compose.runtime.MutableState<Any?>): Int = (state.value as Number).toInt()

/**
 * Emits one tab as a TV Card whose click runs onClick. The card's focus lives in a remembered
 * Boolean that the onFocusChanged callback writes and both the launched effect and the label
 * content read. Focus properties come from navigationEnabled and the two neighbor handles, and the
 * card registers focusHandle so other code can move focus to it. The restart lambda replays the
 * call with the same arguments when only this group is invalidated.
 */
fun EpisodeItemRow(title: String, selected: Boolean, navigationEnabled: Boolean, focusHandle: androidx.compose.ui.focus.FocusRequester, selectedFocusHandle: androidx.compose.ui.focus.FocusRequester?, firstNeighbor: androidx.compose.ui.focus.FocusRequester?, secondNeighbor: androidx.compose.ui.focus.FocusRequester?, onClick: () -> Unit, composer: androidx.compose.runtime.Composer?, changed: Int) {
    val composerImpl = composer as androidx.compose.runtime.Composer
    // This group is closed by endRestartGroup below on both the skip and the run path; an early
    // return between them would leave the composer's groups unbalanced.
    composerImpl.startRestartGroup(-2138073123)
    // Each parameter adds one of two bits: the higher one when the composer reports a change, the
    // lower when it does not. For example, a changed title adds 4 and an unchanged one adds 2.
    // onClick is compared with changedInstance, so a new lambda instance counts as a change even
    // when it behaves the same.
    val dirty = changed or ((if (composerImpl.changed(title)) 4 else 2) or
            (if (composerImpl.changed(selected)) 32 else 16) or
            (if (composerImpl.changed(navigationEnabled)) 256 else 128) or
            (if (composerImpl.changed(focusHandle)) 2048 else 1024) or
            (if (composerImpl.changed(selectedFocusHandle)) 16384 else 8192) or
            (if (composerImpl.changed(firstNeighbor)) 131072 else 65536) or
            (if (composerImpl.changed(secondNeighbor)) 1048576 else 524288) or
            (if (composerImpl.changedInstance(onClick)) 8388608 else 4194304))
    // When shouldExecute says nothing relevant changed, skipToGroupEnd keeps the previous output
    // and none of the remembered slots below are touched.
    if (!androidx.compose.runtime.bridge.shouldExecute(composerImpl, (dirty and 0x492493) != 4793490, dirty and 1)) {
        composerImpl.skipToGroupEnd()
    } else {
        // Remembered slots are read in call order, so the order of rememberedValue calls in this
        // branch must not change between recompositions. The focus flag starts false and survives
        // recomposition.
        var focusedSlot = composerImpl.rememberedValue()
        val empty = androidx.compose.runtime.Composer.Empty
        if (focusedSlot === empty) {
            focusedSlot = androidx.compose.runtime.mutableStateOf(false)
            composerImpl.updateRememberedValue(focusedSlot)
        }
        val focusedState = focusedSlot as androidx.compose.runtime.MutableState<Any?>
        val focusedValue = focusedState.value as Boolean
        // The effect block is rebuilt only when the selected bit reads 32 or the
        // selectedFocusHandle bit reads 16384, which by the mapping above are the changed values
        // for those two parameters.
        val effectInvalid = ((dirty and 0x70) == 32) or ((dirty and 0xe000) == 16384)
        var effectSlot = composerImpl.rememberedValue()
        if (effectInvalid || effectSlot === empty) {
            effectSlot = SelectedFocusEffect(selected, selectedFocusHandle, focusedState)
            composerImpl.updateRememberedValue(effectSlot)
        }
        // Keyed on the focus flag and selected, so the effect is cancelled and relaunched whenever
        // either of them flips.
        androidx.compose.runtime.bridge.EffectsBridge.LaunchedEffect(focusedValue, selected, effectSlot as Function2<*, *, *>, composerImpl, 0)
        val focusModifier = androidx.compose.ui.Modifier.focusRequester(focusHandle)
        // The focus rules are rebuilt when navigationEnabled, firstNeighbor or secondNeighbor
        // reports a change; otherwise the remembered rules object is reused.
        val rulesInvalid = ((dirty and 0x380) == 256) or ((dirty and 0x70000) == 131072) or
                ((dirty and 0x380000) == 1048576)
        var rulesSlot = composerImpl.rememberedValue()
        if (rulesInvalid || rulesSlot === empty) {
            rulesSlot = NeighborFocusRules(navigationEnabled, firstNeighbor, secondNeighbor, 1)
            composerImpl.updateRememberedValue(rulesSlot)
        }
        val rulesModifier = focusModifier.focusProperties(rulesSlot as androidx.compose.ui.focus.FocusProperties.() -> Unit)
        // The tracker is rebuilt only when onClick is a new instance. It is given the same
        // focusedState, so focus changes write into the flag read above.
        val clickInvalid = (dirty and 0x1c00000) == 8388608
        var trackerSlot = composerImpl.rememberedValue()
        if (clickInvalid || trackerSlot === empty) {
            trackerSlot = StateSyncCallback(onClick, focusedState as androidx.compose.runtime.MutableState<Boolean>, 0)
            composerImpl.updateRememberedValue(trackerSlot)
        }
        val modifier = rulesModifier.onFocusChanged(trackerSlot as (androidx.compose.ui.focus.FocusState) -> Unit)
        val transparent = androidx.compose.ui.graphics.bridge.Transparent
        // Both color arguments are Transparent, and the border below uses a Transparent stroke of
        // AppSpacing.borderWidth with AppRadius.medium corners.
        val colors = androidx.tv.material3.bridge.CardBridge.colors(transparent, transparent, composerImpl, 390, 58)
        val border = androidx.tv.material3.bridge.CardBridge.border(null, androidx.tv.material3.Border(androidx.compose.foundation.BorderStroke(AppSpacing.borderWidth, androidx.compose.ui.graphics.Color(transparent.toULong())), androidx.compose.foundation.shape.bridge.roundedCornerShape(AppRadius.medium.value)), composerImpl, 5)
        // A focusedScale of 1.03 grows the focused card by 3 percent. The label content is
        // remembered under a fixed key and reads selected, title and focusedState. The last mask
        // moves onClick's change bits into place: a changed onClick adds 8388608 to dirty, and
        // 8388608 shr 21 is 4, which the 0xe mask keeps.
        androidx.tv.material3.bridge.CardBridge.Card(onClick, modifier, null, null, colors, androidx.tv.material3.CardDefaults.scale(focusedScale = 1.03f), border, null,
            androidx.compose.runtime.internal.bridge.ComposableLambdaBridge.rememberComposableLambda(1431769427, true, TabLabelContent(selected, title, focusedState), composerImpl, 54), composerImpl,
            ((dirty shr 21) and 0xe) or 0x30000000, 396)
    }
    // When the composer returns a scope, the restarter is stored with the caller's original
    // changed value, so a restart recomputes the dirty bits from scratch.
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope(TabButtonRestarter(title, selected, navigationEnabled, focusHandle, selectedFocusHandle, firstNeighbor, secondNeighbor, onClick, changed))
    }
}

/**
 * Lays out a full-width column padded by AppSpacing.screenPadding with AppSpacing.itemGap between
 * children. The column holds one row of tab cards separated by "|" glyphs. Each card that is not
 * selected gets the selected tab's focus handle as its target, every card gets upFocus as its
 * first neighbor, and only the RATINGS card gets ratingsFocus.
 */
fun SectionTabRow(selectedKind: CastMoreLikeTab, tabs: List<PeopleTabItem>, navigationEnabled: Boolean, upFocus: androidx.compose.ui.focus.FocusRequester?, ratingsFocus: androidx.compose.ui.focus.FocusRequester?, onSelect: (CastMoreLikeTab) -> Unit, composer: androidx.compose.runtime.Composer?, changed: Int) {
    val composerImpl = composer as androidx.compose.runtime.Composer
    composerImpl.startRestartGroup(975601745)
    // selectedKind is compared by ordinal, so swapping in a different constant with the same
    // ordinal does not count as a change.
    val dirty = changed or (if (composerImpl.changed(selectedKind.ordinal)) 4 else 2) or (if (composerImpl.changed(tabs)) 32 else 16) or (if (composerImpl.changed(navigationEnabled)) 256 else 128) or (if (composerImpl.changed(upFocus)) 2048 else 1024) or (if (composerImpl.changedInstance(onSelect)) 131072 else 65536)
    if (!androidx.compose.runtime.bridge.shouldExecute(composerImpl, (dirty and 0x12493) != 74898, dirty and 1)) {
        composerImpl.skipToGroupEnd()
    } else {
        // The selected tab's focus handle, falling back to the first tab's
        var selectedFocus = tabs.first().focusRequester
        // tabs must not be empty: the first() call above throws NoSuchElementException on an empty
        // list. The loop stops at the first tab whose kind is selectedKind, so later duplicates
        // are ignored.
        val iterator = tabs.iterator()
        var tabItem: PeopleTabItem? = null
        while (iterator.hasNext()) {
            val candidate = iterator.next()
            if (candidate.tab === selectedKind) {
                tabItem = candidate
                break
            }
        }
        // If no tab matches, or the matching tab has no focus handle, the first tab's handle stays
        // as the target.
        if (tabItem != null) {
            val tabFocus = tabItem.focusRequester
            if (tabFocus != null) {
                selectedFocus = tabFocus
            }
        }
        val base = androidx.compose.ui.Modifier
        val widthModifier = base.fillMaxWidth(1.0f)
        val spacing = AppSpacing
        val horizontalPadding = spacing.screenPadding.value
        val paddedModifier = androidx.compose.foundation.layout.bridge.padding(widthModifier, horizontalPadding, 20f, horizontalPadding, 0.0f, 8)
        // Column children are spaced by AppSpacing.itemGap and aligned to the start edge.
        val columnPolicy = androidx.compose.foundation.layout.bridge.columnMeasurePolicy(androidx.compose.foundation.layout.bridge.spacedBy(spacing.itemGap.value), androidx.compose.ui.Alignment.Start, composerImpl, 0)
        val columnHash = androidx.compose.runtime.bridge.compositeKeyHashCode(composerImpl).hashCode()
        val columnLocals = composerImpl.currentCompositionLocalMap
        val columnModifier = androidx.compose.ui.bridge.materializeModifier(composerImpl, paddedModifier)
        val factory = androidx.compose.ui.node.bridge.Constructor
        // A node is created only while inserting; on recomposition the existing node is reused.
        // Each startReusableNode here is matched by one endNode at the end of the branch.
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(factory)
        } else {
            composerImpl.useNode()
        }
        val setPolicy = androidx.compose.ui.node.bridge.SetMeasurePolicy
        // Node properties are pushed in a fixed order: measure policy, composition locals, key
        // hash, a reconcile check, then the modifier.
        androidx.compose.runtime.bridge.updaterSet(composerImpl, columnPolicy, setPolicy)
        val setLocals = androidx.compose.ui.node.bridge.SetResolvedCompositionLocals
        androidx.compose.runtime.bridge.updaterSet(composerImpl, columnLocals, setLocals)
        val setHash = androidx.compose.ui.node.bridge.SetCompositeKeyHash
        androidx.compose.runtime.bridge.updaterSet(composerImpl, columnHash, setHash)
        val checkHash = androidx.compose.ui.node.bridge.ApplyOnDeactivatedNodeAssertion
        androidx.compose.runtime.bridge.updaterReconcile(composerImpl, checkHash)
        val setModifier = androidx.compose.ui.node.bridge.SetModifier
        androidx.compose.runtime.bridge.updaterSet(composerImpl, columnModifier, setModifier)
        // The row places its tabs from the start edge with top alignment.
        val rowPolicy = androidx.compose.foundation.layout.bridge.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Start, androidx.compose.ui.Alignment.Top, composerImpl, 48)
        val rowHash = androidx.compose.runtime.bridge.compositeKeyHashCode(composerImpl).hashCode()
        val rowLocals = composerImpl.currentCompositionLocalMap
        // RIGHT from the row's last tab stays in the row, as from a row's last card (it went up to the hero's actions).
        val endStop = base.focusProperties { onExit = { if (requestedFocusDirection == androidx.compose.ui.focus.FocusDirection.Right) cancelFocusChange() } }.focusGroup()
        // The row's modifier is the focus group with the exit rule above, so focus moves leaving
        // the row pass through that rule.
        val rowModifier = androidx.compose.ui.bridge.materializeModifier(composerImpl, endStop)
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(factory)
        } else {
            composerImpl.useNode()
        }
        androidx.compose.runtime.bridge.updaterSet(composerImpl, rowPolicy, setPolicy)
        androidx.compose.runtime.bridge.updaterSet(composerImpl, rowLocals, setLocals)
        androidx.compose.runtime.bridge.updaterSet(composerImpl, rowHash, setHash); androidx.compose.runtime.bridge.updaterReconcile(composerImpl, checkHash)
        androidx.compose.runtime.bridge.updaterSet(composerImpl, rowModifier, setModifier)
        // The loop body sits in its own replace group, and each branch of the separator check uses
        // a distinct group key. This keeps the slot table aligned whether or not a separator is
        // emitted.
        composerImpl.startReplaceGroup(-816185988)
        tabs.forEachIndexed { index, tab ->
            if (index > 0) {
                composerImpl.startReplaceGroup(543287292)
                // A separator is emitted before every tab except the first, so three tabs give two
                // separators. Each is drawn in labelSmall type using textPrimary at 45 percent
                // alpha.
                val separatorStyle = (androidx.compose.runtime.bridge.consume(composerImpl, androidx.compose.material3.bridge.TypographyBridge.getLocalTypography()) as androidx.compose.material3.Typography).labelSmall
                val separatorColor = androidx.compose.ui.graphics.bridge.copy((androidx.compose.runtime.bridge.consume(composerImpl, LocalAppColors) as AppColors).textPrimary.value.toLong(), 0.45f)
                androidx.compose.material3.bridge.TextBridge.Text("|", androidx.compose.foundation.layout.bridge.padding(base, 10f, 0.0f, 2), separatorColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, separatorStyle, composerImpl, 54, 0, 65528)
                composerImpl.endReplaceGroup()
            } else {
                composerImpl.startReplaceGroup(543580955)
                composerImpl.endReplaceGroup()
            }
            val label = tab.label
            val kind = tab.tab
            val isSelected = selectedKind === kind
            val tabFocus = tab.focusRequester
            // The selected tab gets null as its target, and every other tab points at
            // selectedFocus.
            val targetFocus = if (selectedKind !== kind) selectedFocus else null
            // Only the RATINGS tab gets ratingsFocus as its second neighbor; all other tabs get
            // null there.
            val ratingsNeighbor = if (kind === CastMoreLikeTab.RATINGS) ratingsFocus else null
            // The click lambda for each tab is remembered in the loop's slots and rebuilt when
            // onSelect or that tab changes.
            val clickInvalid = composerImpl.changed(onSelect) or composerImpl.changed(tab)
            var clickSlot = composerImpl.rememberedValue()
            if (clickInvalid || clickSlot === androidx.compose.runtime.Composer.Empty) {
                clickSlot = TaskRunner(onSelect, tab, 0)
                composerImpl.updateRememberedValue(clickSlot)
            }
            // Passing 0 as changed makes EpisodeItemRow compute every change bit itself.
            EpisodeItemRow(label, isSelected, navigationEnabled, tabFocus, targetFocus, upFocus, ratingsNeighbor, clickSlot as () -> Unit, composerImpl, 0)
        }
        // Closes the loop group, then the row node, then the column node, in reverse of their
        // opening order.
        composerImpl.endReplaceGroup(); composerImpl.endNode(); composerImpl.endNode()
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope(TabRowRestarter(selectedKind, tabs, navigationEnabled, upFocus, ratingsFocus, onSelect, changed))
    }
}

/**
 * Fills the available space with a black box and, when imageUrl has text, draws the image over it,
 * center-cropped. The image request is sized to the full screen in pixels. A null or blank URL
 * leaves only the black box.
 */
fun LoadImage(imageUrl: String?, composer: androidx.compose.runtime.Composer?, changed: Int) {
    val composerImpl = composer as androidx.compose.runtime.Composer
    composerImpl.startRestartGroup(2103803499)
    // The composer is asked about imageUrl only when the caller did not already supply its bits in
    // changed.
    val dirty = if ((changed and 6) == 0) (if (composerImpl.changed(imageUrl)) 4 else 2) or changed else changed
    if (!androidx.compose.runtime.bridge.shouldExecute(composerImpl, (dirty and 3) != 2, dirty and 1)) {
        composerImpl.skipToGroupEnd()
    } else {
        val fillAll: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier.fillMaxSize()
        val backgroundModifier = androidx.compose.foundation.bridge.background(fillAll, androidx.compose.ui.graphics.bridge.Black, androidx.compose.ui.graphics.RectangleShape)
        val boxPolicy = androidx.compose.foundation.layout.bridge.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.TopStart, false)
        val boxHash = androidx.compose.runtime.bridge.compositeKeyHashCode(composerImpl).hashCode()
        val boxLocals = composerImpl.currentCompositionLocalMap
        val boxModifier = androidx.compose.ui.bridge.materializeModifier(composerImpl, backgroundModifier)
        val factory = androidx.compose.ui.node.bridge.Constructor
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(factory)
        } else {
            composerImpl.useNode()
        }
        androidx.compose.runtime.bridge.updaterSet(composerImpl, boxPolicy, androidx.compose.ui.node.bridge.SetMeasurePolicy)
        androidx.compose.runtime.bridge.updaterSet(composerImpl, boxLocals, androidx.compose.ui.node.bridge.SetResolvedCompositionLocals)
        androidx.compose.runtime.bridge.updaterSet(composerImpl, boxHash, androidx.compose.ui.node.bridge.SetCompositeKeyHash)
        androidx.compose.runtime.bridge.updaterReconcile(composerImpl, androidx.compose.ui.node.bridge.ApplyOnDeactivatedNodeAssertion)
        androidx.compose.runtime.bridge.updaterSet(composerImpl, boxModifier, androidx.compose.ui.node.bridge.SetModifier)
        // isBlank also treats whitespace-only URLs such as "  " as missing.
        if (imageUrl == null || imageUrl.isBlank()) {
            composerImpl.startReplaceGroup(434567485)
            composerImpl.endReplaceGroup()
        } else {
            composerImpl.startReplaceGroup(433571889)
            val context = androidx.compose.runtime.bridge.consume(composerImpl, LocalContext) as Context
            val density = androidx.compose.runtime.bridge.consume(composerImpl, androidx.compose.ui.platform.LocalDensity) as androidx.compose.ui.unit.Density
            val configuration = androidx.compose.runtime.bridge.consume(composerImpl, LocalConfiguration) as Configuration
            val widthInvalid = composerImpl.changed(configuration) or composerImpl.changed(density)
            var widthSlot = composerImpl.rememberedValue()
            val empty = androidx.compose.runtime.Composer.Empty
            if (widthInvalid || widthSlot === empty) {
                // Converts the screen width from dp to pixels, so 960 dp at density 2.0 gives 1920
                // px. The value is recomputed only when the configuration or density changes.
                widthSlot = with(density) { androidx.compose.ui.unit.Dp(configuration.screenWidthDp.toFloat()).roundToPx() }
                composerImpl.updateRememberedValue(widthSlot)
            }
            val widthPx = (widthSlot as Number).toInt()
            val heightInvalid = composerImpl.changed(configuration) or composerImpl.changed(density)
            var heightSlot = composerImpl.rememberedValue()
            if (heightInvalid || heightSlot === empty) {
                heightSlot = with(density) { androidx.compose.ui.unit.Dp(configuration.screenHeightDp.toFloat()).roundToPx() }
                composerImpl.updateRememberedValue(heightSlot)
            }
            val heightPx = (heightSlot as Number).toInt()
            // The request is rebuilt when imageUrl's bit reads 4 (changed, per the mapping above)
            // or when the context or either pixel size changes. Otherwise the same request
            // instance is reused, so AsyncImage does not start a new load.
            val requestInvalid = ((dirty and 0xe) == 4) or composerImpl.changed(context) or
                    composerImpl.changed(widthPx) or composerImpl.changed(heightPx)
            var requestSlot = composerImpl.rememberedValue()
            if (requestInvalid || requestSlot === empty) {
                // Request sized to the screen in pixels
                val builder = coil3.request.ImageRequest.Builder(context)
                builder.data(imageUrl)
                // A zero-millisecond crossfade makes the image appear without a fade.
                builder.crossfade(0)
                // A fixed screen-sized target makes the decoded size independent of the box's
                // measured size.
                builder.size(widthPx, heightPx)
                requestSlot = builder.build()
                composerImpl.updateRememberedValue(requestSlot)
            }
            // ContentScale.Crop fills the box and crops any overflow around the center.
            coil3.compose.bridge.AsyncImageBridge.AsyncImage(requestSlot as coil3.request.ImageRequest, null, fillAll, null, null, androidx.compose.ui.Alignment.Center, androidx.compose.ui.layout.ContentScale.Crop, 0.0f, null, 0, false, composerImpl, 1769904, 0, 1944)
            composerImpl.endReplaceGroup()
        }
        composerImpl.endNode()
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope(BackdropRestarter(imageUrl, changed))
    }
}

/**
 * Returns true for a held-down DOWN repeat and otherwise depends on the remaining distance. While
 * later items are not visible yet, countRemainingEpisodes gives Int.MAX_VALUE and the result is
 * true. With no visible items, or when the last item already fits, it gives 0 and the result is
 * also true. Only a remaining distance of 1 to 200 px, for example 50, gives false.
 */
fun isNavigationKey(keyInput: android.view.KeyEvent, controller: CarouselController): Boolean {
    val keyCode = keyInput.keyCode
    // 19 and 20 are the D-pad up and down key codes
    if (keyCode != 19 && keyCode != 20) {
        return false
    }
    if (keyCode == 20 && keyInput.repeatCount > 0) {
        return true
    }
    val remaining = countRemainingEpisodes(controller)
    return !(remaining in 1..200)
}

/**
 * Suspends until the scroll finishes, so it must run in a coroutine, and a negative index does
 * nothing. If the target item is already first, only the offset difference is animated over 450
 * ms: with the current offset at 120 and a target of 40, it scrolls back by 80 px. A difference of
 * 1 px or less is ignored. Any other item is jumped to at once without animation.
 */
suspend fun seekToIndex(controller: CarouselController, index: Int, offset: Int) {
    if (index < 0) return
    val currentIndex = controller.firstVisibleItemIndex
    val currentOffset = controller.firstVisibleItemScrollOffset
    if (currentIndex == index) {
        val delta = (offset - currentOffset).toFloat()
        // Same item: animate only the remaining offset
        if (Math.abs(delta) > 1.0f) {
            controller.animateScrollBy(delta, tween(450, easing = AppMotion.easing.standard))
        }
        return
    }
    controller.scrollToItem(index, offset)
}

/**
 * Trims surrounding whitespace, so " a " gives "a", while null, empty or whitespace-only input
 * gives null.
 */
fun trimToNull(value: String?): String? = if (value == null || value.isBlank()) null else value.trim()

/**
 * True when episode is at or above the highest episode number among that season's videos. For a
 * season with episodes 1 to 8, both 8 and 9 give true. A null season or episode, or a season with
 * no numbered episodes, gives false.
 */
fun isLastEpisodeOfSeason(allVideos: List<Video>, season: Int?, episode: Int?): Boolean {
    if (season == null || episode == null) return false
    val seasonVideos = allVideos.filter { it.season == season }
    val lastEpisode = seasonVideos.mapNotNull { it.episode }.maxOrNull()
    return lastEpisode != null && episode >= lastEpisode
}

/**
 * Returns null at once for a non-series item with no videos. Otherwise the candidates are tried in
 * order: the video with the next-to-watch id, the video matching the next season and episode, the
 * behavior hints' default video (where a null available counts as available), then the first
 * episode of the season. A series with an empty videos list therefore falls through to
 * episodesForSeason.
 */
fun pickDefaultVideo(
    meta: Meta,
    watch: NextToWatch?,
    episodesForSeason: List<Video>,
): Video? {
    if (meta.type != ContentType.SERIES && meta.videos.isEmpty()) return null
    val byNextId = watch?.nextVideoId?.let { wanted ->
        meta.videos.firstOrNull { it.id == wanted }
    }
    val byEpisode = byNextId
        ?: if (watch?.nextSeason != null && watch.nextEpisode != null) {
            meta.videos.firstOrNull { v -> v.season == watch.nextSeason && v.episode == watch.nextEpisode }
        } else null
    val fromBehavior = byEpisode ?: meta.behaviorHints?.defaultVideoId?.let { id ->
        meta.videos.firstOrNull { it.id == id && it.available != false }
    }
    return fromBehavior ?: episodesForSeason.firstOrNull()
}

/**
 * Only seasons contained in availableSeasons count. A next season above the current one wins
 * first. Next, the fallback wins when preferHigherNextSeason is set and it is above the current
 * one. After that the order is current, next, then fallback, and the result is null if none is
 * available. Example: with seasons {1,2,3}, current 2, next null and fallback 3, the result is 3
 * when preferring higher and 2 otherwise.
 */
fun pickSeason(
    currentSeason: Int?,
    fallbackSeason: Int,
    nextSeason: Int?,
    availableSeasons: Collection<Int>,
    preferHigherNextSeason: Boolean,
): Int? {
    // A season missing from availableSeasons, such as a current season of 5 when only {1,2} exist,
    // is treated as null.
    val seasonFromNext = nextSeason?.takeIf { it in availableSeasons }
    val seasonFromCurrent = currentSeason?.takeIf { it in availableSeasons }
    val seasonFromFallback = fallbackSeason.takeIf { it in availableSeasons }

    if (
        seasonFromNext != null &&
        seasonFromCurrent != null &&
        seasonFromNext > seasonFromCurrent
    ) {
        return seasonFromNext
    }

    val preferredHigherSeason = if (
        preferHigherNextSeason &&
        seasonFromFallback != null &&
        seasonFromCurrent != null &&
        seasonFromFallback > seasonFromCurrent
    ) {
        seasonFromFallback
    } else {
        null
    }

    return preferredHigherSeason ?: seasonFromCurrent ?: seasonFromNext ?: seasonFromFallback
}

/**
 * Produces PendingSeasonAdvance, SeasonSelection, NoSelection or VideoSelection. It first decides
 * whether the selection moves on to nextVideoId, then whether a season change is pending, then
 * which season to show, and only when that season equals fallbackSeason does it pick a video from
 * episodesForSeason.
 */
fun resolveSelection(
    currentSeason: Int?,
    currentEpisode: Int?,
    fallbackSeason: Int,
    nextSeason: Int?,
    availableSeasons: Collection<Int>,
    allVideos: List<Video>,
    selectedVideoId: String?,
    episodesForSeason: List<Video>,
    nextVideoId: String?,
    progressVideoId: String?,
    preferHigherNextSeason: Boolean,
): SelectionResult {
    // The selection moves on to nextVideoId only when the selected video is the one
    // directly before it in season/episode order.
    val advancedVideoId = if (
        selectedVideoId != null &&
        nextVideoId != null &&
        selectedVideoId != nextVideoId
    ) {
        // Videos without a season or episode are left out of the order. With S1E3 selected and
        // S1E4 next, the selection advances; it also advances to S2E1 when S1E3 is the last
        // numbered episode of season 1 in the list.
        val sorted = allVideos
            .filter { it.season != null && it.episode != null }
            .sortedWith(compareBy({ it.season }, { it.episode }))
        val selectedIdx = sorted.indexOfFirst { it.id == selectedVideoId }
        val isSelectedJustBeforeNext = selectedIdx >= 0 &&
            selectedIdx + 1 < sorted.size &&
            sorted[selectedIdx + 1].id == nextVideoId
        if (isSelectedJustBeforeNext) nextVideoId else null
    } else {
        null
    }
    val effectiveVideoId = advancedVideoId ?: selectedVideoId

    // If the effective id is not in allVideos, the season and episode fall back to currentSeason
    // and currentEpisode.
    val selectedVideo = effectiveVideoId?.let { id -> allVideos.firstOrNull { it.id == id } }
    val selectedSeason = selectedVideo?.season ?: currentSeason
    val selectedEpisode = selectedVideo?.episode ?: currentEpisode
    // True only when both values exist and the next season lies before the current one.
    val seasonBeforeCurrent = nextSeason != null && currentSeason != null && nextSeason < currentSeason
    // Together with the first clause, the last clause leaves the next season either null or equal
    // to the current season. currentSeason must be non-null here, because the let only yields true
    // for a real season with a higher available season.
    val wouldAdvanceSeason =
        !seasonBeforeCurrent &&
            advancedVideoId == null &&
            isLastEpisodeOfSeason(allVideos, currentSeason, currentEpisode) &&
            currentSeason?.let { season -> availableSeasons.any { it > season } } == true &&
            (nextSeason == null || currentSeason == null || nextSeason <= currentSeason)
    // When preferHigherNextSeason is set, this early return is skipped and the later steps decide
    // instead.
    if (wouldAdvanceSeason && !preferHigherNextSeason) {
        return PendingSeasonAdvance
    }
    // True when the selected episode is the last of its season, which sends the season choice to
    // pickSeason instead of keeping the current season.
    val resetEpisodeSelection = isLastEpisodeOfSeason(
        allVideos,
        selectedSeason,
        selectedEpisode,
    )
    // An advanced selection uses its own season if that season is available. A kept selection that
    // is not a season's last episode uses the current season when it is available. Every other
    // case goes to pickSeason.
    val targetSeason = when {
        advancedVideoId != null -> selectedSeason?.takeIf { it in availableSeasons }
        selectedVideoId != null && !resetEpisodeSelection -> currentSeason?.takeIf { it in availableSeasons }
            ?: pickSeason(currentSeason, fallbackSeason, nextSeason, availableSeasons, preferHigherNextSeason)
        else -> pickSeason(currentSeason, fallbackSeason, nextSeason, availableSeasons, preferHigherNextSeason)
    }

    // A target season that differs from fallbackSeason is returned alone; no video is picked in
    // that case.
    if (targetSeason != null && targetSeason != fallbackSeason) {
        return SeasonSelection(targetSeason)
    }

    // NoSelection when episodesForSeason is empty, since pickVideoId then returns null.
    val targetVideoId = pickVideoId(effectiveVideoId, nextVideoId, episodesForSeason) ?: return NoSelection
    // A pick equal to progressVideoId also gives NoSelection.
    if (targetVideoId == progressVideoId) return NoSelection
    // Since wouldAdvanceSeason already implies the next season is not before the current one,
    // preferFirstEpisode reduces to !wouldAdvanceSeason. It can only be false here when
    // preferHigherNextSeason is set, because otherwise the pending advance returned earlier.
    return VideoSelection(targetVideoId, preferFirstEpisode = !wouldAdvanceSeason || seasonBeforeCurrent)
}

/**
 * The selected id wins if it is in the season's episodes, then the next id, then the first
 * episode. An empty list gives null.
 */
fun pickVideoId(
    selectedVideoId: String?,
    nextVideoId: String?,
    episodesForSeason: List<Video>,
): String? = when {
    selectedVideoId != null && episodesForSeason.any { it.id == selectedVideoId } -> selectedVideoId
    nextVideoId != null && episodesForSeason.any { it.id == nextVideoId } -> nextVideoId
    else -> episodesForSeason.firstOrNull()?.id
}

@Composable
fun Backdrop(
    logo: AddonLogo,
    backgroundLogo: AddonLogo?,
    title: String,
    subtitle: String,
    loading: Boolean,
    delayedContentReady: Boolean,
    hasProgress: Boolean,
    progressPercent: Int,
    progressPosition: Long,
    headerActions: @Composable RowScope.() -> Unit,
    detailActions: @Composable () -> Unit,
    onPrimaryClick: () -> Unit,
    isFocused: Boolean,
    scrim: HeroScrim,
    secondaryScrim: HeroScrim,
) {
    // The background logo is shown until the main logo has loaded.
    var showBackgroundLogo by remember(backgroundLogo, logo) { mutableStateOf(backgroundLogo != null) }

    // When loading, the backdrop fades to 0. When focused, it dims to 0.15. Otherwise it shows at
    // full alpha 1.
    val dimBackdrop = isFocused
    val visibleAlpha = 1f
    val dimAlpha = 0.15f
    val targetAlpha = when {
        loading -> 0f
        dimBackdrop -> dimAlpha
        else -> visibleAlpha
    }
    // The duration follows the current focus: dimming takes 300 ms, while un-dimming and loading
    // fades take 800 ms.
    val defaultDuration = if (dimBackdrop) 300 else 800

    // The scrim is hidden both while loading and while focused.
    val targetGradientAlpha = when {
        loading -> 0f
        dimBackdrop -> 0f
        else -> 1f
    }

    // When the target changes mid-animation, the animation continues from the current alpha toward
    // the new target.
    val backdropAlpha by animateFloatAsState(
        targetValue = targetAlpha,
        animationSpec = tween(defaultDuration),
        label = "backdropFade",
    )
    val gradientAlpha by animateFloatAsState(
        targetValue = targetGradientAlpha,
        animationSpec = tween(defaultDuration),
        label = "gradientFade",
    )

    Box(modifier = Modifier.fillMaxSize()) {
        // The background logo is drawn first, so the main logo covers it once both are visible.
        // The remember above resets it to visible whenever either logo changes.
        if (showBackgroundLogo && backgroundLogo != null) {
            AsyncImage(
                model = backgroundLogo,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                alignment = Alignment.TopEnd,
                contentScale = ContentScale.Crop,
                alpha = backdropAlpha,
            )
        }
        AsyncImage(
            model = logo,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            onSuccess = { showBackgroundLogo = false },
            alignment = Alignment.TopEnd,
            contentScale = ContentScale.Crop,
            alpha = backdropAlpha,
        )
        // Progress values are zeroed when hasProgress is false, so stale numbers never reach the
        // hero content.
        DetailHeroContent(
            title = title,
            subtitle = subtitle,
            loading = loading,
            delayedContentReady = delayedContentReady,
            onPrimaryClick = onPrimaryClick,
            progressPercent = if (hasProgress) progressPercent else 0,
            progressPosition = if (hasProgress) progressPosition else 0L,
            detailActions = detailActions,
            headerActions = headerActions,
            modifier = Modifier.fillMaxSize(),
        )
        // This empty box is added last, so its scrim is drawn over the images and the hero content
        // at gradientAlpha.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .drawBehind { scrim.draw(this, gradientAlpha) },
        )
    }
}

@Composable
fun DetailListsScreen(
    title: String,
    lists: List<com.sysalin.tv.domain.model.LibraryListTab>,
    listMemberships: Map<String, Boolean>,
    isLoading: Boolean,
    selectedListId: String?,
    onToggleList: (String) -> Unit,
    onCreateList: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Remembered, so the same requester survives recomposition and can be passed into the dialog
    // content.
    val focusRequester = remember { FocusRequester() }
    // Runs once when the screen enters composition, after the first composition is applied, so the
    // request goes to whatever node DetailListsContent attached the requester to.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }

    // The dialog is 500 dp wide, and its subtitle comes from string resources.
    app.ui.components.AppDialog(
        onDismiss = onDismiss,
        title = title,
        subtitle = stringResource(R.string.detail_lists_subtitle),
        width = androidx.compose.ui.unit.Dp(500f),
    ) {
        DetailListsContent(
            selectedListId = selectedListId,
            lists = lists,
            listMemberships = listMemberships,
            isLoading = isLoading,
            onToggleList = onToggleList,
            focusRequester = focusRequester,
            onCreateList = onCreateList,
        )
    }
}

/**
 * Saves the list's first visible index and offset as the position that checkAndLaunchFetch and
 * launchLoadIfReady later read.
 */
internal fun syncIndexes(controller: LazyListState, firstIndex: MutableIntState, secondIndex: MutableIntState) { controller.firstVisibleItemIndex.also { firstIndex.intValue = it }; controller.firstVisibleItemScrollOffset.also { secondIndex.intValue = it } }

/**
 * Sets the first index to -1, which marks that no position is saved, and clears every row field.
 * pending is read before it is cleared, so action runs only if a load was pending, and only after
 * all state is reset.
 */
internal fun resetAndInvoke(action: () -> Unit, firstIndex: MutableIntState, secondIndex: MutableIntState, pending: MutableState<Boolean>, row: MutableState<String?>, key: MutableState<String?>, label: MutableState<String?>, extra: MutableState<String?>, detail: MutableState<Int?>, section: MutableState<RowType2?>, sectionIndex: MutableIntState, sectionCount: MutableIntState, flag: MutableState<Boolean>) { firstIndex.intValue = -1; secondIndex.intValue = 0; val was = pending.value; row.value = null; key.value = null; label.value = null; extra.value = null; detail.value = null; section.value = null; sectionIndex.intValue = 0; sectionCount.intValue = 0; flag.value = false; pending.value = false; if (was) action() }

/**
 * Matching ignores case and surrounding whitespace, so " director " gives true; null becomes an
 * empty string and gives false.
 */
internal fun isCreatorOrDirectorOrWriter(name: String?): Boolean = name?.trim().orEmpty().let { n -> n.equals("Creator", true) || n.equals("Director", true) || n.equals("Writer", true) }

internal fun enableFlag(flag: MutableState<Boolean>) { flag.value = true }

internal fun isPendingFlag(flag: MutableState<Boolean>): Boolean = flag.value

internal fun isFlagSet(flag: MutableState<Boolean>): Boolean = flag.value

internal fun currentIndex(index: MutableIntState): Int = index.intValue

/**
 * Takes a read-only State, so any State<Boolean> can be passed here, not only a mutable one.
 */
internal fun isFlagOn(flag: State<Boolean>): Boolean = flag.value

internal fun readCount(count: MutableState<Int?>): Int? = count.value

// Picks the focus target for the row with the given key; the last tab of the cast/more-like row shares the collection target.
internal fun selectRowForKey(heroRef: FocusRequester, seasonTabsRef: FocusRequester, episodesRef: FocusRequester?, castMoreLikeTabsRef: FocusRequester, tab0Ref: FocusRequester, tab2Ref: FocusRequester, tab3Ref: FocusRequester, collectionRef: FocusRequester, tab1Ref: FocusRequester, comments: List<*>, reviewsRef: FocusRequester, commentsLoaded: Boolean, reviewsEmptyRef: FocusRequester, networksRef: FocusRequester, productionRef: FocusRequester, castOrMoreLikeTab: MutableState<CastMoreLikeTab>, rowKey: Any?): FocusRequester? = when (val key = rowKey as? String) {
    // A key that is not a String, including null, gets no focus target.
    null -> null
    "hero" -> heroRef
    "season_tabs" -> seasonTabsRef
    else -> when {
        // When the episode row has no handle, focus falls back to the season tabs.
        key.startsWith("episodes_") -> episodesRef ?: seasonTabsRef
        key == "cast_more_like_tabs" -> castMoreLikeTabsRef
        // Reads the selected tab's state, so callers observing this value track tab changes. A
        // CastMoreLikeTab constant with an ordinal above 4 reaches the throwing branch.
        key == "cast_or_more_like" -> when (castOrMoreLikeTab.value.ordinal) {
            0 -> tab0Ref
            1 -> tab1Ref
            2 -> tab2Ref
            3 -> tab3Ref
            4 -> collectionRef
            else -> throw NoWhenBranchMatchedException()
        }
        key == "collection_section" -> collectionRef
        // An empty comment list goes to the empty-state target only once loading has finished;
        // before that it still uses reviewsRef.
        key == "trakt_comments" -> if (comments.isEmpty() && commentsLoaded) reviewsEmptyRef else reviewsRef
        key == "networks" -> networksRef
        key == "production" -> productionRef
        else -> null
    }
}

internal fun isEnabledFlag(flag: MutableState<Boolean>): Boolean = flag.value

internal fun currentSection(section: MutableState<RowType2?>): RowType2? = section.value

/**
 * The new value comes first and the target state second, the reverse of setFlagValue.
 */
internal fun setIndex(index: Int, target: MutableIntState) { target.intValue = index }

internal fun getIndex(index: MutableIntState): Int = index.intValue

internal fun setFlagValue(flag: MutableState<Boolean>, value: Boolean) { flag.value = value }

/**
 * All three conditions must hold: not loading, a load pending, and a section set. pending is
 * cleared before the launch, so a repeat call cannot start a second load. The loader receives the
 * saved index and offset plus whether the section is COMPANY_OR_NETWORK.
 */
internal fun launchLoadIfReady(loading: Boolean, scope: CoroutineScope, pending: MutableState<Boolean>, section: MutableState<RowType2?>, firstIndex: MutableIntState, secondIndex: MutableIntState, controller: LazyListState, sectionIndex: MutableIntState, sectionCount: MutableIntState) { if (!loading && pending.value && section.value != null) { pending.value = false; scope.launch(block = CompanyCollectionLoader(firstIndex.intValue, secondIndex.intValue, section.value?.equals(RowType2.COMPANY_OR_NETWORK) == true, controller, sectionIndex, sectionCount)) } }

/**
 * Saves the scroll position, records whether the lifecycle is at least RESUMED, resets
 * sectionIndex to 0, marks the section as COLLECTION and keeps title in extra. The other row
 * fields are cleared.
 */
internal fun applyCollectionState(owner: LifecycleOwner, controller: LazyListState, firstIndex: MutableIntState, secondIndex: MutableIntState, resumed: MutableState<Boolean>, sectionIndex: MutableIntState, section: MutableState<RowType2?>, row: MutableState<String?>, key: MutableState<String?>, label: MutableState<String?>, extra: MutableState<String?>, detail: MutableState<Int?>, title: String) { syncIndexes(controller, firstIndex, secondIndex); resumed.value = owner.lifecycle.currentState.isAtLeast(androidx.lifecycle.Lifecycle.State.RESUMED); sectionIndex.intValue = 0; section.value = RowType2.COLLECTION; row.value = null; key.value = null; label.value = null; extra.value = title; detail.value = null }

/**
 * Like the collection variant, but it stores count in detail, clears extra and leaves sectionIndex
 * unchanged.
 */
internal fun applyCompanyState(owner: LifecycleOwner, controller: LazyListState, firstIndex: MutableIntState, secondIndex: MutableIntState, resumed: MutableState<Boolean>, section: MutableState<RowType2?>, row: MutableState<String?>, key: MutableState<String?>, label: MutableState<String?>, extra: MutableState<String?>, detail: MutableState<Int?>, count: Int) { syncIndexes(controller, firstIndex, secondIndex); resumed.value = owner.lifecycle.currentState.isAtLeast(androidx.lifecycle.Lifecycle.State.RESUMED); section.value = RowType2.COMPANY_OR_NETWORK; row.value = null; key.value = null; label.value = null; extra.value = null; detail.value = count }

/**
 * Does not save the scroll position. resumed is set only when hasFocus is true and the lifecycle
 * is at least RESUMED. The index resets to 0, title goes into label, and count is cleared along
 * with the other fields.
 */
internal fun applyEpisodeState(owner: LifecycleOwner, resumed: MutableState<Boolean>, index: MutableIntState, section: MutableState<RowType2?>, label: MutableState<String?>, key: MutableState<String?>, extra: MutableState<String?>, detail: MutableState<Int?>, count: MutableState<Int?>, title: String, hasFocus: Boolean) { resumed.value = hasFocus && owner.lifecycle.currentState.isAtLeast(androidx.lifecycle.Lifecycle.State.RESUMED); index.intValue = 0; section.value = RowType2.EPISODE; label.value = title; key.value = null; extra.value = null; detail.value = null; count.value = null }

/**
 * Neither saves the scroll position nor touches any index; it only marks the section as HERO and
 * clears the row fields.
 */
internal fun applyHeroState(owner: LifecycleOwner, resumed: MutableState<Boolean>, section: MutableState<RowType2?>, row: MutableState<String?>, key: MutableState<String?>, label: MutableState<String?>, extra: MutableState<String?>, detail: MutableState<Int?>) { resumed.value = owner.lifecycle.currentState.isAtLeast(androidx.lifecycle.Lifecycle.State.RESUMED); section.value = RowType2.HERO; row.value = null; key.value = null; label.value = null; extra.value = null; detail.value = null }

/**
 * Skipped only when navigator.isActive is true and navigator.count is 20. A negative firstIndex is
 * replaced by the controller's current values before scrolling.
 */
internal fun onLoadMore(navigator: StateHolder, scope: CoroutineScope, controller: LazyListState, firstIndex: MutableIntState, secondIndex: MutableIntState, section: MutableState<RowType2?>, fraction: Float) { if (!navigator.isActive || navigator.count != 20) { var f = fraction; if (firstIndex.intValue < 0) { firstIndex.intValue = controller.firstVisibleItemIndex; secondIndex.intValue = controller.firstVisibleItemScrollOffset }; if (section.value != RowType2.COMPANY_OR_NETWORK) { val y = countRemainingEpisodes(controller); if (f > 1f) { if (y != Int.MAX_VALUE) f = min(f, y.toFloat()) } else f = if (y in 1..200) y.toFloat() else 0f; if (f <= 1f) return; scope.launch(block = ScrollByAction(controller, f)) } } }

// Remaining distance past the end of the last visible item, or Int.MAX_VALUE while later items are not visible yet.
internal fun countRemainingEpisodes(controller: LazyListState): Int { val layout = controller.layoutInfo; val item = layout.visibleItemsInfo.lastOrNull() ?: return 0; val info = item as LazyListItemInfo; val loaded = (info.offset + info.size - layout.viewportEndOffset).coerceAtLeast(0); return if (info.index < layout.totalItemsCount - 1) Int.MAX_VALUE else loaded }

/**
 * Works only when a position is saved, and clears it to -1 first so the check runs once. A launch
 * follows only when the same item is still first and its offset moved by 1 to 200 px. Saved (5,
 * 300) and now (5, 420) gives a difference of 120 and launches. Now (5, 300) gives a difference of
 * 0, and a first index of 6 fails the index check, so neither launches.
 */
internal fun checkAndLaunchFetch(controller: LazyListState, scope: CoroutineScope, firstIndex: MutableIntState, secondIndex: MutableIntState) { val old = firstIndex.intValue; val oldSec = secondIndex.intValue; if (old >= 0) { firstIndex.intValue = -1; val first = controller.firstVisibleItemIndex; val diff = abs(controller.firstVisibleItemScrollOffset - oldSec); if (first == old && diff in 1..200) scope.launch(block = NavigatorScopeImpl(old, oldSec, controller)) } }
