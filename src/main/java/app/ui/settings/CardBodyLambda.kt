/*
 * Composes one settings card body as a column. The first child is a header row with an optional
 * tinted icon, a primary line with an optional secondary line, and a title in the accent color. A
 * 10dp spacer follows, then a control row that places a progress bar between two circular
 * focusable cards. Each layout node is opened with startReusableNode and closed with endNode in
 * strict nesting, so every child emitted between the two calls lands inside that node. Remembered
 * flags and callbacks are read from the composer's slots in a fixed order, and recomposition
 * relies on that order to hand each call back its own object.
 */
package app.ui.settings

import app.ui.theme.AppRadius
import app.ui.theme.AppSpacing
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalFocusBorder
import app.library.ui.ConditionalAction as DirectionalPanel
import app.ui.detail.StateChangeCallback
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.foundation.background
import androidx.compose.ui.draw.clip

/**
 * Holds every value the body reads, so invoke works only from its fields and the three Function3
 * arguments, which are the column scope, the composer and the change bitmask.
 */
class CardBodyLambda(
    val image: androidx.compose.ui.graphics.vector.ImageVector?,
    val highlighted: Boolean,
    val alpha: Float,
    val title: String,
    val selectedState: androidx.compose.runtime.MutableState<Boolean>,
    val primaryText: String,
    val secondaryText: String?,
    val onToggle: () -> Unit,
    val onEdit: () -> Unit,
    val onDelete: () -> Unit,
    val fraction: Float
) : Function3<androidx.compose.foundation.layout.ColumnScope, androidx.compose.runtime.Composer, Int, Unit> {
    /**
     * Either skips the whole pass or emits the full tree in one go, returning only after the final
     * endNode so that every opened node is closed.
     */
    override fun invoke(scope: androidx.compose.foundation.layout.ColumnScope, composer: androidx.compose.runtime.Composer, changed: Int) {
        val composerImpl = composer
        // The second argument is false only when bits 0 and 4 of changed are exactly 0x10 (changed
        // = 16); changed = 17 gives true. When shouldExecute returns false the body is skipped after skipToGroupEnd().
        if (!androidx.compose.runtime.bridge.shouldExecute(composerImpl, (changed and 0x11) != 16, changed and 1)) {
            // skipToGroupEnd keeps this group's earlier output in place, so a skipped pass leaves
            // the card exactly as it was last composed.
            composerImpl.skipToGroupEnd()
            return
        }
        val empty = androidx.compose.ui.Modifier
        val modifier = empty.fillMaxWidth(1.0f)
        val cardSpacing = AppSpacing
        // itemGap, progressBarHeight and tiny are read as plain floats here and wrapped in Dp
        // again where they are used, so each keeps its dp meaning.
        val itemSpacing = AppSpacing.itemGap.value
        val barHeight = cardSpacing.progressBarHeight.value
        val textGap = cardSpacing.tiny.value
        // The outer column is inset 14dp on both sides and by itemGap above and below; for
        // example, an itemGap of 8dp gives 14dp left and right and 8dp top and bottom.
        val paddedModifier = modifier.padding(horizontal = Dp(14f), vertical = Dp(itemSpacing))
        val columnArrangement = androidx.compose.foundation.layout.Arrangement.Top
        val startAlignment = androidx.compose.ui.Alignment.Start
        // Top arrangement with Start alignment stacks the header row, the 10dp spacer and the
        // control row from the top, all flush left.
        val columnMeasure = androidx.compose.foundation.layout.bridge.columnMeasurePolicy(columnArrangement, startAlignment, composer, 0)
        // The key hash, the current locals and the materialized modifier are captured before
        // startReusableNode so the setters below can apply them to the node that is opened or
        // reused.
        val keyHash = androidx.compose.runtime.bridge.compositeKeyHashCode(composerImpl).hashCode()
        val localMap = composerImpl.currentCompositionLocalMap
        val applier = androidx.compose.ui.bridge.materializeModifier(composer, paddedModifier)
        // This one factory builds all five layout nodes in the card, whether column, row or box,
        // since each node's behavior comes from the measure policy set on it afterwards.
        val nodeFactory = androidx.compose.ui.node.bridge.Constructor
        // Every layout here repeats the same order: startReusableNode, then createNode when inserting is true or useNode otherwise,
        // then the five setters in this sequence.
        composerImpl.startReusableNode()
        // inserting is true while this position is composed for the first time, so a new node is
        // built; on later passes useNode takes the node already at this position.
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        val setMeasurePolicy = androidx.compose.ui.node.bridge.SetMeasurePolicy
        androidx.compose.runtime.bridge.updaterSet(composer, columnMeasure, setMeasurePolicy)
        val setLocals = androidx.compose.ui.node.bridge.SetResolvedCompositionLocals
        androidx.compose.runtime.bridge.updaterSet(composer, localMap, setLocals)
        val setKeyHash = androidx.compose.ui.node.bridge.SetCompositeKeyHash
        androidx.compose.runtime.bridge.updaterSet(composer, keyHash, setKeyHash)
        val nodeInit = androidx.compose.ui.node.bridge.ApplyOnDeactivatedNodeAssertion
        androidx.compose.runtime.bridge.updaterReconcile(composer, nodeInit)
        val setModifier = androidx.compose.ui.node.bridge.SetModifier
        androidx.compose.runtime.bridge.updaterSet(composer, applier, setModifier)
        val columnModifier = empty.fillMaxWidth(1.0f)
        val rowArrangement = androidx.compose.foundation.layout.Arrangement.Start
        val centerVertically = androidx.compose.ui.Alignment.CenterVertically
        // The header row centers its children vertically, so the 22dp icon and the title sit level
        // with the middle of the text block whether it holds one line or two.
        val rowMeasure = androidx.compose.foundation.layout.bridge.rowMeasurePolicy(rowArrangement, centerVertically, composer, 48)
        val keyHash2 = androidx.compose.runtime.bridge.compositeKeyHashCode(composerImpl).hashCode()
        val localMap2 = composerImpl.currentCompositionLocalMap
        val applier2 = androidx.compose.ui.bridge.materializeModifier(composer, columnModifier)
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        androidx.compose.runtime.bridge.updaterSet(composer, rowMeasure, setMeasurePolicy)
        androidx.compose.runtime.bridge.updaterSet(composer, localMap2, setLocals)
        androidx.compose.runtime.bridge.updaterSet(composer, keyHash2, setKeyHash)
        androidx.compose.runtime.bridge.updaterReconcile(composer, nodeInit)
        androidx.compose.runtime.bridge.updaterSet(composer, applier2, setModifier)
        // A null image drops both the icon and the spacer after it, so the text column starts
        // flush at the row's left edge.
        if (image != null) {
            composerImpl.startReplaceGroup(-1261001915)
            // The accent tint needs both selectedState.value and highlighted to be true; any other
            // combination, such as selected but not highlighted, uses textTertiary.
            val iconTint = if (selectedState.value && highlighted) {
                composerImpl.startReplaceGroup(-1980334202)
                androidx.compose.runtime.bridge.consume(composer, LocalAppColors).accent.value.toLong()
            } else {
                composerImpl.startReplaceGroup(-1980333204)
                androidx.compose.runtime.bridge.consume(composer, LocalAppColors).textTertiary.value.toLong()
            }
            // Both tint branches call startReplaceGroup with their own constant and then this endReplaceGroup(), so the
            // calls stay paired whichever branch runs.
            composerImpl.endReplaceGroup()
            // The chosen tint goes through copy with the alpha field, the same treatment the texts
            // and the progress fill get, so the whole card fades together.
            val iconColor = androidx.compose.ui.graphics.bridge.copy(iconTint, alpha)
            val iconModifier = empty.size(Dp(22f))
            androidx.tv.material3.bridge.IconBridge.Icon(image, null, iconModifier, iconColor, composer, 432, 0)
            val divider = empty.width(AppSpacing.itemGap)
            androidx.compose.foundation.layout.bridge.SpacerBridge.Spacer(divider, composer, 0)
            composerImpl.endReplaceGroup()
        } else {
            // The empty branch still pairs startReplaceGroup with endReplaceGroup(), using a constant distinct from the
            // icon branch.
            composerImpl.startReplaceGroup(-1260573309)
            composerImpl.endReplaceGroup()
        }
        // A row weight of 1 gives the text column all the width left after the icon, its spacer,
        // the trailing spacer and the title, so long text is held in that space and the title
        // keeps its place.
        val rowModifier = androidx.compose.foundation.layout.bridge.rowWeight(empty, 1.0f)
        // The inner text column reuses the Top/Start policy of the outer column, so the secondary
        // line stacks under the primary one, flush left.
        val rowMeasure2 = androidx.compose.foundation.layout.bridge.columnMeasurePolicy(columnArrangement, startAlignment, composer, 0)
        val keyHash3 = androidx.compose.runtime.bridge.compositeKeyHashCode(composerImpl).hashCode()
        val localMap3 = composerImpl.currentCompositionLocalMap
        val applier3 = androidx.compose.ui.bridge.materializeModifier(composer, rowModifier)
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        androidx.compose.runtime.bridge.updaterSet(composer, rowMeasure2, setMeasurePolicy)
        androidx.compose.runtime.bridge.updaterSet(composer, localMap3, setLocals)
        androidx.compose.runtime.bridge.updaterSet(composer, keyHash3, setKeyHash)
        androidx.compose.runtime.bridge.updaterReconcile(composer, nodeInit)
        androidx.compose.runtime.bridge.updaterSet(composer, applier3, setModifier)
        val typographyLocal = androidx.compose.material3.bridge.TypographyBridge.getLocalTypography()
        val primaryStyle = (androidx.compose.runtime.bridge.consume(composerImpl, typographyLocal) as androidx.compose.material3.Typography).bodyLarge
        val primaryColor = androidx.compose.ui.graphics.bridge.copy(androidx.compose.runtime.bridge.consume(composer, LocalAppColors).textPrimary.value.toLong(), alpha)
        androidx.compose.material3.bridge.TextBridge.Text(primaryText, null, primaryColor, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, null, primaryStyle, composer, 0, 3120, 55290)
        // A null secondaryText skips both the tiny spacer and the second line, so the column holds
        // only the primary text.
        if (secondaryText != null) {
            composerImpl.startReplaceGroup(341391119)
            val divider2 = empty.height(Dp(textGap))
            androidx.compose.foundation.layout.bridge.SpacerBridge.Spacer(divider2, composer, 0)
            val secondaryStyle = (androidx.compose.runtime.bridge.consume(composerImpl, typographyLocal) as androidx.compose.material3.Typography).bodySmall
            val secondaryColor = androidx.compose.ui.graphics.bridge.copy(androidx.compose.runtime.bridge.consume(composer, LocalAppColors).textTertiary.value.toLong(), alpha)
            androidx.compose.material3.bridge.TextBridge.Text(secondaryText, null, secondaryColor, 0L, null, null, 0L, null, 0L, 2, false, 3, 0, null, secondaryStyle, composer, 0, 3120, 55290)
            composerImpl.endReplaceGroup()
        } else {
            composerImpl.startReplaceGroup(341850477)
            composerImpl.endReplaceGroup()
        }
        // Closes the text column; the spacer and title that follow are siblings of it inside the
        // header row.
        composerImpl.endNode()
        val divider3 = empty.width(Dp(itemSpacing))
        androidx.compose.foundation.layout.bridge.SpacerBridge.Spacer(divider3, composer, 0)
        val descStyle = (androidx.compose.runtime.bridge.consume(composerImpl, typographyLocal) as androidx.compose.material3.Typography).bodyLarge
        val descColor = androidx.compose.ui.graphics.bridge.copy(androidx.compose.runtime.bridge.consume(composer, LocalAppColors).accent.value.toLong(), alpha)
        // The title is the last child of the header row and uses bodyLarge in the accent color
        // with alpha applied.
        androidx.compose.material3.bridge.TextBridge.Text(title, null, descColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, descStyle, composer, 0, 0, 65530)
        // Closes the header row, so the next spacer is emitted directly into the outer column.
        composerImpl.endNode()
        val divider4 = empty.height(Dp(10f))
        androidx.compose.foundation.layout.bridge.SpacerBridge.Spacer(divider4, composer, 0)
        // spacedBy(itemGap) puts the same gap between the edit card, the progress track and the
        // delete card, with no gap before the first child or after the last.
        val arrangement = androidx.compose.foundation.layout.bridge.spacedBy(itemSpacing)
        val buttonModifier = empty.fillMaxWidth(1.0f)
        val boxMeasure = androidx.compose.foundation.layout.bridge.rowMeasurePolicy(arrangement, centerVertically, composer, 48)
        val keyHash4 = androidx.compose.runtime.bridge.compositeKeyHashCode(composerImpl).hashCode()
        val localMap4 = composerImpl.currentCompositionLocalMap
        val applier5 = androidx.compose.ui.bridge.materializeModifier(composer, buttonModifier)
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        androidx.compose.runtime.bridge.updaterSet(composer, boxMeasure, setMeasurePolicy)
        androidx.compose.runtime.bridge.updaterSet(composer, localMap4, setLocals)
        androidx.compose.runtime.bridge.updaterSet(composer, keyHash4, setKeyHash)
        androidx.compose.runtime.bridge.updaterReconcile(composer, nodeInit)
        androidx.compose.runtime.bridge.updaterSet(composer, applier5, setModifier)
        // A new androidx.compose.runtime.mutableStateOf(false) is built only when rememberedValue() returns the androidx.compose.runtime.Composer.Empty marker; otherwise the
        // stored value is reused.
        var selectedState2 = composerImpl.rememberedValue()
        // Empty marks a slot that holds nothing yet; every remember check below compares against
        // this marker by identity.
        val static = androidx.compose.runtime.Composer.Empty
        if (selectedState2 === static) {
            selectedState2 = androidx.compose.runtime.mutableStateOf(false)
            composerImpl.updateRememberedValue(selectedState2)
        }
        val initialValue = selectedState2 as androidx.compose.runtime.MutableState<Boolean>
        // changed(onToggle) also takes up a slot of its own, so it has to stay between the two
        // rememberedValue reads to keep slot positions the same on every pass.
        val clickable = composerImpl.changed(onToggle)
        var buttonAction2 = composerImpl.rememberedValue()
        // Rebuilt when changed(onToggle) is true or nothing is stored yet.
        if (clickable || buttonAction2 === static) {
            // The focus callback receives onToggle and the same MutableState that is passed to
            // this card's content lambda, so both work on one flag; the last argument is 10 here
            // and 11 for the delete card.
            buttonAction2 = StateChangeCallback(onToggle, initialValue, 10)
            composerImpl.updateRememberedValue(buttonAction2)
        }
        // rememberedValue returns an untyped slot value, so the stored callback is cast to the
        // focus-change function type before it is handed to onFocusChanged.
        val buttonModifier2 = empty.onFocusChanged(buttonAction2 as (androidx.compose.ui.focus.FocusState) -> Unit)
        // Both color arguments are backgroundCard, so every card state these two arguments cover
        // shares one fill.
        val matteColors = androidx.tv.material3.bridge.CardBridge.colors(androidx.compose.runtime.bridge.consume(composer, LocalAppColors).backgroundCard.value.toLong(), androidx.compose.runtime.bridge.consume(composer, LocalAppColors).backgroundCard.value.toLong(), composer, 0, 58)
        val buttonShape = androidx.compose.foundation.shape.CircleShape
        // The border takes the stroke from LocalFocusBorder at a width of textGap and uses the
        // same CircleShape as the card, so the outline follows its round edge.
        val contentElevation = androidx.tv.material3.bridge.CardBridge.border(null, androidx.tv.material3.Border(androidx.compose.runtime.bridge.consume(composer, LocalFocusBorder).stroke(Dp(textGap), 1.0f), buttonShape), composer, 5)
        val buttonColors2 = androidx.tv.material3.CardDefaults.shape(buttonShape)
        // A focused card is drawn at 1.1 times its size; for example, a card 40dp across draws
        // about 44dp across.
        val padding = androidx.tv.material3.CardDefaults.scale(focusedScale = 1.1f)
        // `or` evaluates both changed(highlighted) and changed(onEdit); `||` would skip the second whenever the first is true.
        val clickable2 = composerImpl.changed(highlighted) or composerImpl.changed(onEdit)
        var buttonAction4 = composerImpl.rememberedValue()
        if (clickable2 || buttonAction4 === static) {
            // DirectionalPanel receives highlighted together with onEdit, so a change to
            // highlighted alone also replaces the stored click action.
            buttonAction4 = DirectionalPanel(highlighted, onEdit, 6)
            composerImpl.updateRememberedValue(buttonAction4)
        }
        // rememberComposableLambda keeps one content lambda per key constant and swaps in the new
        // ConditionalAction on each pass; the delete card uses its own key and initialValue2.
        androidx.tv.material3.bridge.CardBridge.Card(
            buttonAction4 as () -> Unit, buttonModifier2, null, buttonColors2, matteColors, padding, contentElevation, null,
            androidx.compose.runtime.internal.bridge.ComposableLambdaBridge.rememberComposableLambda(-208818676, true, ConditionalAction(alpha, initialValue, 0), composer, 54), composer, 805306368, 388
        )
        // Progress bar: a rounded track with a fill whose width follows the clamped fraction
        val matteModifier = androidx.compose.foundation.layout.bridge.rowWeight(empty, 1.0f).height(Dp(barHeight))
        // AppRadius.medium rounds both the track and the fill, so even a short fill shows rounded
        // ends.
        val gapSpacing = AppRadius.medium.value
        val offsetModifier = matteModifier.clip(androidx.compose.foundation.shape.bridge.roundedCornerShape(gapSpacing))
        val borderColor = androidx.compose.runtime.bridge.consume(composer, LocalAppColors).surfaceVariant
        val shapeValue = androidx.compose.ui.graphics.RectangleShape
        // The surfaceVariant background is applied after the clip, so the track's corners follow
        // the rounded shape, and RectangleShape adds no outline of its own.
        val borderModifier = offsetModifier.background(borderColor, shapeValue)
        // TopStart alignment anchors the fill at the track's left edge, so it grows to the right
        // as fraction rises.
        val boxMeasure2 = androidx.compose.foundation.layout.bridge.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.TopStart, false)
        val keyHash5 = androidx.compose.runtime.bridge.compositeKeyHashCode(composerImpl).hashCode()
        val localMap5 = composerImpl.currentCompositionLocalMap
        val applier7 = androidx.compose.ui.bridge.materializeModifier(composer, borderModifier)
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        androidx.compose.runtime.bridge.updaterSet(composer, boxMeasure2, setMeasurePolicy)
        androidx.compose.runtime.bridge.updaterSet(composer, localMap5, setLocals)
        androidx.compose.runtime.bridge.updaterSet(composer, keyHash5, setKeyHash)
        androidx.compose.runtime.bridge.updaterReconcile(composer, nodeInit)
        androidx.compose.runtime.bridge.updaterSet(composer, applier7, setModifier)
        // Clamping keeps the fill inside the track: 1.4 becomes 1.0 (full), -0.2 becomes 0 (no
        // fill), and 0.35 covers 35% of the track's weighted width.
        val selected = fraction.coerceIn(0.0f, 1.0f)
        val matteContent = empty.fillMaxWidth(selected).height(Dp(barHeight))
        val matteBackground = matteContent.clip(androidx.compose.foundation.shape.bridge.roundedCornerShape(gapSpacing))
        val tint = androidx.compose.ui.graphics.bridge.copy(androidx.compose.runtime.bridge.consume(composer, LocalAppColors).accent.value.toLong(), alpha)
        // tint holds the color as a packed long, and it is turned back into a Color from its
        // unsigned bits before it is passed to background.
        val matteBg = matteBackground.background(androidx.compose.ui.graphics.Color(tint.toULong()), shapeValue)
        androidx.compose.foundation.layout.bridge.BoxBridge.Box(matteBg, composer, 0)
        // Closes the progress track box, so the delete card that follows is the next sibling in
        // the control row.
        composerImpl.endNode()
        // A second flag separate from initialValue, so each Card entry holds its own state.
        var selectedState3 = composerImpl.rememberedValue()
        if (selectedState3 === static) {
            selectedState3 = androidx.compose.runtime.mutableStateOf(false)
            composerImpl.updateRememberedValue(selectedState3)
        }
        val initialValue2 = selectedState3 as androidx.compose.runtime.MutableState<Boolean>
        val clickable3 = composerImpl.changed(onToggle)
        var buttonAction6 = composerImpl.rememberedValue()
        // This slot is separate from buttonAction2, so the edit and delete cards each keep their
        // own stored focus callback.
        if (clickable3 || buttonAction6 === static) {
            buttonAction6 = StateChangeCallback(onToggle, initialValue2, 11)
            composerImpl.updateRememberedValue(buttonAction6)
        }
        val buttonModifier4 = empty.onFocusChanged(buttonAction6 as (androidx.compose.ui.focus.FocusState) -> Unit)
        val colors2 = androidx.tv.material3.bridge.CardBridge.colors(androidx.compose.runtime.bridge.consume(composer, LocalAppColors).backgroundCard.value.toLong(), androidx.compose.runtime.bridge.consume(composer, LocalAppColors).backgroundCard.value.toLong(), composer, 0, 58)
        val contentElevation2 = androidx.tv.material3.bridge.CardBridge.border(null, androidx.tv.material3.Border(androidx.compose.runtime.bridge.consume(composer, LocalFocusBorder).stroke(Dp(textGap), 1.0f), buttonShape), composer, 5)
        val buttonColors4 = androidx.tv.material3.CardDefaults.shape(buttonShape)
        val padding2 = androidx.tv.material3.CardDefaults.scale(focusedScale = 1.1f)
        // As with the edit card, the non-short-circuiting or makes sure both changed checks run
        // and consume their slots.
        val clickable4 = composerImpl.changed(highlighted) or composerImpl.changed(onDelete)
        var buttonAction8 = composerImpl.rememberedValue()
        if (clickable4 || buttonAction8 === static) {
            // Built like the edit card's action, but with onDelete and 7.
            buttonAction8 = DirectionalPanel(highlighted, onDelete, 7)
            composerImpl.updateRememberedValue(buttonAction8)
        }
        androidx.tv.material3.bridge.CardBridge.Card(
            buttonAction8 as () -> Unit, buttonModifier4, null, buttonColors4, colors2, padding2, contentElevation2, null,
            androidx.compose.runtime.internal.bridge.ComposableLambdaBridge.rememberComposableLambda(1939931203, true, ConditionalAction(alpha, initialValue2, 1), composer, 54), composer, 805306368, 388
        )
        // These two endNode() calls pair with the startReusableNode of the button row and of the outer column; with
        // 129, 135 and 212 this gives one endNode() per startReusableNode.
        composerImpl.endNode()
        composerImpl.endNode()
    }
}
