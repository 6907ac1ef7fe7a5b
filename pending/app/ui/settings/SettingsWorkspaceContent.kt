package app.ui.settings

import androidx.compose.foundation.layout.FillElement
import callbacks.StateSetter
import com.sysalin.tv.domain.model.SettingsUiStyle
import lists.SectionStateUpdater
import lists.TabItemsContent
import offsets.AnimatedOffset
import pills.PillAlphaLayer
import selection.SectionSelectHandler
import theme.SettingsColors
import theme.SettingsDimensHolder
import theme.SettingsLocals
import transitions.SectionTransitionSpec
import kotlin.ranges.coerceAtMost
import kotlin.Unit

/**
 * Settings workspace body, laid out either as a row of top tabs above the detail pane or as a side
 * rail beside it, depending on useTopTabs. The two layouts share the section-select handler and
 * the list, focus and detail state passed in here.
 */
class SettingsWorkspaceContent(
        val contentFocusState: g1.k1_2,
        val onSectionChange: () -> Unit,
        val onSectionOpen: () -> Unit,
        val selectedSectionState: g1.k1_2,
        val useTopTabs: Boolean,
        val subPageState: g1.k1_2,
        val previousSectionState: g1.k1_2,
        val selectionVersion: g1.t1_2,
        val onRegionFocused: (SettingsCategory) -> Unit,
        val category: SettingsCategory,
        val listFocusRequester: b2.a0_2,
        val listState: g0.e0_2,
        val entries: List<Any?>,
        val entryFocusRequesters: Map<Any?, Any?>,
        val lastFocusedEntryState: g1.k1_2,
        val listFocusedState: g1.k1_2,
        val listFocusIndexState: g1.t1_2,
        val itemFocusIndexState: g1.t1_2,
        val pendingFocusState: g1.k1_2,
        val restoreFocusState: g1.k1_2,
        val detailHasFocusState: g1.k1_2,
        val isRtl: Boolean,
        val compactMode: Boolean,
        val settingValues: Map<Any?, Any?>,
        val actions: SettingsActions,
        val headerFocusRequester: b2.a0_2,
        val primaryFocusRequester: b2.a0_2,
        val secondaryFocusRequester: b2.a0_2,
        val tertiaryFocusRequester: b2.a0_2,
        val footerFocusRequester: b2.a0_2,
        val onPrimaryAction: () -> Unit,
        val onSecondaryAction: () -> Unit,
        val onTertiaryAction: () -> Unit,
        val onExtraAction: () -> Unit,
        val onFinalAction: () -> Unit,
        val focusManager: b2.m_2
) : Function3<Any?, Any?, Any?, Any?> {
    // Takes three untyped arguments and casts each one. A wrong type in any slot fails the cast
    // before anything is laid out. It always returns Unit.
    override fun invoke(
            p1: Any?,
            p2: Any?,
            p3: Any?
    ): Any? {
        // p1 is only checked by the cast and never used after that.
        p1 as e0.u_2
        val composer = p2 as g1.o_2
        val changed = p3 as Int
        // Worked values: changed = 0x10 gives 0x10 & 0x11 = 16, so shouldCompose is false. Both
        // 0x11 (17) and 0 differ from 16, so they give true.
        val shouldCompose = (changed and 0x11) != 16
        val composerImpl = composer as g1.l0_2
        // When this check fails, nothing below runs and only the call in the final else branch is
        // made.
        if (composerImpl.U(changed and 1, shouldCompose)) {
            val selectKeysChanged = composerImpl.f(contentFocusState) or
                    composerImpl.f(onSectionChange) or
                    composerImpl.f(onSectionOpen) or
                    composerImpl.f(selectedSectionState)
            // The handler is rebuilt only when one of the four listed inputs reports a change or
            // the slot is still empty. subPageState, previousSectionState and selectionVersion are
            // passed to it but are not keys, so the handler keeps the holders it was built with.
            var selectHandler = composerImpl.R()
            val empty = g1.n_2.a
            if (selectKeysChanged || selectHandler === empty) {
                selectHandler = SectionSelectHandler(onSectionChange, onSectionOpen, contentFocusState, subPageState,
                        selectedSectionState, previousSectionState, selectionVersion)
                composerImpl.o0(selectHandler)
            }
            // Both layouts use this handler, and both list it as a key for their items content.
            val onSectionSelected = selectHandler as Function1<Any?, Unit>
            val rectangleShape = d2.g0_2.b
            val modifier = w1.n_2.b
            val pillAlignment = w1.a_2.a
            val boxScope = e0.v_2.a
            val boxAlignment = w1.b_2.a
            if (useTopTabs) {
                // Tabs in a row above the detail pane
                composerImpl.d0(932616699)
                // The coordinates and pill-bounds holders start as null and are created only while
                // the slot is empty. Changes to the inputs never replace them, so anything written
                // into them survives recomposition.
                var coordinatesValue = composerImpl.R()
                if (coordinatesValue === empty) {
                    coordinatesValue = g1.i_2.s(null)
                    composerImpl.o0(coordinatesValue)
                }
                val containerCoordinatesState = coordinatesValue as g1.k1_2
                var pillBoundsValue = composerImpl.R()
                if (pillBoundsValue === empty) {
                    pillBoundsValue = g1.i_2.s(null)
                    composerImpl.o0(pillBoundsValue)
                }
                val pillBoundsState = pillBoundsValue as g1.k1_2
                // The animated pill sizes are plain floats, and density converts them when the
                // size modifier is built.
                val density = composerImpl.j(x2.l1_2.h) as t3.c_2
                var scrollTargetValue = composerImpl.R()
                if (scrollTargetValue === empty) {
                    scrollTargetValue = g1.i_2.s(null)
                    composerImpl.o0(scrollTargetValue)
                }
                val scrollTargetState = scrollTargetValue as g1.k1_2
                // The updater is keyed on only these two states. subPageState is captured at build
                // time.
                val updaterKeysChanged = composerImpl.f(selectedSectionState) or composerImpl.f(contentFocusState)
                var updaterValue = composerImpl.R()
                if (updaterKeysChanged || updaterValue === empty) {
                    updaterValue = SectionStateUpdater(selectedSectionState, subPageState, contentFocusState, 22)
                    composerImpl.o0(updaterValue)
                }
                val updateSection = updaterValue as Function1<Any?, Unit>
                // The current target, which may be null, is read here and passed as the key for
                // the effect below. The effect itself receives the holder, not this value.
                val scrollTarget = scrollTargetState.value as SettingsCategory?
                val effectKeyChanged = composerImpl.f(updateSection)
                var effectValue = composerImpl.R()
                if (effectKeyChanged || effectValue === empty) {
                    // Rebuilt only when updateSection changes. The scroll-target holder is created
                    // once, so it needs no key.
                    effectValue = SettingsEffect(8, updateSection, scrollTargetState, null)
                    composerImpl.o0(effectValue)
                }
                g1.f0_2.d(composer, scrollTarget, effectValue as Function2<Any?, Any?, Any?>)
                val fillMaxSize: FillElement = androidx.compose.foundation.layout.b_2.c
                val dimens = SettingsDimensHolder.current
                val columnPolicy = e0.y_2.a(e0.i_2.g(dimens.sectionSpacing), w1.b_2.m, composer, 0)
                val columnKeyHash = composerImpl.T.hashCode()
                val columnLocals = composerImpl.l()
                val columnModifier = w1.a_2.c(composer, fillMaxSize)
                val nodeFactory = w2.i_2.b
                composerImpl.h0()
                if (composerImpl.S) {
                    composerImpl.k(nodeFactory)
                } else {
                    composerImpl.r0()
                }
                val setMeasurePolicy = w2.i_2.f
                g1.i_2.E(composer, columnPolicy, setMeasurePolicy)
                val setLocals = w2.i_2.e
                g1.i_2.E(composer, columnLocals, setLocals)
                val setKeyHash = w2.i_2.g
                g1.i_2.E(composer, columnKeyHash, setKeyHash)
                val applyKeyHash = w2.i_2.h
                g1.i_2.z(composer, applyKeyHash)
                val setModifier = w2.i_2.d
                g1.i_2.E(composer, columnModifier, setModifier)
                val tabsWidth = androidx.compose.foundation.layout.b_2.d(modifier, 1.0f)
                var positionCallback = composerImpl.R()
                if (positionCallback === empty) {
                    // Created once and bound to the coordinates holder. The tab items also receive
                    // that holder, so they can relate their own bounds to this container.
                    positionCallback = StateSetter(containerCoordinatesState, 27)
                    composerImpl.o0(positionCallback)
                }
                val tabsBox = u2.d0_2.l(tabsWidth, positionCallback as Function1<Any?, Unit>)
                val tabsBoxPolicy = e0.q_2.d(boxAlignment, false)
                val tabsBoxKeyHash = composerImpl.T.hashCode()
                val tabsBoxLocals = composerImpl.l()
                val tabsBoxModifier = w1.a_2.c(composer, tabsBox)
                composerImpl.h0()
                if (composerImpl.S) {
                    composerImpl.k(nodeFactory)
                } else {
                    composerImpl.r0()
                }
                g1.i_2.E(composer, tabsBoxPolicy, setMeasurePolicy)
                g1.i_2.E(composer, tabsBoxLocals, setLocals)
                b6.b_2.v(tabsBoxKeyHash, composer, setKeyHash, composer, applyKeyHash)
                g1.i_2.E(composer, tabsBoxModifier, setModifier)
                // Until the items content has written pill bounds, this branch draws nothing.
                val pillBounds = pillBoundsState.value as c2.c_2?
                if (pillBounds == null) {
                    composerImpl.d0(408657988)
                    composerImpl.p(false)
                } else {
                    // Highlight pill that follows the selected tab
                    composerImpl.d0(408657989)
                    // All four geometry animations share one spec so the pill's edges move
                    // together.
                    val pillSpec = w.d_2.n(250, 2, w.u_2.a)
                    val pillLeft = w.e_2.b(pillBounds.a, pillSpec, "pillLeft", null, composer, 3072, 20)
                    val pillTop = w.e_2.b(pillBounds.b, pillSpec, "pillTop", null, composer, 3072, 20)
                    // Width and height are derived from the bounds rather than stored. Example: a
                    // = 40, c = 160 gives a width of 120, and b = 10, d = 50 gives a height of 40.
                    val pillWidth = w.e_2.b(pillBounds.c - pillBounds.a, pillSpec, "pillWidth", null, composer, 3072, 20)
                    val pillHeight = w.e_2.b(pillBounds.d - pillBounds.b, pillSpec, "pillHeight", null, composer, 3072, 20)
                    // The target is 1.0 while listFocusedState holds true and 0.0 otherwise. A
                    // null in that holder fails the Boolean cast.
                    val pillAlpha = w.e_2.b(if (listFocusedState.value as Boolean) 1.0f else 0.0f, w.d_2.n(200, 6, null),
                            "pillAlpha", null, composer, 3120, 20)
                    val alignedPill = boxScope.a(modifier, pillAlignment)
                    // The offset lambda is keyed on the two animated values, so it is rebuilt
                    // whenever either one changes.
                    val offsetKeysChanged = composerImpl.f(pillLeft) or composerImpl.f(pillTop)
                    var offsetValue = composerImpl.R()
                    if (offsetKeysChanged || offsetValue === empty) {
                        offsetValue = AnimatedOffset(pillLeft, pillTop, 3)
                        composerImpl.o0(offsetValue)
                    }
                    val pillModifier = androidx.compose.foundation.layout.b_2.m(e0.b_2.g(alignedPill, offsetValue as Function1<Any?, Any?>),
                            density.a0((pillWidth.value as Number).toFloat()),
                            density.a0((pillHeight.value as Number).toFloat()))
                    val alphaKeyChanged = composerImpl.f(pillAlpha)
                    var alphaValue = composerImpl.R()
                    if (alphaKeyChanged || alphaValue === empty) {
                        alphaValue = PillAlphaLayer(pillAlpha, 12)
                        composerImpl.o0(alphaValue)
                    }
                    e0.q_2.a(y.l.g(a2.j_2.b(d2.g0_2.q(pillModifier, alphaValue as Function1<Any?, Unit>), l0.g_2.b(SettingsPillStyle.cornerRadius)),
                            (composerImpl.j(SettingsLocals.colors) as SettingsColors).pillColor, rectangleShape), composer, 0)
                    composerImpl.p(false)
                }
                // The list focus requester sits on the tabs row, so focus requested through it
                // lands on the row as a whole.
                val tabsRowBase = androidx.compose.foundation.layout.b_2.d(b2.d_2.e(b2.d_2.d(modifier, listFocusRequester), b2.a0_2.b), 1.0f)
                // Only the callback and the category's ordinal are keys. The three focus holders
                // passed in are captured when the handler is built.
                val listFocusKeysChanged = composerImpl.f(onRegionFocused) or composerImpl.d(category.ordinal)
                var listFocusValue = composerImpl.R()
                if (listFocusKeysChanged || listFocusValue === empty) {
                    listFocusValue = ListFocusChangeHandler(onRegionFocused, category, listFocusedState, listFocusIndexState, itemFocusIndexState, 1)
                    composerImpl.o0(listFocusValue)
                }
                val tabsRowFocus = b2.d_2.i(tabsRowBase, listFocusValue as Function1<Any?, Unit>)
                val keyKeysChanged = composerImpl.f(updateSection) or composerImpl.f(contentFocusState)
                var keyValue = composerImpl.R()
                if (keyKeysChanged || keyValue === empty) {
                    // The tab key handler does not take isRtl, unlike the rail handler below.
                    keyValue = TabsKeyEventHandler(updateSection, itemFocusIndexState, pendingFocusState, restoreFocusState, scrollTargetState, contentFocusState)
                    composerImpl.o0(keyValue)
                }
                val tabsRow = o2.d_2.e(tabsRowFocus, keyValue as Function1<Any?, Any?>)
                val tabsArrangement = e0.i_2.h(dimens.tabSpacing, w1.b_2.n)
                val horizontalPadding = dimens.horizontalPadding
                val verticalPadding = dimens.verticalPadding
                val tabsPadding = e0.n1_2(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
                // restoreFocusState, scrollTargetState, containerCoordinatesState and
                // pillBoundsState are passed to the items content but are not keys.
                val itemsKeysChanged = composerImpl.f(entries) or composerImpl.f(selectedSectionState) or
                        composerImpl.f(entryFocusRequesters) or composerImpl.f(onSectionSelected) or composerImpl.f(lastFocusedEntryState)
                var itemsValue = composerImpl.R()
                if (itemsKeysChanged || itemsValue === empty) {
                    itemsValue = TabItemsContent(entries, entryFocusRequesters, onSectionSelected, lastFocusedEntryState, selectedSectionState,
                            restoreFocusState, scrollTargetState, containerCoordinatesState, pillBoundsState)
                    composerImpl.o0(itemsValue)
                }
                c7.a_2.i(tabsRow, listState, tabsPadding, tabsArrangement, null, null, false, null, itemsValue as Function1<Any?, Unit>, composer, 0, 488)
                ListEdgeHints.forRow(listState, null, composer, 6)
                composerImpl.p(true)
                if (!(1.0f > 0.0)) {
                    f0.a_2.a("invalid weight; must be greater than zero")
                }
                // With a weight of 1, the detail pane takes whatever height the tabs row leaves
                // over.
                val detailBase = androidx.compose.foundation.layout.b_2.d(e0.b1(1.0f.coerceAtMost(Float.MAX_VALUE), true), 1.0f)
                val detailFocusKeysChanged = composerImpl.f(contentFocusState) or composerImpl.f(onRegionFocused) or composerImpl.d(category.ordinal)
                var detailFocusValue = composerImpl.R()
                if (detailFocusKeysChanged || detailFocusValue === empty) {
                    detailFocusValue = DetailFocusChangeHandler(onRegionFocused, category, detailHasFocusState, contentFocusState, 1)
                    composerImpl.o0(detailFocusValue)
                }
                val detailBox = b2.d_2.i(detailBase, detailFocusValue as Function1<Any?, Unit>)
                val detailBoxPolicy = e0.q_2.d(boxAlignment, false)
                val detailBoxKeyHash = composerImpl.T.hashCode()
                val detailBoxLocals = composerImpl.l()
                val detailBoxModifier = w1.a_2.c(composer, detailBox)
                composerImpl.h0()
                if (composerImpl.S) {
                    composerImpl.k(nodeFactory)
                } else {
                    composerImpl.r0()
                }
                g1.i_2.E(composer, detailBoxPolicy, setMeasurePolicy)
                g1.i_2.E(composer, detailBoxLocals, setLocals)
                b6.b_2.v(detailBoxKeyHash, composer, setKeyHash, composer, applyKeyHash)
                g1.i_2.E(composer, detailBoxModifier, setModifier)
                // The transition switches on the selected section, and a null selection is passed
                // through as is.
                val selectedSection = selectedSectionState.value as SettingsCategory?
                val transitionModifier = androidx.compose.foundation.layout.b_2.d(androidx.compose.foundation.layout.b_2.q(boxScope.a(modifier,
                        w1.b_2.b).d(androidx.compose.foundation.layout.b_2.b), 0.0f, 880.0f, 1), 1.0f)
                // The spec is rebuilt from exactly its two inputs, the entries and the layout
                // direction.
                val transitionKeysChanged = composerImpl.f(entries) or composerImpl.g(isRtl)
                var transitionValue = composerImpl.R()
                if (transitionKeysChanged || transitionValue === empty) {
                    transitionValue = SectionTransitionSpec(entries, isRtl)
                    composerImpl.o0(transitionValue)
                }
                v.k_2.a(selectedSection, transitionModifier, transitionValue as Function1<Any?, Any?>, null, "settingsDetailTransition", null,
                        q1.x_2.d(445065131,
                        SettingsDetailContent(compactMode, settingValues, actions, headerFocusRequester, primaryFocusRequester,
                        secondaryFocusRequester, tertiaryFocusRequester, footerFocusRequester, onPrimaryAction, onSecondaryAction,
                        onTertiaryAction, onSectionChange, onExtraAction, onFinalAction, contentFocusState, subPageState), composer),
                        composer, 1597440, 40)
                g1.o1_2.v(composerImpl, true, true, false)
            } else {
                // Side rail next to the detail pane
                composerImpl.d0(945343470)
                // A missing style value compares unequal to ZEN, which turns the rail pill off.
                val isZen = (composerImpl.j(SettingsLocals.uiStyle) as SettingsUiStyle?) == SettingsUiStyle.ZEN
                var coordinatesValue = composerImpl.R()
                if (coordinatesValue === empty) {
                    coordinatesValue = g1.i_2.s(null)
                    composerImpl.o0(coordinatesValue)
                }
                val containerCoordinatesState = coordinatesValue as g1.k1_2
                var pillBoundsValue = composerImpl.R()
                if (pillBoundsValue === empty) {
                    pillBoundsValue = g1.i_2.s(null)
                    composerImpl.o0(pillBoundsValue)
                }
                val pillBoundsState = pillBoundsValue as g1.k1_2
                val density = composerImpl.j(x2.l1_2.h) as t3.c_2
                val fillMaxSize: FillElement = androidx.compose.foundation.layout.b_2.c
                val rowPolicy = e0.u1_2.a(e0.i_2.g(SettingsDimensHolder.current.sectionSpacing), w1.b_2.j, composer, 0)
                val rowKeyHash = composerImpl.T.hashCode()
                val rowLocals = composerImpl.l()
                val rowModifier = w1.a_2.c(composer, fillMaxSize)
                val nodeFactory = w2.i_2.b
                composerImpl.h0()
                if (composerImpl.S) {
                    composerImpl.k(nodeFactory)
                } else {
                    composerImpl.r0()
                }
                val setMeasurePolicy = w2.i_2.f
                g1.i_2.E(composer, rowPolicy, setMeasurePolicy)
                val setLocals = w2.i_2.e
                g1.i_2.E(composer, rowLocals, setLocals)
                val setKeyHash = w2.i_2.g
                g1.i_2.E(composer, rowKeyHash, setKeyHash)
                val applyKeyHash = w2.i_2.h
                g1.i_2.z(composer, applyKeyHash)
                val setModifier = w2.i_2.d
                g1.i_2.E(composer, rowModifier, setModifier)
                // The rail has a fixed width of 220 and fills the full height. The detail pane
                // gets the rest of the row.
                val railWidth = androidx.compose.foundation.layout.b_2.o(modifier, 220.0f)
                val fillMaxHeight: FillElement = androidx.compose.foundation.layout.b_2.b
                val railBase = railWidth.d(fillMaxHeight)
                var positionCallback = composerImpl.R()
                if (positionCallback === empty) {
                    // Built once, like the tab-layout callback, and bound to the same kind of
                    // coordinates holder.
                    positionCallback = StateSetter(containerCoordinatesState, 29)
                    composerImpl.o0(positionCallback)
                }
                val railBox = u2.d0_2.l(railBase, positionCallback as Function1<Any?, Unit>)
                val railBoxPolicy = e0.q_2.d(boxAlignment, false)
                val railBoxKeyHash = composerImpl.T.hashCode()
                val railBoxLocals = composerImpl.l()
                val railBoxModifier = w1.a_2.c(composer, railBox)
                composerImpl.h0()
                if (composerImpl.S) {
                    composerImpl.k(nodeFactory)
                } else {
                    composerImpl.r0()
                }
                g1.i_2.E(composer, railBoxPolicy, setMeasurePolicy)
                g1.i_2.E(composer, railBoxLocals, setLocals)
                b6.b_2.v(railBoxKeyHash, composer, setKeyHash, composer, applyKeyHash)
                g1.i_2.E(composer, railBoxModifier, setModifier)
                // The rail draws a highlight pill only in the ZEN style. Every other style skips
                // this branch.
                if (isZen) {
                    composerImpl.d0(1150046849)
                    val pillBounds = pillBoundsState.value as c2.c_2?
                    if (pillBounds == null) {
                        composerImpl.d0(1291713952)
                        composerImpl.p(false)
                    } else {
                        // Highlight pill that follows the selected rail entry
                        composerImpl.d0(1291713953)
                        // Only the top edge animates here. Width and height are read straight from
                        // the bounds, so size changes apply at once.
                        val railPillTop = w.e_2.b(pillBounds.b, w.d_2.n(220, 2, w.u_2.a), "railPillTop", null, composer, 3072, 20)
                        val railPillAlpha = w.e_2.b(if (listFocusedState.value as Boolean) 1.0f else 0.0f,
                                w.d_2.n(200, 6, null), "railPillAlpha", null, composer, 3120, 20)
                        val alignedPill = boxScope.a(modifier, pillAlignment)
                        // The bounds object itself is a key, so new bounds rebuild the offset even
                        // when the animated top is unchanged.
                        val offsetKeysChanged = composerImpl.f(pillBounds) or composerImpl.f(railPillTop)
                        var offsetValue = composerImpl.R()
                        if (offsetKeysChanged || offsetValue === empty) {
                            offsetValue = io.ktor.network.sockets.a_2(pillBounds, railPillTop, 8)
                            composerImpl.o0(offsetValue)
                        }
                        // Example: a = 0, c = 200, b = 80, d = 124 gives a pill 200 wide and 44
                        // high.
                        val pillModifier = androidx.compose.foundation.layout.b_2.m(e0.b_2.g(alignedPill, offsetValue as Function1<Any?, Any?>),
                                density.a0(pillBounds.c - pillBounds.a), density.a0(pillBounds.d - pillBounds.b))
                        val alphaKeyChanged = composerImpl.f(railPillAlpha)
                        var alphaValue = composerImpl.R()
                        if (alphaKeyChanged || alphaValue === empty) {
                            alphaValue = PillAlphaLayer(railPillAlpha, 11)
                            composerImpl.o0(alphaValue)
                        }
                        e0.q_2.a(y.l.g(a2.j_2.b(d2.g0_2.q(pillModifier, alphaValue as Function1<Any?, Unit>), SettingsPillStyle.shape),
                                SettingsPillStyle.color(composer), rectangleShape), composer, 0)
                        composerImpl.p(false)
                    }
                    composerImpl.p(false)
                } else {
                    composerImpl.d0(1293104241)
                    composerImpl.p(false)
                }
                // The list focus requester is attached before the list fills the rail's box.
                val railListBase = b2.d_2.e(b2.d_2.d(modifier, listFocusRequester), b2.a0_2.b).d(fillMaxSize)
                val listFocusKeysChanged = composerImpl.f(onRegionFocused) or composerImpl.d(category.ordinal)
                var listFocusValue = composerImpl.R()
                if (listFocusKeysChanged || listFocusValue === empty) {
                    listFocusValue = ListFocusChangeHandler(onRegionFocused, category, listFocusedState, listFocusIndexState, itemFocusIndexState, 0)
                    composerImpl.o0(listFocusValue)
                }
                val railListFocus = b2.d_2.i(railListBase, listFocusValue as Function1<Any?, Unit>)
                // The rail handler is keyed on isRtl, so flipping the layout direction rebuilds
                // it.
                val keyKeysChanged = composerImpl.g(isRtl) or composerImpl.f(contentFocusState)
                var keyValue = composerImpl.R()
                if (keyKeysChanged || keyValue === empty) {
                    keyValue = RailKeyEventHandler(isRtl, itemFocusIndexState, pendingFocusState, restoreFocusState, contentFocusState)
                    composerImpl.o0(keyValue)
                }
                val railList = o2.d_2.e(railListFocus, keyValue as Function1<Any?, Any?>)
                val railArrangement = e0.f_2(10.0f, false, d2.a_2(17))
                // isZen is a key here because the items content receives it and it can change
                // between passes.
                val itemsKeysChanged = composerImpl.f(entries) or composerImpl.f(selectedSectionState) or
                        composerImpl.f(entryFocusRequesters) or composerImpl.g(isZen) or composerImpl.f(onSectionSelected) or
                        composerImpl.f(lastFocusedEntryState)
                var itemsValue = composerImpl.R()
                if (itemsKeysChanged || itemsValue === empty) {
                    itemsValue = RailItemsContent(entries, entryFocusRequesters, isZen, onSectionSelected, lastFocusedEntryState,
                            selectedSectionState, containerCoordinatesState, pillBoundsState, restoreFocusState)
                    composerImpl.o0(itemsValue)
                }
                c7.a_2.g(railList, listState, null, railArrangement, null, null, false, null, itemsValue as Function1<Any?, Unit>, composer, 24576, 492)
                ListEdgeHints.forColumn(listState, null, composer, 6)
                composerImpl.p(true)
                if (!(1.0f > 0.0)) {
                    f0.a_2.a("invalid weight; must be greater than zero")
                }
                // With a weight of 1, the detail pane takes the row's remaining width and fills
                // the full height.
                val detailBase = e0.b1(1.0f.coerceAtMost(Float.MAX_VALUE), true).d(fillMaxHeight)
                val rtlChanged = composerImpl.g(isRtl)
                val manager = focusManager
                // Only the rail layout attaches a key handler to the detail pane. It is rebuilt
                // when the direction, focus manager, content-focus holder, callback or category
                // changes.
                val detailKeyKeysChanged = rtlChanged or composerImpl.h(manager) or composerImpl.f(contentFocusState) or
                        composerImpl.f(onRegionFocused) or composerImpl.d(category.ordinal)
                var detailKeyValue = composerImpl.R()
                if (detailKeyKeysChanged || detailKeyValue === empty) {
                    detailKeyValue = DetailKeyEventHandler(isRtl, manager, onRegionFocused, category, contentFocusState)
                    composerImpl.o0(detailKeyValue)
                }
                val detailKeys = o2.d_2.d(detailBase, detailKeyValue as Function1<Any?, Any?>)
                // This uses the same keys as the tab layout's detail focus handler, with a
                // different final argument.
                val detailFocusKeysChanged = composerImpl.f(contentFocusState) or composerImpl.f(onRegionFocused) or composerImpl.d(category.ordinal)
                var detailFocusValue = composerImpl.R()
                if (detailFocusKeysChanged || detailFocusValue === empty) {
                    detailFocusValue = DetailFocusChangeHandler(onRegionFocused, category, detailHasFocusState, contentFocusState, 0)
                    composerImpl.o0(detailFocusValue)
                }
                val detailBox = b2.d_2.i(detailKeys, detailFocusValue as Function1<Any?, Unit>)
                val detailBoxPolicy = e0.q_2.d(boxAlignment, false)
                val detailBoxKeyHash = composerImpl.T.hashCode()
                val detailBoxLocals = composerImpl.l()
                val detailBoxModifier = w1.a_2.c(composer, detailBox)
                composerImpl.h0()
                if (composerImpl.S) {
                    composerImpl.k(nodeFactory)
                } else {
                    composerImpl.r0()
                }
                g1.i_2.E(composer, detailBoxPolicy, setMeasurePolicy)
                g1.i_2.E(composer, detailBoxLocals, setLocals)
                b6.b_2.v(detailBoxKeyHash, composer, setKeyHash, composer, applyKeyHash)
                g1.i_2.E(composer, detailBoxModifier, setModifier)
                val selectedSection = selectedSectionState.value as SettingsCategory?
                val contentFocused = contentFocusState.value as Boolean
                val subPage = subPageState.value as SettingsSubPage?
                var subPageSetter = composerImpl.R()
                if (subPageSetter === empty) {
                    subPageSetter = StateSetter(subPageState, 26)
                    composerImpl.o0(subPageSetter)
                }
                // Unlike the tab layout, the rail shows the detail pane directly, with no section
                // transition.
                SettingsDetailPane.show(selectedSection, compactMode, contentFocused, settingValues, actions, subPage,
                        subPageSetter as Function1<Any?, Unit>, headerFocusRequester, primaryFocusRequester, secondaryFocusRequester,
                        tertiaryFocusRequester, footerFocusRequester, onPrimaryAction, onSecondaryAction, onTertiaryAction,
                        onSectionChange, onExtraAction, onFinalAction, composer, 920161280)
                g1.o1_2.v(composerImpl, true, true, false)
            }
        } else {
            composerImpl.X()
        }
        return Unit
    }
}
