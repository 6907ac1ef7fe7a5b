/*
 * Composes one entry of a lazy list of MetaPreview items: a vertical layout node that holds a
 * PosterCard and, when there is one, a release-info line under it. Each pass reads previews[index]
 * and picks a focus requester for it: the selected one, the first-item one, or a per-id requester
 * cached in the shared focusRequesters map. It remembers the click, focus and select callbacks so
 * they are rebuilt only when their inputs change. When the item is the selected one and
 * restoreFocus is set, an onPlaced callback tied to pendingFocusState is added to the item's
 * modifier. The two mode branches build the same structure and differ only in group keys and the
 * Int passed to the callback classes.
 */
package app.ui.detail

import app.ui.theme.AppSpacing
import app.ui.theme.AppColors
import app.ui.theme.LocalAppColors
import app.ui2.bridge.PosterCardBridge.PosterCard
import app.ui2.PosterCardStyle
import com.sysalin.tv.domain.model.MetaPreview
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.layout.onPlaced

/**
 * Holds everything one item needs, captured once, so the same instance can be invoked for every
 * index of the list. focusRequesters is a map shared across items and is written to while
 * composing, so entries added for one item stay visible to later items and later passes.
 */
class MetaPreviewItem(
    val previews: List<MetaPreview>,
    val selectedId: String?,
    val selectedFocusRequester: androidx.compose.ui.focus.FocusRequester,
    val firstFocusRequester: androidx.compose.ui.focus.FocusRequester,
    val modifier: androidx.compose.ui.Modifier,
    val restoreFocus: Boolean,
    val pendingFocusState: androidx.compose.runtime.MutableState<Any?>,
    val focusRequesters: MutableMap<String, androidx.compose.ui.focus.FocusRequester>,
    val isMarked: (MetaPreview) -> Boolean,
    val onPreviewClick: (MetaPreview) -> Unit,
    val cardStyle: PosterCardStyle,
    val upFocusRequester: androidx.compose.ui.focus.FocusRequester,
    val downFocusRequester: androidx.compose.ui.focus.FocusRequester,
    val onPreviewFocused: (MetaPreview) -> Unit,
    val onPreviewAction: (MetaPreview) -> Unit,
    val onPreviewSecondaryAction: (MetaPreview) -> Unit,
    val selectionState: androidx.compose.runtime.MutableState<Any?>,
    val onActionDone: () -> Unit,
    val mode: Int,
) : (androidx.compose.foundation.lazy.LazyItemScope, Int, androidx.compose.runtime.Composer, Int) -> Unit {

    // Item content of a lazy list; the dirty flags record which arguments changed since the last composition.
    override fun invoke(itemScope: androidx.compose.foundation.lazy.LazyItemScope, index: Int, composer: androidx.compose.runtime.Composer, changed: Int) {
        // Only 0 takes the first branch; every other value, negative ones included, takes the
        // second.
        when (mode) {
            0 -> {
                var dirty: Int
                // When the caller passes no flags for itemScope (changed and 6 is 0), the composer
                // is asked directly: a changed scope gives 4, an unchanged one gives 2. Otherwise
                // the caller's flags are kept as they are.
                if ((changed and 6) == 0) {
                    dirty = (if (composer.changed(itemScope)) 4 else 2) or changed
                } else {
                    dirty = changed
                }
                // The same check for index on the next bit field: 32 if the composer reports a new
                // index, 16 if not.
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                // Worked example: changed = 0x80 with both arguments unchanged gives dirty = 0x80
                // or 2 or 16 = 146, so shouldExecute is false and skipFlag is 0. With changed = 0
                // the result is dirty = 18, and 18 and 0x93 = 18, so shouldExecute is true.
                val shouldExecute = (dirty and 0x93) != 146
                val skipFlag = dirty and 1
                val composerImpl = composer
                // The bridge call decides between composing the body and skipToGroupEnd, which
                // keeps the previous output of this item.
                if (androidx.compose.runtime.bridge.shouldExecute(composerImpl, shouldExecute, skipFlag)) {
                    // index must be inside previews, or the lookup throws before any group is
                    // opened.
                    val preview = previews[index]
                    // Every start group below needs a matching end group in the same order on
                    // every pass. A missing or extra end call would misalign the composer's slots
                    // for the whole list.
                    composerImpl.startReplaceGroup(-1119614282)
                    val id = preview.id
                    val currentId = selectedId
                    // The selected check comes before the first-item check. If index 0 is also the
                    // selected id, it gets selectedFocusRequester and not firstFocusRequester.
                    val isSelected = id == currentId
                    val isFirst = index == 0
                    // rememberedValue returns Composer.Empty when nothing was stored yet in that
                    // slot, so comparing against it detects the first pass.
                    val empty = androidx.compose.runtime.Composer.Empty
                    val focusRequester: androidx.compose.ui.focus.FocusRequester
                    if (isSelected) {
                        // The empty group gives this branch its own slot layout, so a remembered
                        // value from the per-id branch is never read here after an item switches
                        // branch.
                        composerImpl.startReplaceGroup(-1283039634)
                        composerImpl.endReplaceGroup()
                        focusRequester = selectedFocusRequester
                    } else if (isFirst) {
                        composerImpl.startReplaceGroup(-1283037808)
                        composerImpl.endReplaceGroup()
                        focusRequester = firstFocusRequester
                    } else {
                        composerImpl.startReplaceGroup(-1119413031)
                        // changed(preview.id) runs before rememberedValue on every pass, so the
                        // slots read in the same order whether or not the id moved.
                        val idChanged = composerImpl.changed(preview.id)
                        var remembered = composerImpl.rememberedValue()
                        if (idChanged || remembered === empty) {
                            val previewId = preview.id
                            val requesters = focusRequesters
                            val existing = requesters[previewId]
                            // An id missing from focusRequesters falls back to a new requester,
                            // stored in the map under that id.
                            remembered = (existing ?: androidx.compose.ui.focus.FocusRequester().also { requesters[previewId] = it }) as androidx.compose.ui.focus.FocusRequester
                            // Caching the requester in the slot skips the map lookup on later
                            // passes until the id changes.
                            composerImpl.updateRememberedValue(remembered)
                        }
                        focusRequester = remembered as androidx.compose.ui.focus.FocusRequester
                        composerImpl.endReplaceGroup()
                    }
                    val base = androidx.compose.ui.Modifier
                    val focusModifier: androidx.compose.ui.Modifier
                    // The onPlaced callback is attached only to the selected item, and only when
                    // restoreFocus is true. Every other item gets the plain Modifier.
                    if (isSelected && restoreFocus) {
                        composerImpl.startReplaceGroup(-1119157126)
                        val pending = pendingFocusState
                        val pendingChanged = composerImpl.changed(pending)
                        // Worked example: with dirty = 18, (18 and 0xe) xor 6 = 4, which is not
                        // above 4, and 18 and 6 = 2, not 4, so only pendingChanged or a new
                        // focusRequester forces a rebuild. Using or instead of || means both of
                        // those changed calls run on every pass.
                        val invalid = (((dirty and 0xe) xor 6) > 4 && composerImpl.changed(itemScope) || (dirty and 6) == 4) or pendingChanged or composerImpl.changed(focusRequester)
                        var callback = composerImpl.rememberedValue()
                        if (invalid || callback === empty) {
                            // The callback captures the lazy item scope, the shared pending state
                            // and this item's requester. Its trailing Int is 0 here and 2 in the
                            // other mode branch.
                            callback = ItemFocusCallback(itemScope, pending, focusRequester, 0)
                            composerImpl.updateRememberedValue(callback)
                        }
                        focusModifier = base.onPlaced(callback as (Any?) -> Unit)
                        composerImpl.endReplaceGroup()
                    } else {
                        composerImpl.startReplaceGroup(-1118858007)
                        composerImpl.endReplaceGroup()
                        focusModifier = base
                    }
                    // The caller's modifier comes first and the focus modifier is chained after
                    // it.
                    val itemModifier = modifier.then(focusModifier)
                    // The column layout stacks its children from the top and aligns them to the
                    // start edge. The card and the optional text below become its children.
                    val measurePolicy = androidx.compose.foundation.layout.bridge.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Start, composer, 0)
                    val compositeKeyHash = androidx.compose.runtime.bridge.compositeKeyHashCode(composerImpl).hashCode()
                    val localMap = composerImpl.currentCompositionLocalMap
                    val materialized = androidx.compose.ui.bridge.materializeModifier(composer, itemModifier)
                    val constructor = androidx.compose.ui.node.bridge.Constructor
                    // A node is created only while the composer is inserting new content. On later
                    // passes the existing node is reused, and the setters below push only the
                    // current values.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor)
                    } else {
                        composerImpl.useNode()
                    }
                    // The setters run after the node is created or reused and before the children
                    // are composed, so the measure policy, composition locals, key hash and
                    // modifier are in place for this node.
                    androidx.compose.runtime.bridge.updaterSet(composer, measurePolicy, androidx.compose.ui.node.bridge.SetMeasurePolicy)
                    androidx.compose.runtime.bridge.updaterSet(composer, localMap, androidx.compose.ui.node.bridge.SetResolvedCompositionLocals)
                    androidx.compose.runtime.bridge.updaterSet(composer, compositeKeyHash, androidx.compose.ui.node.bridge.SetCompositeKeyHash)
                    androidx.compose.runtime.bridge.updaterReconcile(composer, androidx.compose.ui.node.bridge.ApplyOnDeactivatedNodeAssertion)
                    androidx.compose.runtime.bridge.updaterSet(composer, materialized, androidx.compose.ui.node.bridge.SetModifier)
                    // isMarked is called on every pass and not remembered, so a change in its
                    // answer shows up on the next recomposition of this item.
                    val marked = isMarked(preview)
                    val clickHandler = onPreviewClick
                    // The click callback is rebuilt when onPreviewClick or the preview changes.
                    // Both changed calls use or, so both always run.
                    val clickChanged = composerImpl.changed(clickHandler) or composerImpl.changed(preview)
                    var click = composerImpl.rememberedValue()
                    if (clickChanged || click === empty) {
                        click = PreviewCallback(clickHandler, preview, 0)
                        composerImpl.updateRememberedValue(click)
                    }
                    val clickAction = click as () -> Unit
                    val focusHandler = onPreviewFocused
                    val focusChanged = composerImpl.changed(focusHandler) or composerImpl.changed(preview)
                    var focus = composerImpl.rememberedValue()
                    if (focusChanged || focus === empty) {
                        // This callback uses the same PreviewCallback type as the click one; only
                        // the handler and the trailing Int (1 here, 0 for click) differ.
                        focus = PreviewCallback(focusHandler, preview, 1)
                        composerImpl.updateRememberedValue(focus)
                    }
                    val focusAction = focus as () -> Unit
                    // The select action depends on seven inputs, so a change to any of them, such
                    // as selectedId moving to another item, replaces the remembered action.
                    val actionChanged = composerImpl.changed(onPreviewAction) or composerImpl.changed(preview) or composerImpl.changed(onPreviewSecondaryAction) or composerImpl.changed(isSelected) or composerImpl.changed(currentId) or
                        composerImpl.changed(selectionState) or composerImpl.changed(onActionDone)
                    var action = composerImpl.rememberedValue()
                    if (actionChanged || action === empty) {
                        val state = selectionState
                        val primary = onPreviewAction
                        val secondary = onPreviewSecondaryAction
                        val actionSelectedId = selectedId
                        val done = onActionDone
                        // It captures the primary and secondary actions, whether this item is
                        // selected, the selected id, the done callback and the shared
                        // selectionState. Its trailing Int is 0 here and 1 in the other mode
                        // branch.
                        val selectAction = PreviewSelectAction(primary, preview, secondary, isSelected, actionSelectedId, done, state, 0)
                        composerImpl.updateRememberedValue(selectAction)
                        action = selectAction
                    }
                    val selectCallback = action as () -> Unit
                    // The card gets the requester picked above, the shared up and down requesters,
                    // and the three remembered callbacks. The trailing Int literals are passed
                    // through unchanged.
                    PosterCard(preview, clickAction, null, cardStyle, true, true, marked, focusRequester, upFocusRequester, downFocusRequester, null, focusAction,
                        selectCallback, composer, 1597440, 0, 2084)
                    val releaseInfo = preview.releaseInfo
                    // A null or blank releaseInfo, such as "   ", skips the text line. The empty
                    // group keeps the slot layout stable either way.
                    if (releaseInfo != null && !releaseInfo.isBlank()) {
                        composerImpl.startReplaceGroup(-1736816591)
                        val typographyLocal = androidx.compose.material3.bridge.TypographyBridge.getLocalTypography()
                        val consumer = composer
                        val textStyle: androidx.compose.ui.text.TextStyle = (androidx.compose.runtime.bridge.consume(consumer, typographyLocal) as androidx.compose.material3.Typography).bodySmall
                        // The secondary text color is read from LocalAppColors at this point in
                        // the tree and passed on as its packed Long value.
                        val color = (androidx.compose.runtime.bridge.consume(consumer, LocalAppColors) as AppColors).textSecondary.value.toLong()
                        // The text width matches the card width, so the line lines up with the
                        // poster above it. The small spacing pads start, top and end, with no
                        // padding at the bottom.
                        val widthModifier = base.width(Dp(cardStyle.width))
                        val spacing = AppSpacing.small.value
                        androidx.compose.material3.bridge.TextBridge.Text(releaseInfo, widthModifier.padding(start = Dp(spacing), top = Dp(spacing), end = Dp(spacing)), color, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, null, textStyle, composer, 0, 3120, 55288)
                        composerImpl.endReplaceGroup()
                    } else {
                        composerImpl.startReplaceGroup(-1736258529)
                        composerImpl.endReplaceGroup()
                    }
                    // endNode closes the layout node opened by startReusableNode, and the outer
                    // group is closed after it.
                    composerImpl.endNode()
                    composerImpl.endReplaceGroup()
                } else {
                    // This branch is taken when the bridge check says the item can be skipped. The
                    // previous card, text and callbacks stay as they were.
                    composerImpl.skipToGroupEnd()
                }
            }

            else -> {
                // This branch builds the same structure as the mode 0 branch. Only the group keys
                // and the Int passed to the callback classes differ, so a change to one branch
                // usually has to be made in both.
                var dirty: Int
                if ((changed and 6) == 0) {
                    dirty = (if (composer.changed(itemScope)) 4 else 2) or changed
                } else {
                    dirty = changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                val shouldExecute = (dirty and 0x93) != 146
                val skipFlag = dirty and 1
                val composerImpl = composer
                // If the body is skipped, control goes straight to skipToGroupEnd at the end of
                // this branch.
                if (androidx.compose.runtime.bridge.shouldExecute(composerImpl, shouldExecute, skipFlag)) {
                    val preview = previews[index]
                    composerImpl.startReplaceGroup(889743774)
                    val id = preview.id
                    val currentId = selectedId
                    val isSelected = id == currentId
                    val isFirst = index == 0
                    val empty = androidx.compose.runtime.Composer.Empty
                    val focusRequester: androidx.compose.ui.focus.FocusRequester
                    // As in the other branch, the selected item takes priority over index 0.
                    if (isSelected) {
                        composerImpl.startReplaceGroup(1137083014)
                        composerImpl.endReplaceGroup()
                        focusRequester = selectedFocusRequester
                    } else if (isFirst) {
                        composerImpl.startReplaceGroup(1137084840)
                        composerImpl.endReplaceGroup()
                        focusRequester = firstFocusRequester
                    } else {
                        composerImpl.startReplaceGroup(889945025)
                        val idChanged = composerImpl.changed(preview.id)
                        var remembered = composerImpl.rememberedValue()
                        if (idChanged || remembered === empty) {
                            val previewId = preview.id
                            val requesters = focusRequesters
                            val existing = requesters[previewId]
                            // A requester created here is also stored in focusRequesters, so the
                            // other mode branch and later items with the same id share it.
                            remembered = (existing ?: androidx.compose.ui.focus.FocusRequester().also { requesters[previewId] = it }) as androidx.compose.ui.focus.FocusRequester
                            composerImpl.updateRememberedValue(remembered)
                        }
                        focusRequester = remembered as androidx.compose.ui.focus.FocusRequester
                        composerImpl.endReplaceGroup()
                    }
                    val base = androidx.compose.ui.Modifier
                    val focusModifier: androidx.compose.ui.Modifier
                    if (isSelected && restoreFocus) {
                        composerImpl.startReplaceGroup(890200930)
                        val pending = pendingFocusState
                        val pendingChanged = composerImpl.changed(pending)
                        val invalid = (((dirty and 0xe) xor 6) > 4 && composerImpl.changed(itemScope) || (dirty and 6) == 4) or pendingChanged or composerImpl.changed(focusRequester)
                        var callback = composerImpl.rememberedValue()
                        if (invalid || callback === empty) {
                            // The trailing Int is 2 here, against 0 in the mode 0 branch.
                            // Everything else passed in is the same.
                            callback = ItemFocusCallback(itemScope, pending, focusRequester, 2)
                            composerImpl.updateRememberedValue(callback)
                        }
                        focusModifier = base.onPlaced(callback as (Any?) -> Unit)
                        composerImpl.endReplaceGroup()
                    } else {
                        composerImpl.startReplaceGroup(890500049)
                        composerImpl.endReplaceGroup()
                        focusModifier = base
                    }
                    val itemModifier = modifier.then(focusModifier)
                    val measurePolicy = androidx.compose.foundation.layout.bridge.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Start, composer, 0)
                    val compositeKeyHash = androidx.compose.runtime.bridge.compositeKeyHashCode(composerImpl).hashCode()
                    val localMap = composerImpl.currentCompositionLocalMap
                    val materialized = androidx.compose.ui.bridge.materializeModifier(composer, itemModifier)
                    val constructor = androidx.compose.ui.node.bridge.Constructor
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor)
                    } else {
                        composerImpl.useNode()
                    }
                    androidx.compose.runtime.bridge.updaterSet(composer, measurePolicy, androidx.compose.ui.node.bridge.SetMeasurePolicy)
                    androidx.compose.runtime.bridge.updaterSet(composer, localMap, androidx.compose.ui.node.bridge.SetResolvedCompositionLocals)
                    androidx.compose.runtime.bridge.updaterSet(composer, compositeKeyHash, androidx.compose.ui.node.bridge.SetCompositeKeyHash)
                    androidx.compose.runtime.bridge.updaterReconcile(composer, androidx.compose.ui.node.bridge.ApplyOnDeactivatedNodeAssertion)
                    androidx.compose.runtime.bridge.updaterSet(composer, materialized, androidx.compose.ui.node.bridge.SetModifier)
                    val marked = isMarked(preview)
                    val clickHandler = onPreviewClick
                    val clickChanged = composerImpl.changed(clickHandler) or composerImpl.changed(preview)
                    var click = composerImpl.rememberedValue()
                    if (clickChanged || click === empty) {
                        // Click and focus callbacks get 2 and 3 here, against 0 and 1 in the mode
                        // 0 branch.
                        click = PreviewCallback(clickHandler, preview, 2)
                        composerImpl.updateRememberedValue(click)
                    }
                    val clickAction = click as () -> Unit
                    val focusHandler = onPreviewFocused
                    val focusChanged = composerImpl.changed(focusHandler) or composerImpl.changed(preview)
                    var focus = composerImpl.rememberedValue()
                    if (focusChanged || focus === empty) {
                        focus = PreviewCallback(focusHandler, preview, 3)
                        composerImpl.updateRememberedValue(focus)
                    }
                    val focusAction = focus as () -> Unit
                    val actionChanged = composerImpl.changed(onPreviewAction) or composerImpl.changed(preview) or composerImpl.changed(onPreviewSecondaryAction) or composerImpl.changed(isSelected) or composerImpl.changed(currentId) or
                        composerImpl.changed(selectionState) or composerImpl.changed(onActionDone)
                    var action = composerImpl.rememberedValue()
                    if (actionChanged || action === empty) {
                        val state = selectionState
                        val primary = onPreviewAction
                        val secondary = onPreviewSecondaryAction
                        val actionSelectedId = selectedId
                        val done = onActionDone
                        // The select action gets 1 here, against 0 in the mode 0 branch. Its seven
                        // inputs are the same.
                        val selectAction = PreviewSelectAction(primary, preview, secondary, isSelected, actionSelectedId, done, state, 1)
                        composerImpl.updateRememberedValue(selectAction)
                        action = selectAction
                    }
                    val selectCallback = action as () -> Unit
                    PosterCard(preview, clickAction, null, cardStyle, true, true, marked, focusRequester, upFocusRequester, downFocusRequester, null, focusAction,
                        selectCallback, composer, 1597440, 0, 2084)
                    val releaseInfo = preview.releaseInfo
                    // The release line follows the same rule: it is shown only when the text is
                    // non-null and not blank.
                    if (releaseInfo != null && !releaseInfo.isBlank()) {
                        composerImpl.startReplaceGroup(1040595993)
                        val typographyLocal = androidx.compose.material3.bridge.TypographyBridge.getLocalTypography()
                        val consumer = composer
                        val textStyle: androidx.compose.ui.text.TextStyle = (androidx.compose.runtime.bridge.consume(consumer, typographyLocal) as androidx.compose.material3.Typography).bodySmall
                        val color = (androidx.compose.runtime.bridge.consume(consumer, LocalAppColors) as AppColors).textSecondary.value.toLong()
                        val widthModifier = base.width(Dp(cardStyle.width))
                        val spacing = AppSpacing.small.value
                        androidx.compose.material3.bridge.TextBridge.Text(releaseInfo, widthModifier.padding(start = Dp(spacing), top = Dp(spacing), end = Dp(spacing)), color, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, null, textStyle, composer, 0, 3120, 55288)
                        composerImpl.endReplaceGroup()
                    } else {
                        composerImpl.startReplaceGroup(1041154055)
                        composerImpl.endReplaceGroup()
                    }
                    // The node and the outer group are closed in the same order as in the mode 0
                    // branch, and this order must hold for the slots to line up.
                    composerImpl.endNode()
                    composerImpl.endReplaceGroup()
                } else {
                    // As in the other branch, skipping leaves the item's previous output in place.
                    composerImpl.skipToGroupEnd()
                }
            }
        }
    }
}
