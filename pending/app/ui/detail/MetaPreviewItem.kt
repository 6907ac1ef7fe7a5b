package app.ui.detail

import app.ui.theme.AppSpacing
import app.ui.theme.LocalThemeColors
import app.ui.theme.ThemeColors
import app.ui2.PosterCard
import app.ui2.PosterCardStyle
import com.sysalin.tv.domain.model.MetaPreview

/**
 * Content for one item of a lazy list that shows one preview at position index. It renders a
 * PosterCard and, when present, the release text under it. Both mode branches follow the same
 * steps. They differ only in the variant numbers passed to ItemFocusCallback, PreviewCallback and
 * PreviewSelectAction, so a change to one branch has to be copied into the other.
 */
class MetaPreviewItem(
    val previews: List<MetaPreview>,
    val selectedId: String?,
    val selectedFocusRequester: b2.a0_2,
    val firstFocusRequester: b2.a0_2,
    val modifier: w1.q_2,
    val restoreFocus: Boolean,
    val pendingFocusState: g1.k1_2,
    val focusRequesters: Map<String, b2.a0_2>,
    val isMarked: (MetaPreview) -> Boolean,
    val onPreviewClick: (MetaPreview) -> Unit,
    val cardStyle: PosterCardStyle,
    val upFocusRequester: b2.a0_2,
    val downFocusRequester: b2.a0_2,
    val onPreviewFocused: (MetaPreview) -> Unit,
    val onPreviewAction: (MetaPreview) -> Unit,
    val onPreviewSecondaryAction: (MetaPreview) -> Unit,
    val selectionState: g1.k1_2,
    val onActionDone: () -> Unit,
    val mode: Int,
) : (g0.c_2, Int, g1.o_2, Int) -> Unit {

    // Item content of a lazy list; the dirty flags record which arguments changed since the last composition.
    override fun invoke(itemScope: g0.c_2, index: Int, composer: g1.o_2, changed: Int) {
        when (mode) {
            0 -> {
                var dirty: Int
                // Bits in mask 6 track itemScope. When the caller left them unset, they are filled
                // in from a fresh comparison: 4 if it changed, 2 if not.
                if ((changed and 6) == 0) {
                    dirty = (if ((composer as g1.l0_2).f(itemScope)) 4 else 2) or changed
                } else {
                    dirty = changed
                }
                // Bits in mask 0x30 track index in the same way: 32 if it changed, 16 if not.
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if ((composer as g1.l0_2).d(index)) 32 else 16)
                }
                // Only an exact match of 146 (0x92) under mask 0x93 clears shouldExecute. For
                // example, dirty 0x92 gives 0x92 and 0x93 = 146, so the body is not run. Dirty
                // 0x96 (itemScope changed) gives 0x92 under the mask too. Dirty 0xA2 (index
                // changed) gives 0x82, so the body runs.
                val shouldExecute = (dirty and 0x93) != 146
                val skipFlag = dirty and 1
                val composerImpl = composer as g1.l0_2
                if (composerImpl.U(skipFlag, shouldExecute)) {
                    // index has to be within previews, or this throws.
                    val preview = previews[index]
                    composerImpl.d0(-1119614282)
                    val id = preview.id
                    val currentId = selectedId
                    val isSelected = id == currentId
                    val isFirst = index == 0
                    val empty = g1.n_2.a
                    val focusRequester: b2.a0_2
                    // The shared requesters take priority. A selected item always uses
                    // selectedFocusRequester, even at index 0. The first item uses
                    // firstFocusRequester only when it is not selected.
                    if (isSelected) {
                        composerImpl.d0(-1283039634)
                        composerImpl.p(false)
                        focusRequester = selectedFocusRequester
                    } else if (isFirst) {
                        composerImpl.d0(-1283037808)
                        composerImpl.p(false)
                        focusRequester = firstFocusRequester
                    } else {
                        composerImpl.d0(-1119413031)
                        val idChanged = composerImpl.f(preview.id)
                        var remembered = composerImpl.R()
                        // The requester is looked up again only when the preview id differs from
                        // the last pass or none has been kept yet. Items that keep their id
                        // therefore keep the same requester.
                        if (idChanged || remembered === empty) {
                            val previewId = preview.id
                            val requesters = focusRequesters
                            val existing = requesters[previewId]
                            // An id missing from focusRequesters falls back to the result of
                            // kotlinx.coroutines.internal.b_2.e for that id and map.
                            remembered = (existing ?: kotlinx.coroutines.internal.b_2.e(previewId, requesters)) as b2.a0_2
                            composerImpl.o0(remembered)
                        }
                        focusRequester = remembered as b2.a0_2
                        composerImpl.p(false)
                    }
                    val base = w1.n_2.b
                    val focusModifier: w1.q_2
                    // The focus-restore callback is attached only to the selected item, and only
                    // while restoreFocus is set. Every other item gets the bare base modifier.
                    if (isSelected && restoreFocus) {
                        composerImpl.d0(-1119157126)
                        val pending = pendingFocusState
                        val pendingChanged = composerImpl.f(pending)
                        // The callback is rebuilt when itemScope, pendingFocusState or the chosen
                        // requester changes. This keeps it from acting on an old scope or
                        // requester.
                        val invalid = (((dirty and 0xe) xor 6) > 4 && composerImpl.f(itemScope) || (dirty and 6) == 4) or pendingChanged or composerImpl.f(focusRequester)
                        var callback = composerImpl.R()
                        if (invalid || callback === empty) {
                            callback = ItemFocusCallback(itemScope, pending, focusRequester, 0)
                            composerImpl.o0(callback)
                        }
                        focusModifier = u2.d0_2.m(base, callback as (Any?) -> Unit)
                        composerImpl.p(false)
                    } else {
                        composerImpl.d0(-1118858007)
                        composerImpl.p(false)
                        focusModifier = base
                    }
                    // The caller's modifier comes first and the focus modifier is appended after
                    // it.
                    val itemModifier = modifier.d(focusModifier)
                    val measurePolicy = e0.y_2.a(e0.i_2.c, w1.b_2.m, composer, 0)
                    val compositeKeyHash = composerImpl.T.hashCode()
                    val localMap = composerImpl.l()
                    val materialized = w1.a_2.c(composer, itemModifier)
                    val constructor = w2.i_2.b
                    composerImpl.h0()
                    if (composerImpl.S) {
                        composerImpl.k(constructor)
                    } else {
                        composerImpl.r0()
                    }
                    g1.i_2.E(composer, measurePolicy, w2.i_2.f)
                    g1.i_2.E(composer, localMap, w2.i_2.e)
                    g1.i_2.E(composer, compositeKeyHash, w2.i_2.g)
                    g1.i_2.z(composer, w2.i_2.h)
                    g1.i_2.E(composer, materialized, w2.i_2.d)
                    // isMarked is asked on every pass and never kept, so a change in marking shows
                    // as soon as this item is drawn again.
                    val marked = isMarked(preview)
                    val clickHandler = onPreviewClick
                    // The click callback is rebuilt when the handler or the preview changes, so it
                    // never reports an earlier preview.
                    val clickChanged = composerImpl.f(clickHandler) or composerImpl.f(preview)
                    var click = composerImpl.R()
                    if (clickChanged || click === empty) {
                        click = PreviewCallback(clickHandler, preview, 0)
                        composerImpl.o0(click)
                    }
                    val clickAction = click as () -> Unit
                    val focusHandler = onPreviewFocused
                    val focusChanged = composerImpl.f(focusHandler) or composerImpl.f(preview)
                    var focus = composerImpl.R()
                    if (focusChanged || focus === empty) {
                        focus = PreviewCallback(focusHandler, preview, 1)
                        composerImpl.o0(focus)
                    }
                    val focusAction = focus as () -> Unit
                    // The select callback holds isSelected and selectedId by value, so it is
                    // rebuilt whenever either changes, along with its handlers and selectionState.
                    // Without that, it would act on the selection as it was when it was built.
                    val actionChanged = composerImpl.f(onPreviewAction) or composerImpl.f(preview) or composerImpl.f(onPreviewSecondaryAction) or composerImpl.g(isSelected) or composerImpl.f(currentId) or
                        composerImpl.f(selectionState) or composerImpl.f(onActionDone)
                    var action = composerImpl.R()
                    if (actionChanged || action === empty) {
                        val state = selectionState
                        val primary = onPreviewAction
                        val secondary = onPreviewSecondaryAction
                        val actionSelectedId = selectedId
                        val done = onActionDone
                        val selectAction = PreviewSelectAction(primary, preview, secondary, isSelected, actionSelectedId, done, state, 0)
                        composerImpl.o0(selectAction)
                        action = selectAction
                    }
                    val selectCallback = action as () -> Unit
                    // Every item gets the same upFocusRequester and downFocusRequester, so
                    // vertical moves leave the row at the same targets from any card.
                    PosterCard(preview, clickAction, null, cardStyle, true, true, marked, focusRequester, upFocusRequester, downFocusRequester, null, focusAction,
                        selectCallback, composer, 1597440, 0, 2084)
                    val releaseInfo = preview.releaseInfo
                    // A null or whitespace-only releaseInfo draws no text at all rather than an
                    // empty line.
                    if (releaseInfo != null && !releaseInfo.isBlank()) {
                        composerImpl.d0(-1736816591)
                        val typographyLocal: g1.h3_2 = x5.i2_2.a
                        val consumer = composer as g1.l0_2
                        val textStyle: h3.r0_2 = (consumer.j(typographyLocal) as x5.h2_2).l_2
                        val color = (consumer.j(LocalThemeColors) as ThemeColors).secondaryText
                        // The text is held to the card width, so a long release line cannot make
                        // the item wider than its poster.
                        val widthModifier = androidx.compose.foundation.layout.b_2.o(base, cardStyle.width)
                        val spacing = AppSpacing.Default.small
                        x5.g2_2.b(releaseInfo, e0.b_2.y(widthModifier, spacing, spacing, spacing, 0.0f, 8), color, 0L, null, null, 0L, null, 0L,
                            2, false, 1, 0, null, textStyle, composer, 0, 3120, 55288)
                        composerImpl.p(false)
                    } else {
                        composerImpl.d0(-1736258529)
                        composerImpl.p(false)
                    }
                    composerImpl.p(true)
                    composerImpl.p(false)
                } else {
                    composerImpl.X()
                }
            }

            else -> {
                var dirty: Int
                if ((changed and 6) == 0) {
                    dirty = (if ((composer as g1.l0_2).f(itemScope)) 4 else 2) or changed
                } else {
                    dirty = changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if ((composer as g1.l0_2).d(index)) 32 else 16)
                }
                val shouldExecute = (dirty and 0x93) != 146
                val skipFlag = dirty and 1
                val composerImpl = composer as g1.l0_2
                if (composerImpl.U(skipFlag, shouldExecute)) {
                    val preview = previews[index]
                    composerImpl.d0(889743774)
                    val id = preview.id
                    val currentId = selectedId
                    val isSelected = id == currentId
                    val isFirst = index == 0
                    val empty = g1.n_2.a
                    val focusRequester: b2.a0_2
                    if (isSelected) {
                        composerImpl.d0(1137083014)
                        composerImpl.p(false)
                        focusRequester = selectedFocusRequester
                    } else if (isFirst) {
                        composerImpl.d0(1137084840)
                        composerImpl.p(false)
                        focusRequester = firstFocusRequester
                    } else {
                        composerImpl.d0(889945025)
                        val idChanged = composerImpl.f(preview.id)
                        var remembered = composerImpl.R()
                        if (idChanged || remembered === empty) {
                            val previewId = preview.id
                            val requesters = focusRequesters
                            val existing = requesters[previewId]
                            remembered = (existing ?: kotlinx.coroutines.internal.b_2.e(previewId, requesters)) as b2.a0_2
                            composerImpl.o0(remembered)
                        }
                        focusRequester = remembered as b2.a0_2
                        composerImpl.p(false)
                    }
                    val base = w1.n_2.b
                    val focusModifier: w1.q_2
                    if (isSelected && restoreFocus) {
                        composerImpl.d0(890200930)
                        val pending = pendingFocusState
                        val pendingChanged = composerImpl.f(pending)
                        val invalid = (((dirty and 0xe) xor 6) > 4 && composerImpl.f(itemScope) || (dirty and 6) == 4) or pendingChanged or composerImpl.f(focusRequester)
                        var callback = composerImpl.R()
                        if (invalid || callback === empty) {
                            callback = ItemFocusCallback(itemScope, pending, focusRequester, 2)
                            composerImpl.o0(callback)
                        }
                        focusModifier = u2.d0_2.m(base, callback as (Any?) -> Unit)
                        composerImpl.p(false)
                    } else {
                        composerImpl.d0(890500049)
                        composerImpl.p(false)
                        focusModifier = base
                    }
                    val itemModifier = modifier.d(focusModifier)
                    val measurePolicy = e0.y_2.a(e0.i_2.c, w1.b_2.m, composer, 0)
                    val compositeKeyHash = composerImpl.T.hashCode()
                    val localMap = composerImpl.l()
                    val materialized = w1.a_2.c(composer, itemModifier)
                    val constructor = w2.i_2.b
                    composerImpl.h0()
                    if (composerImpl.S) {
                        composerImpl.k(constructor)
                    } else {
                        composerImpl.r0()
                    }
                    g1.i_2.E(composer, measurePolicy, w2.i_2.f)
                    g1.i_2.E(composer, localMap, w2.i_2.e)
                    g1.i_2.E(composer, compositeKeyHash, w2.i_2.g)
                    g1.i_2.z(composer, w2.i_2.h)
                    g1.i_2.E(composer, materialized, w2.i_2.d)
                    val marked = isMarked(preview)
                    val clickHandler = onPreviewClick
                    val clickChanged = composerImpl.f(clickHandler) or composerImpl.f(preview)
                    var click = composerImpl.R()
                    if (clickChanged || click === empty) {
                        click = PreviewCallback(clickHandler, preview, 2)
                        composerImpl.o0(click)
                    }
                    val clickAction = click as () -> Unit
                    val focusHandler = onPreviewFocused
                    val focusChanged = composerImpl.f(focusHandler) or composerImpl.f(preview)
                    var focus = composerImpl.R()
                    if (focusChanged || focus === empty) {
                        focus = PreviewCallback(focusHandler, preview, 3)
                        composerImpl.o0(focus)
                    }
                    val focusAction = focus as () -> Unit
                    val actionChanged = composerImpl.f(onPreviewAction) or composerImpl.f(preview) or composerImpl.f(onPreviewSecondaryAction) or composerImpl.g(isSelected) or composerImpl.f(currentId) or
                        composerImpl.f(selectionState) or composerImpl.f(onActionDone)
                    var action = composerImpl.R()
                    if (actionChanged || action === empty) {
                        val state = selectionState
                        val primary = onPreviewAction
                        val secondary = onPreviewSecondaryAction
                        val actionSelectedId = selectedId
                        val done = onActionDone
                        val selectAction = PreviewSelectAction(primary, preview, secondary, isSelected, actionSelectedId, done, state, 1)
                        composerImpl.o0(selectAction)
                        action = selectAction
                    }
                    val selectCallback = action as () -> Unit
                    PosterCard(preview, clickAction, null, cardStyle, true, true, marked, focusRequester, upFocusRequester, downFocusRequester, null, focusAction,
                        selectCallback, composer, 1597440, 0, 2084)
                    val releaseInfo = preview.releaseInfo
                    if (releaseInfo != null && !releaseInfo.isBlank()) {
                        composerImpl.d0(1040595993)
                        val typographyLocal: g1.h3_2 = x5.i2_2.a
                        val consumer = composer as g1.l0_2
                        val textStyle: h3.r0_2 = (consumer.j(typographyLocal) as x5.h2_2).l_2
                        val color = (consumer.j(LocalThemeColors) as ThemeColors).secondaryText
                        val widthModifier = androidx.compose.foundation.layout.b_2.o(base, cardStyle.width)
                        val spacing = AppSpacing.Default.small
                        x5.g2_2.b(releaseInfo, e0.b_2.y(widthModifier, spacing, spacing, spacing, 0.0f, 8), color, 0L, null, null, 0L, null, 0L,
                            2, false, 1, 0, null, textStyle, composer, 0, 3120, 55288)
                        composerImpl.p(false)
                    } else {
                        composerImpl.d0(1041154055)
                        composerImpl.p(false)
                    }
                    composerImpl.p(true)
                    composerImpl.p(false)
                } else {
                    composerImpl.X()
                }
            }
        }
    }
}
