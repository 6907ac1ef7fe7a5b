/*
 * Builds an overlay inside a BoxScope: a column 724 wide, pinned to the bottom-start and stacked
 * from the bottom, holding a headline title and then a row of two columns. The 444-wide column
 * hosts SkipIntervalFinder.trackList and the 268-wide column hosts
 * SkipIntervalFinder.settingsPanel. Every layout node is opened with startReusableNode and closed
 * with endNode by hand, so the opening and closing order must stay nested exactly. Two callbacks
 * are kept in remembered slots and rebuilt only when their inputs change, so recomposition hands
 * the children stable instances.
 */
package app.player

import app.ui.StateSetterLambda
import app.account.LambdaWrapper
import app.ui.theme.AppSpacing
import com.richflix.tv.R
import androidx.compose.ui.materialize
import androidx.compose.foundation.layout.fillMaxHeight

/**
 * tracks, trackIndex and the LazyListState named modifier go unchanged to trackList. The eight
 * focus requesters and six enabled flags decide focus wiring for both child panels.
 */
class PlayerOverlayContent(
    val tracks: List<*>, val trackIndex: Int, val modifier: androidx.compose.foundation.lazy.LazyListState, val primaryIcon: androidx.compose.ui.focus.FocusRequester,
    val primaryEnabled: Boolean, val secondaryIcon: androidx.compose.ui.focus.FocusRequester, val secondaryEnabled: Boolean,
    val tertiaryIcon: androidx.compose.ui.focus.FocusRequester, val tertiaryEnabled: Boolean, val quaternaryIcon: androidx.compose.ui.focus.FocusRequester,
    val quaternaryEnabled: Boolean, val quinaryIcon: androidx.compose.ui.focus.FocusRequester, val quinaryEnabled: Boolean,
    val senaryIcon: androidx.compose.ui.focus.FocusRequester, val senaryEnabled: Boolean,
    val septenaryIcon: androidx.compose.ui.focus.FocusRequester, val octonaryIcon: androidx.compose.ui.focus.FocusRequester, val selectedState: androidx.compose.runtime.MutableState<Any?>,
    val onSelect: Function1<*, *>, val width: Int, val height: Int, val compact: Boolean, val padding: Int,
    val visible: Boolean, val focused: Boolean, val onDismiss: Function1<*, *>, val focusState: androidx.compose.runtime.MutableState<Any?>,
    val onAudioSelect: Function1<*, *>, val onSubtitleSelect: Function1<*, *>, val onAction: Function1<*, *>
) : Function3<androidx.compose.foundation.layout.BoxScope, androidx.compose.runtime.Composer, Int, Unit> {
    /**
     * changed carries the caller's change bits, and the composable body runs only when
     * shouldExecute approves them.
     */
    override fun invoke(scope: androidx.compose.foundation.layout.BoxScope, composer: androidx.compose.runtime.Composer, changed: Int) {
        var resolvedFlag = changed
        // When neither bit of 0x6 is set, bit 4 is added if composer.changed(scope) returns true, and
        // bit 2 otherwise.
        if ((resolvedFlag and 0x6) == 0) {
            resolvedFlag =
                resolvedFlag or if (composer.changed(scope)) 4 else 2
        }
        // Only a masked value of 18 (bits 16 and 2 set, bit 1 clear) gives false. For example, an
        // incoming 0x10 with an unchanged scope becomes 0x12 and gives false.
        val shouldCompose: Boolean = (resolvedFlag and 0x13) != 18
        val flagAnd1 = resolvedFlag and 1
        val composerImpl = composer
        if (androidx.compose.runtime.bridge.shouldExecute(composerImpl, shouldCompose, flagAnd1)) {
            // mod is the empty Modifier companion, and every child modifier below is built from
            // it.
            val mod = androidx.compose.ui.Modifier.Companion; val fillMod = androidx.compose.foundation.layout.bridge.width(mod, 724f)
            // The 724 width and bottom-start alignment are applied in the box scope before
            // fillMaxHeight, so the overlay spans the full height along the left edge.
            val bgBrush = with(scope) { fillMod.align(androidx.compose.ui.Alignment.Companion.BottomStart) }.then(androidx.compose.ui.Modifier.fillMaxHeight())
            val align = androidx.compose.foundation.layout.Arrangement.Bottom; val density = androidx.compose.ui.Alignment.Companion.Start
            // Arrangement.Bottom pushes the title and the row below it to the bottom of the
            // full-height column.
            val measure = androidx.compose.foundation.layout.bridge.columnMeasurePolicy(align, density, composer, 6)
            // The composite key hash is folded to an Int, and it is stored on the node together
            // with the current composition locals and the materialized modifier.
            val localId = java.lang.Long.hashCode(androidx.compose.runtime.bridge.compositeKeyHashCode(composerImpl)); val composition = composerImpl.currentCompositionLocalMap; val composedModifier = composer.materialize(bgBrush)
            // Each nested node below opens with this same startReusableNode, createNode-or-useNode and Updater.set sequence. The inner
            // nodes pass their id through Updater.set and Updater.reconcile with gridMs, written out in place.
            val factory = androidx.compose.ui.node.bridge.Constructor; composerImpl.startReusableNode(); if (composerImpl.inserting) composerImpl.createNode(factory) else composerImpl.useNode(); androidx.compose.runtime.bridge.updaterSet(composer, measure, androidx.compose.ui.node.bridge.SetMeasurePolicy); androidx.compose.runtime.bridge.updaterSet(composer, composition, androidx.compose.ui.node.bridge.SetResolvedCompositionLocals); androidx.compose.runtime.bridge.updaterSet(composer, localId, androidx.compose.ui.node.bridge.SetCompositeKeyHash)
            val gridMs = androidx.compose.ui.node.bridge.ApplyOnDeactivatedNodeAssertion; androidx.compose.runtime.bridge.updaterReconcile(composer, gridMs); androidx.compose.runtime.bridge.updaterSet(composer, composedModifier, androidx.compose.ui.node.bridge.SetModifier)
            // The title is the audio dialog string in white, using the headlineMedium style read
            // from LocalTypography.
            val audioTitle = androidx.compose.ui.res.bridge.stringResource(R.string.audio_dialog_title, composer, 0); val bodyStyle = (androidx.compose.runtime.bridge.consume(composerImpl, androidx.compose.material3.bridge.TypographyBridge.getLocalTypography()) as androidx.compose.material3.Typography).headlineMedium; val titleColor = androidx.compose.ui.graphics.bridge.White
            // Only the fourth edge value is non-zero, so sectionGap is added below the title
            // alone.
            val headerPad = androidx.compose.foundation.layout.bridge.padding(mod, 0.0f, 0.0f, 0.0f, AppSpacing.sectionGap.value, 7)
            androidx.compose.material3.bridge.TextBridge.Text(audioTitle, headerPad, titleColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 384, 0, 65528)
            val startAlign = androidx.compose.foundation.layout.Arrangement.spacedBy(AppSpacing.itemGap); val colMod = androidx.compose.foundation.layout.bridge.padding(mod, 0.0f, 0.0f, 0.0f, AppSpacing.sectionGap.value, 7)
            // This node uses a row policy, which places the two columns side by side with itemGap
            // between them, aligned to the top.
            val mainTrackPolicy = androidx.compose.foundation.layout.bridge.rowMeasurePolicy(startAlign, androidx.compose.ui.Alignment.Companion.Top, composer, 48); val colId = java.lang.Long.hashCode(androidx.compose.runtime.bridge.compositeKeyHashCode(composerImpl)); val colComposition = composerImpl.currentCompositionLocalMap; val colModifier = composer.materialize(colMod)
            composerImpl.startReusableNode(); if (composerImpl.inserting) composerImpl.createNode(factory) else composerImpl.useNode(); androidx.compose.runtime.bridge.updaterSet(composer, mainTrackPolicy, androidx.compose.ui.node.bridge.SetMeasurePolicy); androidx.compose.runtime.bridge.updaterSet(composer, colComposition, androidx.compose.ui.node.bridge.SetResolvedCompositionLocals); androidx.compose.runtime.bridge.updaterSet(composer, colId, androidx.compose.ui.node.bridge.SetCompositeKeyHash); androidx.compose.runtime.bridge.updaterReconcile(composer, gridMs); androidx.compose.runtime.bridge.updaterSet(composer, colModifier, androidx.compose.ui.node.bridge.SetModifier)
            val rowMod = androidx.compose.foundation.layout.bridge.width(mod, 444f); val rowPolicy = androidx.compose.foundation.layout.bridge.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Top, density, composer, 0); val rowId = java.lang.Long.hashCode(androidx.compose.runtime.bridge.compositeKeyHashCode(composerImpl)); val rowComposition = composerImpl.currentCompositionLocalMap; val rowModifier = composer.materialize(rowMod)
            composerImpl.startReusableNode(); if (composerImpl.inserting) composerImpl.createNode(factory) else composerImpl.useNode(); androidx.compose.runtime.bridge.updaterSet(composer, rowPolicy, androidx.compose.ui.node.bridge.SetMeasurePolicy); androidx.compose.runtime.bridge.updaterSet(composer, rowComposition, androidx.compose.ui.node.bridge.SetResolvedCompositionLocals); androidx.compose.runtime.bridge.updaterSet(composer, rowId, androidx.compose.ui.node.bridge.SetCompositeKeyHash); androidx.compose.runtime.bridge.updaterReconcile(composer, gridMs); androidx.compose.runtime.bridge.updaterSet(composer, rowModifier, androidx.compose.ui.node.bridge.SetModifier)
            // The requester paired with the first enabled flag follows the track list
            val resolvedNextFocus = if (this.primaryEnabled) secondaryIcon else if (this.secondaryEnabled) this.tertiaryIcon else if (this.tertiaryEnabled) this.quaternaryIcon else if (this.quaternaryEnabled) this.quinaryIcon else if (this.quinaryEnabled) this.senaryIcon else if (this.senaryEnabled) this.septenaryIcon else this.octonaryIcon
            // A new StateSetterLambda is built only when selectedState reports a change or the
            // stored value equals androidx.compose.runtime.Composer.Empty. Otherwise the value from rememberedValue() is passed on unchanged.
            val selectedFlagState = this.selectedState; val isSelectedRead = composerImpl.changed(selectedFlagState)
            var selectedFlag = composerImpl.rememberedValue(); if (isSelectedRead || selectedFlag == androidx.compose.runtime.Composer.Empty) { selectedFlag = StateSetterLambda(selectedFlagState, 8); composerImpl.updateRememberedValue(selectedFlag) }
            // The endNode() after trackList pairs with the startReusableNode that opened the track row.
            SkipIntervalFinder.trackList(tracks, trackIndex, modifier, primaryIcon, resolvedNextFocus, selectedFlag as Function1<*, *>, onSelect, composer, 3072); composerImpl.endNode()
            // The second column is fixed at 268 wide and stacks its content from the top.
            val subRowMod = androidx.compose.foundation.layout.bridge.width(mod, 268f); val subRowPolicy = androidx.compose.foundation.layout.bridge.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Top, density, composer, 0); val subRowId = java.lang.Long.hashCode(androidx.compose.runtime.bridge.compositeKeyHashCode(composerImpl)); val subRowComposition = composerImpl.currentCompositionLocalMap; val subRowModifier = composer.materialize(subRowMod)
            composerImpl.startReusableNode(); if (composerImpl.inserting) composerImpl.createNode(factory) else composerImpl.useNode(); androidx.compose.runtime.bridge.updaterSet(composer, subRowPolicy, androidx.compose.ui.node.bridge.SetMeasurePolicy); androidx.compose.runtime.bridge.updaterSet(composer, subRowComposition, androidx.compose.ui.node.bridge.SetResolvedCompositionLocals); androidx.compose.runtime.bridge.updaterSet(composer, subRowId, androidx.compose.ui.node.bridge.SetCompositeKeyHash); androidx.compose.runtime.bridge.updaterReconcile(composer, gridMs); androidx.compose.runtime.bridge.updaterSet(composer, subRowModifier, androidx.compose.ui.node.bridge.SetModifier)
            val focusFlagState = this.focusState; val isFocusRead = composerImpl.changed(focusFlagState); val audioHandler = this.onAudioSelect
            // The changed calls are combined with a non-short-circuit or, so both run on every
            // composition and keep their slot positions stable.
            val combined = isFocusRead or composerImpl.changed(audioHandler)
            // The audio callback is rebuilt when focusState or onAudioSelect changes or when the
            // slot is empty. Otherwise the remembered wrapper is reused.
            var audioLambda = composerImpl.rememberedValue(); if (combined || audioLambda == androidx.compose.runtime.Composer.Empty) { audioLambda = LambdaWrapper(audioHandler, focusFlagState, 5); composerImpl.updateRememberedValue(audioLambda) }
            // settingsPanel receives every requester except primaryIcon in order, with primaryIcon
            // passed last, and the remembered audio wrapper in place of onAudioSelect.
            SkipIntervalFinder.settingsPanel(width, height, compact, padding, visible, focused, secondaryIcon, tertiaryIcon, quaternaryIcon, quinaryIcon, senaryIcon, septenaryIcon, octonaryIcon, primaryIcon, onDismiss, audioLambda as Function2<*, *, *>, onSubtitleSelect, onAction, composer, 920125440)
            // The three true flags pair with the three startReusableNode calls still unmatched: the subtitle row,
            // the column and the outer box.
            composerImpl.endNode()
            composerImpl.endNode()
            composerImpl.endNode()
        } else {
            // Reached when shouldExecute returns false; none of the layout above runs.
            composerImpl.skipToGroupEnd()
        }
    }

    companion object {
        /**
         * The controls body's layer (PlayerOverlayContent2 variant 1 calls it with an explicit composer), in no file:
         * its 25 actions come by position, and no line shows which control runs which, so it draws nothing; the
         * player route draws the first commit's control bar (PlayerControlsContent) itself.
         */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun Controls(
            uiState: PlayerUiState, viewModel: StreamPlayerViewModel,
            secondFocus: androidx.compose.ui.focus.FocusRequester?, thirdFocus: androidx.compose.ui.focus.FocusRequester?,
            fourthFocus: androidx.compose.ui.focus.FocusRequester?, initialFocus: androidx.compose.ui.focus.FocusRequester?,
            a2: () -> Unit, a9: () -> Unit, a10: () -> Unit, a11: () -> Unit, onSelect: (Any?) -> Unit, a12: () -> Unit,
            a14: () -> Unit, a15: () -> Unit, a16: () -> Unit, a17: () -> Unit, a3: () -> Unit, a4: () -> Unit, a5: () -> Unit,
            onStateSelection: () -> Unit, onExternalPlayer: () -> Unit, onSelection: () -> Unit, a7: () -> Unit, a8: () -> Unit,
            onBack: () -> Unit, flag: Boolean, shown: Boolean, composer: androidx.compose.runtime.Composer, changed: Int,
        ) = Unit
    }
}
