/*
 * Runs once per lazy-row item with the item scope, its index, the composer and changed bits, and
 * draws that item inside one layout node. It picks a FocusRequester for the item, attaches an
 * onPlaced callback when the item is selected and focused is true, remembers click and focus
 * handlers keyed on their inputs, then renders the card. stateCache is shared by all items, so an
 * id keeps the same FocusRequester across recompositions. The two public constructors set kind and
 * decide what config, layoutSpec, selectedId and composition hold.
 */
package app.ui.detail

import app.ui2.PosterCardStyle
import app.ui2.bridge.PosterCardBridge
import app.ui.theme.AppColors
import app.ui.theme.AppSpacing
import app.ui.theme.LocalAppColors
import com.sysalin.tv.domain.model.CardDepthSurface
import com.sysalin.tv.domain.model.MetaCompany
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.layout.onPlaced

/**
 * Compiled item content of a lazy row: [kind] 0 shows a company card, any other kind a
 * trailer card followed by its release info.
 */
@Suppress("UNCHECKED_CAST")
class RowItemContent private constructor(
    val kind: Int,
    val items: List<*>,
    val count: Int,
    val selectedId: Any?,
    val selectedState: androidx.compose.ui.focus.FocusRequester?,
    val unselectedState: androidx.compose.ui.focus.FocusRequester?,
    val focused: Boolean,
    val config: Any?,
    val layoutSpec: Any?,
    val layoutPreview: androidx.compose.runtime.MutableState<Any?>?,
    val stateCache: MutableMap<Any?, Any?>,
    val fallbackState: androidx.compose.ui.focus.FocusRequester?,
    val onClick: Function1<*, *>?,
    val onLongClick: Function1<*, *>?,
    val focusState: androidx.compose.runtime.MutableState<Any?>?,
    val onDismiss: Function0<*>?,
    val onFocus: Function1<*, *>?,
    val composition: Any?
) : Function4<androidx.compose.foundation.lazy.LazyItemScope?, Int, androidx.compose.runtime.Composer, Int, Unit> {

    /**
     * Kind 0: selectedId is an Int company id, config is the padding used when focused is true and
     * layoutSpec the padding otherwise, and composition is a float state handed to
     * CompanyClickHandler.
     */
    constructor(
        items: List<*>,
        count: Int,
        selectedId: Int?,
        selectedState: androidx.compose.ui.focus.FocusRequester?,
        unselectedState: androidx.compose.ui.focus.FocusRequester?,
        focused: Boolean,
        config: androidx.compose.foundation.layout.PaddingValues?,
        layoutSpec: androidx.compose.foundation.layout.PaddingValues?,
        layoutPreview: androidx.compose.runtime.MutableState<Any?>?,
        stateCache: MutableMap<Any?, Any?>,
        fallbackState: androidx.compose.ui.focus.FocusRequester?,
        onClick: Function1<*, *>?,
        onLongClick: Function1<*, *>?,
        focusState: androidx.compose.runtime.MutableState<Any?>?,
        onDismiss: Function0<*>?,
        onFocus: Function1<*, *>?,
        composition: androidx.compose.runtime.MutableFloatState?
    ) : this(
        0, items, count, selectedId, selectedState, unselectedState, focused, config, layoutSpec,
        layoutPreview, stateCache, fallbackState, onClick, onLongClick, focusState, onDismiss, onFocus, composition
    )

    /**
     * Kind 1: selectedId is a String preview id, config is the base Modifier of the column,
     * layoutSpec is the PosterCardStyle that also sets the release text width, and composition is
     * a third FocusRequester for the card.
     */
    constructor(
        items: List<*>,
        selectedId: String?,
        count: Int,
        selectedState: androidx.compose.ui.focus.FocusRequester?,
        unselectedState: androidx.compose.ui.focus.FocusRequester?,
        config: androidx.compose.ui.Modifier?,
        focused: Boolean,
        layoutPreview: androidx.compose.runtime.MutableState<Any?>?,
        stateCache: MutableMap<Any?, Any?>,
        onClick: Function1<*, *>?,
        layoutSpec: PosterCardStyle?,
        fallbackState: androidx.compose.ui.focus.FocusRequester?,
        composition: androidx.compose.ui.focus.FocusRequester?,
        onLongClick: Function1<*, *>?,
        onFocus: Function1<*, *>?,
        focusState: androidx.compose.runtime.MutableState<Any?>?,
        onDismiss: Function0<*>?
    ) : this(
        1, items, count, selectedId, selectedState, unselectedState, focused, config, layoutSpec,
        layoutPreview, stateCache, fallbackState, onClick, onLongClick, focusState, onDismiss, onFocus, composition
    )

    override fun invoke(lazyItemScope: androidx.compose.foundation.lazy.LazyItemScope?, index: Int, composer: androidx.compose.runtime.Composer, value: Int) {
        when (kind) {
            0 -> {
                // Changed flags for the item scope and the index
                var dirty: Int
                // Bits 6 of value describe the scope and bits 0x30 the index; when a pair is zero
                // the composer is asked, adding 4 or 2 for the scope and 32 or 16 for the index.
                // E.g. value 0 with only the scope changed gives dirty 4 or 16 = 20.
                if ((value and 6) == 0) {
                    dirty = (if (composer.changed(lazyItemScope)) 4 else 2) or value
                } else {
                    dirty = value
                }
                if ((value and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                // 146 is 2 + 16 + 128, so the body may be skipped only when scope and index both
                // read unchanged, bit 0x80 is set and bit 0 is clear; dirty 20 gives 20 and 0x93 =
                // 16, so it composes.
                val shouldCompose = (dirty and 0x93) != 146
                val composerImpl = composer
                if (androidx.compose.runtime.bridge.shouldExecute(composerImpl, shouldCompose, dirty and 1)) {
                    // Kind 0 requires every item to be a MetaCompany; another type throws
                    // ClassCastException here.
                    val item = items[index] as MetaCompany
                    composerImpl.startReplaceGroup(507961585)
                    val companyId = item.tmdbId
                    // With count 0 no item counts as selected, e.g. a company whose id equals
                    // selectedId still takes the first-item or cached path.
                    val isSelectedItem = count > 0 && companyId != null && companyId == selectedId as Int?
                    val isFirstItem = index == 0
                    val emptySlot = androidx.compose.runtime.Composer.Empty
                    val itemState: androidx.compose.ui.focus.FocusRequester?
                    if (isSelectedItem) {
                        // Each branch opens its own keyed group, even an empty one, so switching
                        // branch replaces the group instead of reading another branch's remembered
                        // slots.
                        composerImpl.startReplaceGroup(570582449)
                        composerImpl.endReplaceGroup()
                        itemState = selectedState
                    } else if (isFirstItem) {
                        composerImpl.startReplaceGroup(570584275)
                        composerImpl.endReplaceGroup()
                        itemState = unselectedState
                    } else if (companyId != null) {
                        composerImpl.startReplaceGroup(508311078)
                        val idChanged = composerImpl.changed(companyId)
                        var remembered = composerImpl.rememberedValue()
                        // The remembered requester is replaced only when the id changes;
                        // stateCache creates one on first sight of an id and returns it
                        // afterwards, so the map is written during composition.
                        if (idChanged || remembered === emptySlot) {
                            var cached = stateCache[companyId]
                            if (cached == null) {
                                cached = androidx.compose.ui.focus.FocusRequester()
                                stateCache[companyId] = cached
                            }
                            remembered = cached as androidx.compose.ui.focus.FocusRequester
                            composerImpl.updateRememberedValue(remembered)
                        }
                        itemState = remembered as androidx.compose.ui.focus.FocusRequester
                        composerImpl.endReplaceGroup()
                    } else {
                        composerImpl.startReplaceGroup(508462977)
                        composerImpl.endReplaceGroup()
                        itemState = null
                    }
                    val isFocused = focused
                    // Both config and layoutSpec must be PaddingValues in kind 0; focused true
                    // picks config and false picks layoutSpec.
                    val containerModifier = androidx.compose.ui.Modifier.padding(
                        if (isFocused) config as androidx.compose.foundation.layout.PaddingValues else layoutSpec as androidx.compose.foundation.layout.PaddingValues
                    )
                    var itemModifier: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier
                    // Only the selected item while focused gets an onPlaced callback, built from
                    // the scope, layoutPreview and its requester and rebuilt when any of them
                    // changes.
                    if (isSelectedItem && isFocused) {
                        composerImpl.startReplaceGroup(508841395)
                        val positionState = layoutPreview
                        val invalid = composerImpl.changed(positionState) or composerImpl.changed(itemState) or
                            ((((dirty and 0xe) xor 6) > 4 && composerImpl.changed(lazyItemScope)) || (dirty and 6) == 4)
                        var remembered = composerImpl.rememberedValue()
                        if (invalid || remembered === emptySlot) {
                            remembered = ItemFocusCallback(lazyItemScope, positionState, itemState, 0)
                            composerImpl.updateRememberedValue(remembered)
                        }
                        itemModifier = itemModifier.onPlaced(remembered as Function1<Any?, Unit>)
                        composerImpl.endReplaceGroup()
                    } else {
                        composerImpl.startReplaceGroup(509175358)
                        composerImpl.endReplaceGroup()
                    }
                    val boxModifier = containerModifier.then(itemModifier)
                    // A TopStart box policy without min-constraint propagation; the node below is
                    // opened, filled in this order, and closed by endNode after the card is drawn.
                    val measurePolicy = androidx.compose.foundation.layout.bridge.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.TopStart, false)
                    val compositeKeyHash = androidx.compose.runtime.bridge.compositeKeyHashCode(composerImpl).hashCode()
                    val localMap = composerImpl.currentCompositionLocalMap
                    val materialized = androidx.compose.ui.bridge.materializeModifier(composer, boxModifier)
                    val nodeFactory = androidx.compose.ui.node.bridge.Constructor
                    composerImpl.startReusableNode()
                    // A node is created only while the composer is inserting; otherwise the node
                    // from the last composition is reused.
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    androidx.compose.runtime.bridge.updaterSet(composer, measurePolicy, androidx.compose.ui.node.bridge.SetMeasurePolicy)
                    androidx.compose.runtime.bridge.updaterSet(composer, localMap, androidx.compose.ui.node.bridge.SetResolvedCompositionLocals)
                    androidx.compose.runtime.bridge.updaterSet(composer, compositeKeyHash, androidx.compose.ui.node.bridge.SetCompositeKeyHash)
                    androidx.compose.runtime.bridge.updaterReconcile(composer, androidx.compose.ui.node.bridge.ApplyOnDeactivatedNodeAssertion)
                    androidx.compose.runtime.bridge.updaterSet(composer, materialized, androidx.compose.ui.node.bridge.SetModifier)
                    // Uses or rather than || so every changed call runs: each one reads the next
                    // slot, and skipping one would shift the slots of later calls between
                    // compositions.
                    val clickInvalid = composerImpl.changed(companyId) or composerImpl.changed(onClick) or
                        composerImpl.changed(onLongClick) or composerImpl.changed(isFocused) or composerImpl.changed(isSelectedItem) or
                        composerImpl.changed(focusState) or composerImpl.changed(onDismiss)
                    var clickRemembered = composerImpl.rememberedValue()
                    if (clickInvalid || clickRemembered === emptySlot) {
                        // The handler receives the focused flag and selection status captured now,
                        // so it is rebuilt whenever either changes, along with the id, callbacks
                        // and focusState.
                        val handler = CompanyClickHandler(
                            companyId, onClick, onLongClick, focused, isSelectedItem, onDismiss,
                            composition as androidx.compose.runtime.MutableFloatState?, focusState
                        )
                        composerImpl.updateRememberedValue(handler)
                        clickRemembered = handler
                    }
                    val onItemClick = clickRemembered as Function0<*>
                    val onItemFocus = onFocus
                    val focusInvalid = composerImpl.changed(onItemFocus) or composerImpl.changed(item)
                    var focusRemembered = composerImpl.rememberedValue()
                    if (focusInvalid || focusRemembered === emptySlot) {
                        // Rebuilt only when onFocus or the item itself changes.
                        focusRemembered = PreviewCallback(onItemFocus, item, 7)
                        composerImpl.updateRememberedValue(focusRemembered)
                    }
                    val onItemSelected = focusRemembered as Function0<*>
                    // The card gets the chosen requester, which is null for an item without an id
                    // that is neither selected nor first, plus fallbackState and both remembered
                    // handlers.
                    CompanyCard.render(item, itemState, fallbackState, onItemClick, onItemSelected, composer, 0)
                    // endNode closes the box opened above and endReplaceGroup the item group, in
                    // reverse order of opening.
                    composerImpl.endNode()
                    composerImpl.endReplaceGroup()
                } else {
                    // When skipping, the previous output of this item stays as it was.
                    composerImpl.skipToGroupEnd()
                }
            }
            else -> {
                // Changed flags for the item scope and the index
                var dirty: Int
                if ((value and 6) == 0) {
                    dirty = (if (composer.changed(lazyItemScope)) 4 else 2) or value
                } else {
                    dirty = value
                }
                if ((value and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                val shouldCompose = (dirty and 0x93) != 146
                val composerImpl = composer
                if (androidx.compose.runtime.bridge.shouldExecute(composerImpl, shouldCompose, dirty and 1)) {
                    // Kind 1 requires every item to be a PreviewItem.
                    val item = items[index] as PreviewItem
                    composerImpl.startReplaceGroup(793188247)
                    val preview = item.preview
                    // Here selection ignores count: count only decides whether selectedState is
                    // used, so with count 0 a matching preview still gets onPlaced while focused
                    // and is passed to TrailerFocusHandler as selected.
                    val isSelectedItem = preview.id == selectedId as String?
                    val isFirstItem = index == 0
                    val itemCount = count
                    val emptySlot = androidx.compose.runtime.Composer.Empty
                    val itemState: androidx.compose.ui.focus.FocusRequester?
                    if (isSelectedItem && itemCount > 0) {
                        composerImpl.startReplaceGroup(-1636977264)
                        composerImpl.endReplaceGroup()
                        itemState = selectedState
                    } else if (isFirstItem) {
                        composerImpl.startReplaceGroup(-1636975438)
                        composerImpl.endReplaceGroup()
                        itemState = unselectedState
                    } else {
                        // Unlike kind 0 there is no null-id case, so every item that does not take
                        // selectedState and is not first gets a cached requester keyed by
                        // preview.id.
                        composerImpl.startReplaceGroup(793424187)
                        val idChanged = composerImpl.changed(preview.id)
                        var remembered = composerImpl.rememberedValue()
                        if (idChanged || remembered === emptySlot) {
                            val id = preview.id
                            val cached = stateCache[id]
                            // An id already in stateCache returns its stored requester; otherwise
                            // a new one is created and stored before use.
                            remembered = (if (cached == null) androidx.compose.ui.focus.FocusRequester().also { stateCache[id] = it } else cached) as androidx.compose.ui.focus.FocusRequester
                            composerImpl.updateRememberedValue(remembered)
                        }
                        itemState = remembered as androidx.compose.ui.focus.FocusRequester
                        composerImpl.endReplaceGroup()
                    }
                    // config must be a Modifier in kind 1; it is the base of the column modifier,
                    // with onPlaced appended only for the focused selected item.
                    val baseModifier = config as androidx.compose.ui.Modifier
                    val modifierCompanion = androidx.compose.ui.Modifier
                    val itemModifier: androidx.compose.ui.Modifier
                    if (isSelectedItem && focused) {
                        composerImpl.startReplaceGroup(793737752)
                        val positionState = layoutPreview
                        // Same rebuild rule as the company branch, with the requester check moved
                        // after the scope check; the order only needs to stay the same within this
                        // branch.
                        val invalid = composerImpl.changed(positionState) or
                            ((((dirty and 0xe) xor 6) > 4 && composerImpl.changed(lazyItemScope)) || (dirty and 6) == 4) or
                            composerImpl.changed(itemState)
                        var remembered = composerImpl.rememberedValue()
                        if (invalid || remembered === emptySlot) {
                            remembered = ItemFocusCallback(lazyItemScope, positionState, itemState, 3)
                            composerImpl.updateRememberedValue(remembered)
                        }
                        itemModifier = modifierCompanion.onPlaced(remembered as Function1<Any?, Unit>)
                        composerImpl.endReplaceGroup()
                    } else {
                        composerImpl.startReplaceGroup(794036871)
                        composerImpl.endReplaceGroup()
                        itemModifier = modifierCompanion
                    }
                    val columnModifier = baseModifier.then(itemModifier)
                    // Column stacking the card above its optional release text, aligned top and
                    // start.
                    val measurePolicy = androidx.compose.foundation.layout.bridge.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Start, composer, 0)
                    val compositeKeyHash = androidx.compose.runtime.bridge.compositeKeyHashCode(composerImpl).hashCode()
                    val localMap = composerImpl.currentCompositionLocalMap
                    val materialized = androidx.compose.ui.bridge.materializeModifier(composer, columnModifier)
                    val nodeFactory = androidx.compose.ui.node.bridge.Constructor
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    androidx.compose.runtime.bridge.updaterSet(composer, measurePolicy, androidx.compose.ui.node.bridge.SetMeasurePolicy)
                    androidx.compose.runtime.bridge.updaterSet(composer, localMap, androidx.compose.ui.node.bridge.SetResolvedCompositionLocals)
                    androidx.compose.runtime.bridge.updaterSet(composer, compositeKeyHash, androidx.compose.ui.node.bridge.SetCompositeKeyHash)
                    androidx.compose.runtime.bridge.updaterReconcile(composer, androidx.compose.ui.node.bridge.ApplyOnDeactivatedNodeAssertion)
                    androidx.compose.runtime.bridge.updaterSet(composer, materialized, androidx.compose.ui.node.bridge.SetModifier)
                    val cardPreview = item.preview
                    val onItemClick = onClick
                    // Click handler rebuilt when onClick or the item changes.
                    val clickInvalid = composerImpl.changed(onItemClick) or composerImpl.changed(item)
                    var clickRemembered = composerImpl.rememberedValue()
                    if (clickInvalid || clickRemembered === emptySlot) {
                        clickRemembered = PreviewCallback(onItemClick, item, 9)
                        composerImpl.updateRememberedValue(clickRemembered)
                    }
                    val onCardClick = clickRemembered as Function0<*>
                    val cardSpec = layoutSpec as PosterCardStyle
                    val cardState = composition as androidx.compose.ui.focus.FocusRequester?
                    val surface = CardDepthSurface.TRAILERS
                    val handlerDeps = composerImpl.changed(onLongClick) or composerImpl.changed(item) or
                        composerImpl.changed(onFocus) or composerImpl.changed(isSelectedItem)
                    // count joins the rebuild inputs because TrailerFocusHandler receives it; all
                    // seven changed calls run since they are joined with or.
                    val handlerInvalid = composerImpl.changed(itemCount) or handlerDeps or
                        composerImpl.changed(focusState) or composerImpl.changed(onDismiss)
                    var handlerRemembered = composerImpl.rememberedValue()
                    if (handlerInvalid || handlerRemembered === emptySlot) {
                        val handler = TrailerFocusHandler(
                            onLongClick, item, onFocus, isSelectedItem, count, onDismiss, focusState
                        )
                        composerImpl.updateRememberedValue(handler)
                        handlerRemembered = handler
                    }
                    val onCardFocus = handlerRemembered as Function0<*>
                    // The poster card gets three requesters, the chosen item requester,
                    // fallbackState and the card requester from composition, plus the trailers
                    // depth surface and the remembered handlers.
                    PosterCardBridge.PosterCard(
                        cardPreview, onCardClick as Function0<Unit>, null, cardSpec, true, true, false, itemState, fallbackState,
                        cardState, surface, null, onCardFocus as Function0<Unit>, composer, 1597440, 48, 0
                    )

                    // Release info appears only when non-null and not blank, e.g. a value of only
                    // spaces draws nothing and opens an empty group.
                    val linkInfo = preview.releaseInfo.takeIf { !it.isNullOrBlank() }
                    if (linkInfo != null) {
                        composerImpl.startReplaceGroup(-1238071425)
                        val textStyle = (androidx.compose.runtime.bridge.consume(composerImpl, androidx.compose.material3.bridge.TypographyBridge.getLocalTypography()) as androidx.compose.material3.Typography).bodySmall
                        val textColor = (androidx.compose.runtime.bridge.consume(composerImpl, LocalAppColors) as AppColors).textSecondary.value.toLong()
                        // Text is as wide as the poster and padded at start, top and end with the
                        // content spacing, leaving no bottom padding; style and color come from
                        // the current typography and app colors.
                        val widthModifier = modifierCompanion.width(Dp((layoutSpec as PosterCardStyle).width))
                        val padding = AppSpacing.contentPadding.value
                        androidx.compose.material3.bridge.TextBridge.Text(linkInfo, widthModifier.padding(start = Dp(padding), top = Dp(padding), end = Dp(padding)), textColor, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, null, textStyle, composer, 0, 3120, 55288)
                        composerImpl.endReplaceGroup()
                    } else {
                        composerImpl.startReplaceGroup(-1237509519)
                        composerImpl.endReplaceGroup()
                    }
                    // Closes the column node, then the item group opened at the start of this
                    // branch.
                    composerImpl.endNode()
                    composerImpl.endReplaceGroup()
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
        }
    }
}
