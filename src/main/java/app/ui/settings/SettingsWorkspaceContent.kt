/*
 * Draws the settings workspace inside a BoxScope in one of two layouts, chosen by useTopTabs: a
 * horizontal tab row above an animated detail pane, or a fixed-width side rail beside a detail
 * pane. Each layout remembers, for its own lifetime, a state for the list container's layout
 * coordinates and a state for the highlighted entry's bounds. The list's item content receives
 * both states, and a rounded pill is drawn from the bounds behind the selected entry. The focus
 * and key handlers on the list and detail regions are given the caller's MutableState objects, so
 * list, detail pane and handlers all read and write the same selection, sub-page and focus state.
 * Each remembered object is rebuilt only on first composition or when the composer reports that
 * one of its listed inputs changed.
 */
package app.ui.settings

import androidx.compose.foundation.layout.offset
import app.coroutines.StateSetter
import com.sysalin.tv.domain.model.SettingsUiStyle
import lists.TabItemsContent
import offsets.AnimatedOffset
import pills.PillAlphaLayer
import selection.SectionSelectHandler
import app.ui.theme.AppColors
import app.ui.theme.AppSpacing
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalSettingsUiStyle
import transitions.SectionTransitionSpec
import kotlin.ranges.coerceAtMost
import kotlin.Unit
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.focusRestorer
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.foundation.background
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.onGloballyPositioned

/**
 * Keeps every input of the layout as a constructor property, so invoke needs only the scope, the
 * composer and the change flags. invoke expects its three arguments to be a BoxScope, a Composer
 * and an Int, in that order; any other type fails at the casts with ClassCastException. Several
 * MutableState values are cast to Boolean or to CatalogCategory? when read, so callers must keep
 * contentFocusState and listFocusedState holding a non-null Boolean.
 */
class SettingsWorkspaceContent(
        val contentFocusState: androidx.compose.runtime.MutableState<Any?>,
        val onSectionChange: () -> Unit,
        val onSectionOpen: () -> Unit,
        val selectedSectionState: androidx.compose.runtime.MutableState<Any?>,
        val useTopTabs: Boolean,
        val subPageState: androidx.compose.runtime.MutableState<Any?>,
        val previousSectionState: androidx.compose.runtime.MutableState<Any?>,
        val selectionVersion: androidx.compose.runtime.MutableLongState,
        val onRegionFocused: (CatalogCategory) -> Unit,
        val category: CatalogCategory,
        val listFocusRequester: androidx.compose.ui.focus.FocusRequester,
        val listState: androidx.compose.foundation.lazy.LazyListState,
        val entries: List<Any?>,
        val entryFocusRequesters: Map<Any?, Any?>,
        val lastFocusedEntryState: androidx.compose.runtime.MutableState<Any?>,
        val listFocusedState: androidx.compose.runtime.MutableState<Any?>,
        val listFocusIndexState: androidx.compose.runtime.MutableLongState,
        val itemFocusIndexState: androidx.compose.runtime.MutableLongState,
        val pendingFocusState: androidx.compose.runtime.MutableState<Any?>,
        val restoreFocusState: androidx.compose.runtime.MutableState<Any?>,
        val detailHasFocusState: androidx.compose.runtime.MutableState<Any?>,
        val isRtl: Boolean,
        val compactMode: Boolean,
        val settingValues: Map<Any?, Any?>,
        val actions: SettingsActions,
        val headerFocusRequester: androidx.compose.ui.focus.FocusRequester,
        val primaryFocusRequester: androidx.compose.ui.focus.FocusRequester,
        val secondaryFocusRequester: androidx.compose.ui.focus.FocusRequester,
        val tertiaryFocusRequester: androidx.compose.ui.focus.FocusRequester,
        val footerFocusRequester: androidx.compose.ui.focus.FocusRequester,
        val onPrimaryAction: () -> Unit,
        val onSecondaryAction: () -> Unit,
        val onTertiaryAction: () -> Unit,
        val onExtraAction: () -> Unit,
        val onFinalAction: () -> Unit,
        val focusManager: androidx.compose.ui.focus.FocusManager
) : Function3<Any?, Any?, Any?, Any?> {
    // Emits the column or row layout into the composer's current group and always returns Unit.
    // Every remember step below follows the same pattern: rememberedValue yields Composer.Empty
    // the first time a slot is reached, which creates and stores a new object. Because slots are
    // read in order, the sequence of rememberedValue calls inside each replace group must stay
    // fixed between compositions.
    override fun invoke(
            p1: Any?,
            p2: Any?,
            p3: Any?
    ): Any? {
        p1 as androidx.compose.foundation.layout.BoxScope
        val composer = p2 as androidx.compose.runtime.Composer
        val changed = p3 as Int
        // shouldCompose and the lowest change bit are passed to shouldExecute together, and the
        // body runs only when it returns true.
        val shouldCompose = (changed and 0x11) != 16
        val composerImpl = composer
        // When shouldExecute returns false, the else branch at the end calls skipToGroupEnd, and
        // the output of the previous composition is kept without running any of the layout code.
        if (androidx.compose.runtime.bridge.shouldExecute(composerImpl, shouldCompose, changed and 1)) {
            // Only these four inputs are compared. The subPageState, previousSectionState and
            // selectionVersion passed on to the handler are taken from whichever composition last
            // rebuilt it.
            val selectKeysChanged = composerImpl.changed(contentFocusState) or
                    composerImpl.changed(onSectionChange) or
                    composerImpl.changed(onSectionOpen) or
                    composerImpl.changed(selectedSectionState)
            var selectHandler = composerImpl.rememberedValue()
            val empty = androidx.compose.runtime.Composer.Empty
            // The handler is rebuilt when a key changed or the slot is still empty on first
            // composition; otherwise the stored instance is reused, so the list content keeps a
            // stable callback.
            if (selectKeysChanged || selectHandler === empty) {
                selectHandler = SectionSelectHandler(onSectionChange, onSectionOpen, contentFocusState, subPageState,
                        selectedSectionState, previousSectionState, selectionVersion)
                composerImpl.updateRememberedValue(selectHandler)
            }
            // onSectionSelected is handed to the items content of both layouts and is also one of
            // their remember keys, so a rebuilt select handler also rebuilds the items content.
            val onSectionSelected = selectHandler as Function1<Any?, Unit>
            // rectangleShape is used as the background shape of both pills; the rounding comes
            // from the clip applied just before it.
            val rectangleShape = androidx.compose.ui.graphics.RectangleShape
            val modifier = androidx.compose.ui.Modifier
            // The pill uses absolute top-left alignment, so the offset built from its measured
            // bounds is applied from the left edge even in RTL layouts. The layout boxes use
            // TopStart, which does mirror.
            val pillAlignment = androidx.compose.ui.AbsoluteAlignment.TopLeft
            val boxAlignment = androidx.compose.ui.Alignment.TopStart
            // Each layout opens its own replace group with a distinct key. Switching useTopTabs
            // therefore discards the other layout's remembered states instead of reusing its slots
            // with different types.
            if (useTopTabs) {
                // Tabs in a row above the detail pane
                composerImpl.startReplaceGroup(932616699)
                // containerCoordinatesState starts as null and is filled by the position callback
                // of the tabs box each time that box is placed. It is also handed to the tab items
                // content.
                var coordinatesValue = composerImpl.rememberedValue()
                if (coordinatesValue === empty) {
                    coordinatesValue = androidx.compose.runtime.mutableStateOf(null)
                    composerImpl.updateRememberedValue(coordinatesValue)
                }
                val containerCoordinatesState = coordinatesValue as androidx.compose.runtime.MutableState<Any?>
                // pillBoundsState starts as null, and no pill is drawn until it holds a Rect. Only
                // the tab items content is given this state, so it is the only writer in this
                // layout.
                var pillBoundsValue = composerImpl.rememberedValue()
                if (pillBoundsValue === empty) {
                    pillBoundsValue = androidx.compose.runtime.mutableStateOf(null)
                    composerImpl.updateRememberedValue(pillBoundsValue)
                }
                val pillBoundsState = pillBoundsValue as androidx.compose.runtime.MutableState<Any?>
                // density converts the animated pixel width and height of the pill into Dp for the
                // size modifier.
                val density = androidx.compose.runtime.bridge.consume(composerImpl, androidx.compose.ui.platform.LocalDensity) as androidx.compose.ui.unit.Density
                // scrollTargetState holds a CatalogCategory? and is shared by the key handler, the
                // tab items content and the launched effect. Its current value is the effect's
                // key.
                var scrollTargetValue = composerImpl.rememberedValue()
                if (scrollTargetValue === empty) {
                    scrollTargetValue = androidx.compose.runtime.mutableStateOf(null)
                    composerImpl.updateRememberedValue(scrollTargetValue)
                }
                val scrollTargetState = scrollTargetValue as androidx.compose.runtime.MutableState<Any?>
                // updateSection is rebuilt when the selected-section or content-focus state
                // changes. The subPageState it also receives is not a key.
                val updaterKeysChanged = composerImpl.changed(selectedSectionState) or composerImpl.changed(contentFocusState)
                var updaterValue = composerImpl.rememberedValue()
                if (updaterKeysChanged || updaterValue === empty) {
                    updaterValue = app.ui.SwitchLambda(selectedSectionState, subPageState, contentFocusState, 22)
                    composerImpl.updateRememberedValue(updaterValue)
                }
                val updateSection = updaterValue as Function1<Any?, Unit>
                // Reading scrollTargetState here subscribes this group to it, so each new target
                // recomposes and restarts the effect below.
                val scrollTarget = scrollTargetState.value as CatalogCategory?
                val effectKeyChanged = composerImpl.changed(updateSection)
                var effectValue = composerImpl.rememberedValue()
                if (effectKeyChanged || effectValue === empty) {
                    effectValue = SettingsEffect(8, updateSection, scrollTargetState, null)
                    composerImpl.updateRememberedValue(effectValue)
                }
                // LaunchedEffect cancels the running coroutine and starts the stored block again
                // whenever scrollTarget changes, including a change back to null.
                androidx.compose.runtime.bridge.EffectsBridge.LaunchedEffect(scrollTarget, effectValue as Function2<Any?, Any?, Any?>, composer, 0)
                val fillMaxSize: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier.fillMaxSize()
                val dimens = AppSpacing
                // The outer column puts the tabs box above the weighted detail box, separated by
                // sectionGap, with children aligned to the start edge.
                val columnPolicy = androidx.compose.foundation.layout.bridge.columnMeasurePolicy(androidx.compose.foundation.layout.bridge.spacedBy(AppSpacing.sectionGap.value), androidx.compose.ui.Alignment.Start, composer, 0)
                val columnKeyHash = androidx.compose.runtime.bridge.compositeKeyHashCode(composerImpl).hashCode()
                val columnLocals = composerImpl.currentCompositionLocalMap
                val columnModifier = androidx.compose.ui.bridge.materializeModifier(composer, fillMaxSize)
                val nodeFactory = androidx.compose.ui.node.bridge.Constructor
                // startReusableNode, then createNode while inserting or useNode when recomposing.
                // This opens the column's layout node, and a matching endNode must close it after
                // its children.
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                // Measure policy, composition locals, key hash and modifier are written to the
                // node on every composition. The same set of setters is reused for every node in
                // this layout.
                val setMeasurePolicy = androidx.compose.ui.node.bridge.SetMeasurePolicy
                androidx.compose.runtime.bridge.updaterSet(composer, columnPolicy, setMeasurePolicy)
                val setLocals = androidx.compose.ui.node.bridge.SetResolvedCompositionLocals
                androidx.compose.runtime.bridge.updaterSet(composer, columnLocals, setLocals)
                val setKeyHash = androidx.compose.ui.node.bridge.SetCompositeKeyHash
                androidx.compose.runtime.bridge.updaterSet(composer, columnKeyHash, setKeyHash)
                val applyKeyHash = androidx.compose.ui.node.bridge.ApplyOnDeactivatedNodeAssertion
                androidx.compose.runtime.bridge.updaterReconcile(composer, applyKeyHash)
                val setModifier = androidx.compose.ui.node.bridge.SetModifier
                androidx.compose.runtime.bridge.updaterSet(composer, columnModifier, setModifier)
                // The tabs box spans the full width. Its onGloballyPositioned callback stores the
                // box's LayoutCoordinates into containerCoordinatesState after each placement.
                val tabsWidth = modifier.fillMaxWidth(1.0f)
                var positionCallback = composerImpl.rememberedValue()
                // The position callback is remembered without keys, because the state it writes to
                // is itself remembered for the whole life of this group.
                if (positionCallback === empty) {
                    positionCallback = StateSetter(containerCoordinatesState, 27)
                    composerImpl.updateRememberedValue(positionCallback)
                }
                val tabsBox = tabsWidth.onGloballyPositioned(positionCallback as Function1<Any?, Unit>)
                val tabsBoxPolicy = androidx.compose.foundation.layout.bridge.maybeCachedBoxMeasurePolicy(boxAlignment, false)
                val tabsBoxKeyHash = androidx.compose.runtime.bridge.compositeKeyHashCode(composerImpl).hashCode()
                val tabsBoxLocals = composerImpl.currentCompositionLocalMap
                val tabsBoxModifier = androidx.compose.ui.bridge.materializeModifier(composer, tabsBox)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                androidx.compose.runtime.bridge.updaterSet(composer, tabsBoxPolicy, setMeasurePolicy)
                androidx.compose.runtime.bridge.updaterSet(composer, tabsBoxLocals, setLocals)
                androidx.compose.runtime.bridge.updaterSet(composer, tabsBoxKeyHash, setKeyHash)
                androidx.compose.runtime.bridge.updaterReconcile(composer, applyKeyHash)
                androidx.compose.runtime.bridge.updaterSet(composer, tabsBoxModifier, setModifier)
                // The pill reads pillBoundsState during composition, so every new Rect written by
                // the tab items recomposes this box.
                val pillBounds = pillBoundsState.value as androidx.compose.ui.geometry.Rect?
                if (pillBounds == null) {
                    // The null case still opens and closes an empty group, so the slot layout
                    // stays consistent when bounds first appear.
                    composerImpl.startReplaceGroup(408657988)
                    composerImpl.endReplaceGroup()
                } else {
                    // Highlight pill that follows the selected tab
                    composerImpl.startReplaceGroup(408657989)
                    // All four geometry animations share one 250 ms FastOutSlowIn tween, so the
                    // pill's position and size move together toward the new tab.
                    val pillSpec = androidx.compose.animation.core.tween<Float>(250, easing = androidx.compose.animation.core.FastOutSlowInEasing)
                    val pillLeft = androidx.compose.animation.core.bridge.AnimateAsStateBridge.animateFloatAsState(pillBounds.left, pillSpec, 0.01f, "pillLeft", null, composer, 3072, 20)
                    val pillTop = androidx.compose.animation.core.bridge.AnimateAsStateBridge.animateFloatAsState(pillBounds.top, pillSpec, 0.01f, "pillTop", null, composer, 3072, 20)
                    // Width and height are derived from the bounds rather than stored. Example: left
                    // = 40, right = 160 gives a width of 120, and top = 10, bottom = 50 gives a height of 40.
                    val pillWidth = androidx.compose.animation.core.bridge.AnimateAsStateBridge.animateFloatAsState(pillBounds.right - pillBounds.left, pillSpec, 0.01f, "pillWidth", null, composer, 3072, 20)
                    val pillHeight = androidx.compose.animation.core.bridge.AnimateAsStateBridge.animateFloatAsState(pillBounds.bottom - pillBounds.top, pillSpec, 0.01f, "pillHeight", null, composer, 3072, 20)
                    // The pill fades to 0 over 200 ms when the tab row loses focus and back to 1
                    // when it regains focus. It stays laid out at its bounds while invisible.
                    val pillAlpha = androidx.compose.animation.core.bridge.AnimateAsStateBridge.animateFloatAsState(if (listFocusedState.value as Boolean) 1.0f else 0.0f, androidx.compose.animation.core.tween<Float>(200), 0.01f, "pillAlpha", null, composer, 3120, 20)
                    val alignedPill = androidx.compose.foundation.layout.bridge.boxAlign(modifier, pillAlignment)
                    // The offset lambda is keyed on the State holders, not their values.
                    // animateFloatAsState keeps the same holder across recompositions, so a new
                    // AnimatedOffset is made only when a holder changes.
                    val offsetKeysChanged = composerImpl.changed(pillLeft) or composerImpl.changed(pillTop)
                    var offsetValue = composerImpl.rememberedValue()
                    if (offsetKeysChanged || offsetValue === empty) {
                        offsetValue = AnimatedOffset(pillLeft, pillTop, 3)
                        composerImpl.updateRememberedValue(offsetValue)
                    }
                    // The size reads the animated values during composition, so each animation
                    // frame recomposes here. Example: an animated width of 120 px at density 2.0
                    // gives a size of 60 dp.
                    val pillModifier = alignedPill.offset(offsetValue as androidx.compose.ui.unit.Density.() -> androidx.compose.ui.unit.IntOffset).size(with(density) { (pillWidth.value as Number).toFloat().toDp() }, with(density) { (pillHeight.value as Number).toFloat().toDp() })
                    val alphaKeyChanged = composerImpl.changed(pillAlpha)
                    var alphaValue = composerImpl.rememberedValue()
                    if (alphaKeyChanged || alphaValue === empty) {
                        alphaValue = PillAlphaLayer(pillAlpha, 12)
                        composerImpl.updateRememberedValue(alphaValue)
                    }
                    // The modifiers run in this order: alpha layer, then a clip to the rounded
                    // pill corners, then a fill with the theme's selectedContainer color. The clip
                    // comes first so that the rectangular background is drawn with rounded
                    // corners.
                    androidx.compose.foundation.layout.bridge.BoxBridge.Box((pillModifier.graphicsLayer(alphaValue as androidx.compose.ui.graphics.GraphicsLayerScope.() -> Unit).clip(androidx.compose.foundation.shape.bridge.roundedCornerShape(SettingsPillStyle.cornerRadius))).background((androidx.compose.runtime.bridge.consume(composerImpl, LocalAppColors) as AppColors).selectedContainer, rectangleShape), composer, 0)
                    composerImpl.endReplaceGroup()
                }
                // listFocusRequester lets other code move focus to the tab row. focusRestorer
                // sends re-entering focus back to the last focused child, and
                // FocusRequester.Default is the fallback when there is none.
                val tabsRowBase = modifier.focusRequester(listFocusRequester).focusRestorer(androidx.compose.ui.focus.FocusRequester.Default).fillMaxWidth(1.0f)
                // The handler is keyed on category.ordinal rather than on the category object, so
                // it is rebuilt only when the category value itself changes.
                val listFocusKeysChanged = composerImpl.changed(onRegionFocused) or composerImpl.changed(category.ordinal)
                var listFocusValue = composerImpl.rememberedValue()
                if (listFocusKeysChanged || listFocusValue === empty) {
                    listFocusValue = ListFocusChangeHandler(onRegionFocused, category, listFocusedState, listFocusIndexState, itemFocusIndexState, 1)
                    composerImpl.updateRememberedValue(listFocusValue)
                }
                // The focus handler receives listFocusedState, which the pill alpha reads, and two
                // index states, so focus changes on the row drive the pill fade.
                val tabsRowFocus = tabsRowBase.onFocusChanged(listFocusValue as (androidx.compose.ui.focus.FocusState) -> Unit)
                // A preview key handler sees key events before the focused tab does, and returning
                // true consumes the event before it reaches the tab. It can write
                // pendingFocusState, restoreFocusState and scrollTargetState.
                val keyKeysChanged = composerImpl.changed(updateSection) or composerImpl.changed(contentFocusState)
                var keyValue = composerImpl.rememberedValue()
                if (keyKeysChanged || keyValue === empty) {
                    keyValue = TabsKeyEventHandler(updateSection, itemFocusIndexState, pendingFocusState, restoreFocusState, scrollTargetState, contentFocusState)
                    composerImpl.updateRememberedValue(keyValue)
                }
                val tabsRow = tabsRowFocus.onPreviewKeyEvent(keyValue as (androidx.compose.ui.input.key.KeyEvent) -> Boolean)
                // Tabs are spaced by itemGap and centered horizontally, so a short tab list sits
                // in the middle of the row.
                val tabsArrangement = androidx.compose.foundation.layout.bridge.spacedBy(dimens.itemGap.value, androidx.compose.ui.Alignment.CenterHorizontally)
                val horizontalPadding = AppSpacing.screenPadding.value
                val verticalPadding = dimens.verticalPadding.value
                // PaddingValues takes start, top, end and bottom, so the row has screenPadding on
                // both sides and verticalPadding above and below.
                val tabsPadding = PaddingValues(Dp(horizontalPadding), Dp(verticalPadding), Dp(horizontalPadding), Dp(verticalPadding))
                // The remaining states passed to TabItemsContent are not keys.
                // containerCoordinatesState, pillBoundsState and scrollTargetState are remembered
                // in this group, so they keep the same instance.
                val itemsKeysChanged = composerImpl.changed(entries) or composerImpl.changed(selectedSectionState) or
                        composerImpl.changed(entryFocusRequesters) or composerImpl.changed(onSectionSelected) or composerImpl.changed(lastFocusedEntryState)
                var itemsValue = composerImpl.rememberedValue()
                if (itemsKeysChanged || itemsValue === empty) {
                    itemsValue = TabItemsContent(entries, entryFocusRequesters, onSectionSelected, lastFocusedEntryState, selectedSectionState,
                            restoreFocusState, scrollTargetState, containerCoordinatesState, pillBoundsState)
                    composerImpl.updateRememberedValue(itemsValue)
                }
                // The tab row scrolls with the caller's listState, which the side rail also uses,
                // so the scroll position is held outside this composable.
                androidx.compose.foundation.lazy.bridge.LazyDslBridge.LazyRow(tabsRow, listState, tabsPadding, false, tabsArrangement, null, null, false, null, itemsValue as Function1<Any?, Unit>, composer, 0, 488)
                // ListEdgeHints is drawn inside the tabs box after the row and reads the same
                // listState.
                ListEdgeHints.forRow(listState, null, composer, 6)
                // Closes the tabs box node that was opened before the pill and the row.
                composerImpl.endNode()
                if (!(1.0f > 0.0)) {
                    throw IllegalArgumentException("invalid weight; must be greater than zero")
                }
                // A weight of 1 with fill = true gives the detail box all the column height left
                // after the tabs and the section gap.
                val detailBase = androidx.compose.foundation.layout.bridge.layoutWeight(1.0f.coerceAtMost(Float.MAX_VALUE), true).fillMaxWidth(1.0f)
                // The detail focus handler is rebuilt when the content-focus state, the region
                // callback or the category ordinal changes. It writes detailHasFocusState and
                // contentFocusState.
                val detailFocusKeysChanged = composerImpl.changed(contentFocusState) or composerImpl.changed(onRegionFocused) or composerImpl.changed(category.ordinal)
                var detailFocusValue = composerImpl.rememberedValue()
                if (detailFocusKeysChanged || detailFocusValue === empty) {
                    detailFocusValue = DetailFocusChangeHandler(onRegionFocused, category, detailHasFocusState, contentFocusState, 1)
                    composerImpl.updateRememberedValue(detailFocusValue)
                }
                val detailBox = detailBase.onFocusChanged(detailFocusValue as (androidx.compose.ui.focus.FocusState) -> Unit)
                val detailBoxPolicy = androidx.compose.foundation.layout.bridge.maybeCachedBoxMeasurePolicy(boxAlignment, false)
                val detailBoxKeyHash = androidx.compose.runtime.bridge.compositeKeyHashCode(composerImpl).hashCode()
                val detailBoxLocals = composerImpl.currentCompositionLocalMap
                val detailBoxModifier = androidx.compose.ui.bridge.materializeModifier(composer, detailBox)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                androidx.compose.runtime.bridge.updaterSet(composer, detailBoxPolicy, setMeasurePolicy)
                androidx.compose.runtime.bridge.updaterSet(composer, detailBoxLocals, setLocals)
                androidx.compose.runtime.bridge.updaterSet(composer, detailBoxKeyHash, setKeyHash)
                androidx.compose.runtime.bridge.updaterReconcile(composer, applyKeyHash)
                androidx.compose.runtime.bridge.updaterSet(composer, detailBoxModifier, setModifier)
                // The selected section is read here, and AnimatedContent animates between detail
                // panes whenever it changes.
                val selectedSection = selectedSectionState.value as CatalogCategory?
                val transitionModifier = androidx.compose.foundation.layout.bridge.boxAlign(modifier,
                        androidx.compose.ui.Alignment.TopCenter).then(androidx.compose.ui.Modifier.fillMaxHeight()).widthIn(max = Dp(880.0f)).fillMaxWidth(1.0f)
                // The transition spec depends on the entries and on isRtl, so the slide direction
                // can follow entry order and layout direction. It is rebuilt when either changes.
                val transitionKeysChanged = composerImpl.changed(entries) or composerImpl.changed(isRtl)
                var transitionValue = composerImpl.rememberedValue()
                if (transitionKeysChanged || transitionValue === empty) {
                    transitionValue = SectionTransitionSpec(entries, isRtl)
                    composerImpl.updateRememberedValue(transitionValue)
                }
                // The content lambda receives each section value that AnimatedContent is showing.
                // SettingsDetailContent captures the focus requesters, actions and states that
                // every pane needs. The pane is capped at 880 dp wide and centered at the top of
                // the detail box.
                androidx.compose.animation.bridge.AnimatedContentBridge.AnimatedContent(selectedSection, transitionModifier, transitionValue as Function1<Any?, Any?>, null, "settingsDetailTransition", null,
                        androidx.compose.runtime.internal.bridge.ComposableLambdaBridge.rememberComposableLambda(445065131, true, SettingsDetailContent(compactMode, settingValues, actions, headerFocusRequester, primaryFocusRequester,
                        secondaryFocusRequester, tertiaryFocusRequester, footerFocusRequester, onPrimaryAction, onSecondaryAction,
                        onTertiaryAction, onSectionChange, onExtraAction, onFinalAction, contentFocusState, subPageState), composer, 54),
                        composer, 1597440, 40)
                // The nodes close in reverse order of opening: detail box, then column, then this
                // layout's replace group.
                composerImpl.endNode()
                composerImpl.endNode()
                composerImpl.endReplaceGroup()
            } else {
                // Side rail next to the detail pane
                composerImpl.startReplaceGroup(945343470)
                // The side rail draws a pill only when LocalSettingsUiStyle is ZEN. A null style
                // counts as not ZEN.
                val isZen = (androidx.compose.runtime.bridge.consume(composerImpl, LocalSettingsUiStyle) as SettingsUiStyle?) == SettingsUiStyle.ZEN
                // These states are separate from those of the tab layout because they live in this
                // branch's own group, and they start as null in the same way.
                var coordinatesValue = composerImpl.rememberedValue()
                if (coordinatesValue === empty) {
                    coordinatesValue = androidx.compose.runtime.mutableStateOf(null)
                    composerImpl.updateRememberedValue(coordinatesValue)
                }
                val containerCoordinatesState = coordinatesValue as androidx.compose.runtime.MutableState<Any?>
                var pillBoundsValue = composerImpl.rememberedValue()
                if (pillBoundsValue === empty) {
                    pillBoundsValue = androidx.compose.runtime.mutableStateOf(null)
                    composerImpl.updateRememberedValue(pillBoundsValue)
                }
                val pillBoundsState = pillBoundsValue as androidx.compose.runtime.MutableState<Any?>
                val density = androidx.compose.runtime.bridge.consume(composerImpl, androidx.compose.ui.platform.LocalDensity) as androidx.compose.ui.unit.Density
                val fillMaxSize: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier.fillMaxSize()
                // The outer row puts the rail beside the weighted detail box, separated by
                // sectionGap, with both aligned to the top.
                val rowPolicy = androidx.compose.foundation.layout.bridge.rowMeasurePolicy(androidx.compose.foundation.layout.bridge.spacedBy(AppSpacing.sectionGap.value), androidx.compose.ui.Alignment.Top, composer, 0)
                val rowKeyHash = androidx.compose.runtime.bridge.compositeKeyHashCode(composerImpl).hashCode()
                val rowLocals = composerImpl.currentCompositionLocalMap
                val rowModifier = androidx.compose.ui.bridge.materializeModifier(composer, fillMaxSize)
                val nodeFactory = androidx.compose.ui.node.bridge.Constructor
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                val setMeasurePolicy = androidx.compose.ui.node.bridge.SetMeasurePolicy
                androidx.compose.runtime.bridge.updaterSet(composer, rowPolicy, setMeasurePolicy)
                val setLocals = androidx.compose.ui.node.bridge.SetResolvedCompositionLocals
                androidx.compose.runtime.bridge.updaterSet(composer, rowLocals, setLocals)
                val setKeyHash = androidx.compose.ui.node.bridge.SetCompositeKeyHash
                androidx.compose.runtime.bridge.updaterSet(composer, rowKeyHash, setKeyHash)
                val applyKeyHash = androidx.compose.ui.node.bridge.ApplyOnDeactivatedNodeAssertion
                androidx.compose.runtime.bridge.updaterReconcile(composer, applyKeyHash)
                val setModifier = androidx.compose.ui.node.bridge.SetModifier
                androidx.compose.runtime.bridge.updaterSet(composer, rowModifier, setModifier)
                // The rail has a fixed width of 220 dp and spans the full height. Its coordinates
                // are stored after each placement in the same way as the tabs box.
                val railWidth = modifier.width(Dp(220.0f))
                val fillMaxHeight: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier.fillMaxHeight()
                val railBase = railWidth.then(fillMaxHeight)
                var positionCallback = composerImpl.rememberedValue()
                if (positionCallback === empty) {
                    positionCallback = StateSetter(containerCoordinatesState, 29)
                    composerImpl.updateRememberedValue(positionCallback)
                }
                val railBox = railBase.onGloballyPositioned(positionCallback as Function1<Any?, Unit>)
                val railBoxPolicy = androidx.compose.foundation.layout.bridge.maybeCachedBoxMeasurePolicy(boxAlignment, false)
                val railBoxKeyHash = androidx.compose.runtime.bridge.compositeKeyHashCode(composerImpl).hashCode()
                val railBoxLocals = composerImpl.currentCompositionLocalMap
                val railBoxModifier = androidx.compose.ui.bridge.materializeModifier(composer, railBox)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                androidx.compose.runtime.bridge.updaterSet(composer, railBoxPolicy, setMeasurePolicy)
                androidx.compose.runtime.bridge.updaterSet(composer, railBoxLocals, setLocals)
                androidx.compose.runtime.bridge.updaterSet(composer, railBoxKeyHash, setKeyHash)
                androidx.compose.runtime.bridge.updaterReconcile(composer, applyKeyHash)
                androidx.compose.runtime.bridge.updaterSet(composer, railBoxModifier, setModifier)
                // Both the non-ZEN case and the null-bounds case open empty groups, so the pill's
                // slots are only used while ZEN style is active and bounds exist.
                if (isZen) {
                    composerImpl.startReplaceGroup(1150046849)
                    val pillBounds = pillBoundsState.value as androidx.compose.ui.geometry.Rect?
                    if (pillBounds == null) {
                        composerImpl.startReplaceGroup(1291713952)
                        composerImpl.endReplaceGroup()
                    } else {
                        // Highlight pill that follows the selected rail entry
                        composerImpl.startReplaceGroup(1291713953)
                        // Only the top edge animates here, over 220 ms. The left edge and the size
                        // are taken straight from the bounds, so changes to them show at once.
                        val railPillTop = androidx.compose.animation.core.bridge.AnimateAsStateBridge.animateFloatAsState(pillBounds.top, androidx.compose.animation.core.tween<Float>(220, easing = androidx.compose.animation.core.FastOutSlowInEasing), 0.01f, "railPillTop", null, composer, 3072, 20)
                        // As with the tabs, the rail pill fades to 0 over 200 ms when the rail
                        // list loses focus.
                        val railPillAlpha = androidx.compose.animation.core.bridge.AnimateAsStateBridge.animateFloatAsState(if (listFocusedState.value as Boolean) 1.0f else 0.0f, androidx.compose.animation.core.tween<Float>(200), 0.01f, "railPillAlpha", null, composer, 3120, 20)
                        val alignedPill = androidx.compose.foundation.layout.bridge.boxAlign(modifier, pillAlignment)
                        // This offset is keyed on the Rect value as well as the animated top, so
                        // any change in bounds rebuilds RailPillOffset with the new Rect.
                        val offsetKeysChanged = composerImpl.changed(pillBounds) or composerImpl.changed(railPillTop)
                        var offsetValue = composerImpl.rememberedValue()
                        if (offsetKeysChanged || offsetValue === empty) {
                            offsetValue = RailPillOffset(pillBounds, railPillTop)
                            composerImpl.updateRememberedValue(offsetValue)
                        }
                        // The size comes straight from the bounds. Example: left = 0 and right =
                        // 440 at density 2.0 give a width of 220 dp.
                        val pillModifier = alignedPill.offset(offsetValue as androidx.compose.ui.unit.Density.() -> androidx.compose.ui.unit.IntOffset).size(with(density) { (pillBounds.right - pillBounds.left).toDp() }, with(density) { (pillBounds.bottom - pillBounds.top).toDp() })
                        val alphaKeyChanged = composerImpl.changed(railPillAlpha)
                        var alphaValue = composerImpl.rememberedValue()
                        if (alphaKeyChanged || alphaValue === empty) {
                            alphaValue = PillAlphaLayer(railPillAlpha, 11)
                            composerImpl.updateRememberedValue(alphaValue)
                        }
                        // The rail pill uses SettingsPillStyle's shape and color instead of the
                        // theme's selectedContainer, with the same alpha-then-clip-then-background
                        // order.
                        androidx.compose.foundation.layout.bridge.BoxBridge.Box((pillModifier.graphicsLayer(alphaValue as androidx.compose.ui.graphics.GraphicsLayerScope.() -> Unit).clip(SettingsPillStyle.shape)).background(SettingsPillStyle.color(composer), rectangleShape), composer, 0)
                        composerImpl.endReplaceGroup()
                    }
                    composerImpl.endReplaceGroup()
                } else {
                    composerImpl.startReplaceGroup(1293104241)
                    composerImpl.endReplaceGroup()
                }
                // The rail list fills the rail box. It shares listFocusRequester and focusRestorer
                // with the tab row, so outside code focuses whichever layout is shown.
                val railListBase = modifier.focusRequester(listFocusRequester).focusRestorer(androidx.compose.ui.focus.FocusRequester.Default).then(fillMaxSize)
                val listFocusKeysChanged = composerImpl.changed(onRegionFocused) or composerImpl.changed(category.ordinal)
                var listFocusValue = composerImpl.rememberedValue()
                if (listFocusKeysChanged || listFocusValue === empty) {
                    listFocusValue = ListFocusChangeHandler(onRegionFocused, category, listFocusedState, listFocusIndexState, itemFocusIndexState, 0)
                    composerImpl.updateRememberedValue(listFocusValue)
                }
                val railListFocus = railListBase.onFocusChanged(listFocusValue as (androidx.compose.ui.focus.FocusState) -> Unit)
                // The rail key handler is keyed on isRtl and contentFocusState. Unlike the tab
                // handler, it gets no updateSection and no scroll target.
                val keyKeysChanged = composerImpl.changed(isRtl) or composerImpl.changed(contentFocusState)
                var keyValue = composerImpl.rememberedValue()
                if (keyKeysChanged || keyValue === empty) {
                    keyValue = RailKeyEventHandler(isRtl, itemFocusIndexState, pendingFocusState, restoreFocusState, contentFocusState)
                    composerImpl.updateRememberedValue(keyValue)
                }
                val railList = railListFocus.onPreviewKeyEvent(keyValue as (androidx.compose.ui.input.key.KeyEvent) -> Boolean)
                // Rail entries are stacked from the top with fixed 10 dp gaps.
                val railArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(androidx.compose.ui.unit.Dp(10.0f), androidx.compose.ui.Alignment.Top)
                // isZen is a key here, so switching style rebuilds the rail items as well as
                // toggling the pill.
                val itemsKeysChanged = composerImpl.changed(entries) or composerImpl.changed(selectedSectionState) or
                        composerImpl.changed(entryFocusRequesters) or composerImpl.changed(isZen) or composerImpl.changed(onSectionSelected) or
                        composerImpl.changed(lastFocusedEntryState)
                var itemsValue = composerImpl.rememberedValue()
                if (itemsKeysChanged || itemsValue === empty) {
                    itemsValue = RailItemsContent(entries, entryFocusRequesters, isZen, onSectionSelected, lastFocusedEntryState,
                            selectedSectionState, containerCoordinatesState, pillBoundsState, restoreFocusState)
                    composerImpl.updateRememberedValue(itemsValue)
                }
                // The rail column has no content padding and scrolls with the same listState as
                // the tab row.
                androidx.compose.foundation.lazy.bridge.LazyDslBridge.LazyColumn(railList, listState, null, false, railArrangement, null, null, false, null, itemsValue as Function1<Any?, Unit>, composer, 24576, 492)
                ListEdgeHints.forColumn(listState, null, composer, 6)
                composerImpl.endNode()
                if (!(1.0f > 0.0)) {
                    throw IllegalArgumentException("invalid weight; must be greater than zero")
                }
                // The detail box takes all the row width left after the 220 dp rail and the
                // section gap, at full height.
                val detailBase = androidx.compose.foundation.layout.bridge.layoutWeight(1.0f.coerceAtMost(Float.MAX_VALUE), true).then(fillMaxHeight)
                val rtlChanged = composerImpl.changed(isRtl)
                val manager = focusManager
                // changedInstance compares the focus manager by identity, so the key handler is
                // rebuilt whenever a different FocusManager object is passed.
                val detailKeyKeysChanged = rtlChanged or composerImpl.changedInstance(manager) or composerImpl.changed(contentFocusState) or
                        composerImpl.changed(onRegionFocused) or composerImpl.changed(category.ordinal)
                var detailKeyValue = composerImpl.rememberedValue()
                if (detailKeyKeysChanged || detailKeyValue === empty) {
                    detailKeyValue = DetailKeyEventHandler(isRtl, manager, onRegionFocused, category, contentFocusState)
                    composerImpl.updateRememberedValue(detailKeyValue)
                }
                // onKeyEvent runs after the focused child in the detail pane has seen the event,
                // so this handler only gets keys that the child did not consume.
                val detailKeys = detailBase.onKeyEvent(detailKeyValue as (androidx.compose.ui.input.key.KeyEvent) -> Boolean)
                val detailFocusKeysChanged = composerImpl.changed(contentFocusState) or composerImpl.changed(onRegionFocused) or composerImpl.changed(category.ordinal)
                var detailFocusValue = composerImpl.rememberedValue()
                if (detailFocusKeysChanged || detailFocusValue === empty) {
                    detailFocusValue = DetailFocusChangeHandler(onRegionFocused, category, detailHasFocusState, contentFocusState, 0)
                    composerImpl.updateRememberedValue(detailFocusValue)
                }
                val detailBox = detailKeys.onFocusChanged(detailFocusValue as (androidx.compose.ui.focus.FocusState) -> Unit)
                val detailBoxPolicy = androidx.compose.foundation.layout.bridge.maybeCachedBoxMeasurePolicy(boxAlignment, false)
                val detailBoxKeyHash = androidx.compose.runtime.bridge.compositeKeyHashCode(composerImpl).hashCode()
                val detailBoxLocals = composerImpl.currentCompositionLocalMap
                val detailBoxModifier = androidx.compose.ui.bridge.materializeModifier(composer, detailBox)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                androidx.compose.runtime.bridge.updaterSet(composer, detailBoxPolicy, setMeasurePolicy)
                androidx.compose.runtime.bridge.updaterSet(composer, detailBoxLocals, setLocals)
                androidx.compose.runtime.bridge.updaterSet(composer, detailBoxKeyHash, setKeyHash)
                androidx.compose.runtime.bridge.updaterReconcile(composer, applyKeyHash)
                androidx.compose.runtime.bridge.updaterSet(composer, detailBoxModifier, setModifier)
                val selectedSection = selectedSectionState.value as CatalogCategory?
                val contentFocused = contentFocusState.value as Boolean
                val subPage = subPageState.value as SectionTab?
                var subPageSetter = composerImpl.rememberedValue()
                if (subPageSetter === empty) {
                    subPageSetter = StateSetter(subPageState, 26)
                    composerImpl.updateRememberedValue(subPageSetter)
                }
                // In the rail layout, the detail pane switches sections directly, without an
                // AnimatedContent transition. It is given the current sub page and a setter to
                // change it.
                SettingsDetailPane.show(selectedSection, compactMode, contentFocused, settingValues, actions, subPage,
                        subPageSetter as Function1<Any?, Unit>, headerFocusRequester, primaryFocusRequester, secondaryFocusRequester,
                        tertiaryFocusRequester, footerFocusRequester, onPrimaryAction, onSecondaryAction, onTertiaryAction,
                        onSectionChange, onExtraAction, onFinalAction, composer, 920161280)
                // Closes the detail box and the row, then this layout's replace group, in reverse
                // of the order they were opened.
                composerImpl.endNode()
                composerImpl.endNode()
                composerImpl.endReplaceGroup()
            }
        } else {
            // Skipping keeps every remembered object and node from the previous composition
            // unchanged.
            composerImpl.skipToGroupEnd()
        }
        return Unit
    }
}
