/*
 * Draws the body of a debug dialog in two parts, chosen by kind. Any kind other than 0 lays out a
 * full-width TV Card followed by a DialogButtonRow. The card's content is a new instance of this
 * class with kind 0, which draws a padded box holding a BasicTextField bound to titleState. The
 * field's change handler is a ValueChangeLambda built over titleState, its Done action and key
 * handler are built from onDismiss, and the colorScheme FocusRequester is attached to the field
 * and handed to the card's click callback.
 */
package app.ui.settings

import app.account.ActionLambda
import dialogs.DialogActionsContent
import app.player.CardClickLambda
import app.ui.settings.ReorderCallback
import search.ValueChangeLambda
import app.ui.settings.bridge.DialogButtonRowBridge.DialogButtonRow
import app.ui.theme.AppColors
import app.ui.theme.LocalAppColors
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.key.onKeyEvent

/**
 * Values read back from rememberedValue() are cast to the handler types stored under them, and this suppression
 * covers those unchecked casts.
 */
@Suppress("UNCHECKED_CAST")
class DebugDialogContentLambda(
    private val colorScheme: androidx.compose.ui.focus.FocusRequester,
    private val onDismiss: () -> Unit,
    private val titleState: androidx.compose.runtime.MutableState<String>,
    private val kind: Int,
) : Function3<androidx.compose.foundation.layout.ColumnScope, androidx.compose.runtime.Composer, Int, Unit> {

    /**
     * Compose calls this with the column scope, the composer and a bitmask of changed parameters,
     * and the bitmask feeds only the skip test in each branch.
     */
    override fun invoke(cardScope: androidx.compose.foundation.layout.ColumnScope, composer: androidx.compose.runtime.Composer, intValue: Int) {
        // Composer.Empty is the marker rememberedValue returns for a slot never written, so
        // comparing against it detects the first composition.
        val emptyMarker = androidx.compose.runtime.Composer.Empty
        val modifierCompanion = androidx.compose.ui.Modifier
        when (kind) {
            0 -> {
                val composerImpl = composer
                // The body runs unless the 0x11 bits of intValue equal exactly 16. For example, 16
                // falls through to skipToGroupEnd(), while 0 or 17 draws.
                if (androidx.compose.runtime.bridge.shouldExecute(composerImpl, (intValue and 0x11) != 16, intValue and 1)) {
                    // Box node that holds the text field
                    val boxModifier = modifierCompanion.padding(Dp(14f))
                    // The measure policy, locals, key hash and materialized modifier are all
                    // gathered before the node starts, because each is written into it right
                    // after.
                    val measurePolicy = androidx.compose.foundation.layout.bridge.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.TopStart, false)
                    val keyHash = androidx.compose.runtime.bridge.compositeKeyHashCode(composerImpl).hashCode()
                    val localMap = composerImpl.currentCompositionLocalMap
                    val materialized = androidx.compose.ui.bridge.materializeModifier(composer, boxModifier)
                    val nodeFactory = androidx.compose.ui.node.bridge.Constructor
                    // startReusableNode opens the layout node. On first insertion a new node is
                    // created from the factory, otherwise the existing one is reused, and endNode
                    // below must close it.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    // These updater calls copy the measure policy, composition locals, key hash
                    // and modifier onto the node, with the deactivated-node check run between the
                    // hash and the modifier.
                    androidx.compose.runtime.bridge.updaterSet(composer, measurePolicy, androidx.compose.ui.node.bridge.SetMeasurePolicy)
                    androidx.compose.runtime.bridge.updaterSet(composer, localMap, androidx.compose.ui.node.bridge.SetResolvedCompositionLocals)
                    androidx.compose.runtime.bridge.updaterSet(composer, keyHash, androidx.compose.ui.node.bridge.SetCompositeKeyHash)
                    androidx.compose.runtime.bridge.updaterReconcile(composer, androidx.compose.ui.node.bridge.ApplyOnDeactivatedNodeAssertion)
                    androidx.compose.runtime.bridge.updaterSet(composer, materialized, androidx.compose.ui.node.bridge.SetModifier)

                    // Reading titleState.value here subscribes this scope to it, so each change to
                    // the title recomposes this branch and refreshes the field.
                    val value = this.titleState.value
                    // The field fills the width, is at least 120 dp tall and receives focus
                    // through colorScheme.
                    val modifier = modifierCompanion.fillMaxWidth(1.0f).heightIn(min = Dp(120f)).focusRequester(this.colorScheme)
                    // A new key handler is built and stored with updateRememberedValue only when onDismiss differs
                    // from the previous call or rememberedValue() returns the empty marker. Otherwise the stored
                    // instance is reused.
                    val keyHandlerChanged = composerImpl.changed(this.onDismiss)
                    // The three rememberedValue reads below take consecutive slots, so their order
                    // must stay fixed; reordering them would hand one handler's stored lambda to
                    // another's cast.
                    var keyHandler = composerImpl.rememberedValue()
                    if (keyHandlerChanged || keyHandler === emptyMarker) {
                        keyHandler = CardClickLambda(6, this.onDismiss)
                        composerImpl.updateRememberedValue(keyHandler)
                    }
                    val onKey = modifier.onKeyEvent(keyHandler as (androidx.compose.ui.input.key.KeyEvent) -> Boolean)
                    val textFieldConfig = androidx.compose.foundation.text.KeyboardOptions(imeAction = androidx.compose.ui.text.input.ImeAction.Done)
                    // The Done action is keyed on onDismiss like the key handler, so both are
                    // rebuilt together when the dismiss callback changes.
                    val onDoneChanged = composerImpl.changed(this.onDismiss)
                    var onDone = composerImpl.rememberedValue()
                    if (onDoneChanged || onDone === emptyMarker) {
                        onDone = ActionLambda(12, this.onDismiss)
                        composerImpl.updateRememberedValue(onDone)
                    }
                    val keyboardActions = androidx.compose.foundation.text.KeyboardActions(onDone = onDone as androidx.compose.foundation.text.KeyboardActionScope.() -> Unit)
                    // The text takes the theme's bodyMedium style with its color swapped for
                    // textPrimary, and the cursor uses the accent color.
                    val colors = (androidx.compose.runtime.bridge.consume(composerImpl, androidx.compose.material3.bridge.TypographyBridge.getLocalTypography()) as androidx.compose.material3.Typography).bodyMedium
                    val textStyle = colors.copy(color = (androidx.compose.runtime.bridge.consume(composerImpl, LocalAppColors) as AppColors).textPrimary)
                    val cursorBrush = androidx.compose.ui.graphics.SolidColor((androidx.compose.runtime.bridge.consume(composerImpl, LocalAppColors) as AppColors).accent)
                    // The change handler is keyed on the titleState object itself, not its value,
                    // so typing does not rebuild it.
                    val stateChanged = composerImpl.changed(this.titleState)
                    var onValueChange = composerImpl.rememberedValue()
                    if (stateChanged || onValueChange === emptyMarker) {
                        onValueChange = ValueChangeLambda(this.titleState, 15)
                        composerImpl.updateRememberedValue(onValueChange)
                    }
                    // The field takes the value, handler, modifier, text style, keyboard options
                    // and actions, then cursorBrush; the trailing integers are Compose's change
                    // and default masks for this call.
                    androidx.compose.foundation.text.bridge.BasicTextFieldBridge.BasicTextField(
                        value,
                        onValueChange as (Any?) -> Unit,
                        onKey,
                        false,
                        false,
                        textStyle,
                        textFieldConfig,
                        keyboardActions,
                        false,
                        0,
                        0,
                        null,
                        null,
                        null,
                        cursorBrush,
                        null,
                        composer,
                        1572864,
                        0,
                        48920,
                    )
                    // Closes the node opened by startReusableNode, and it runs only on the drawing
                    // path, matching the open.
                    composerImpl.endNode()
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }

            else -> {
                val composerImpl = composer
                if (androidx.compose.runtime.bridge.shouldExecute(composerImpl, (intValue and 0x11) != 16, intValue and 1)) {
                    val modifier = modifierCompanion.fillMaxWidth(1.0f)
                    // Both color arguments read backgroundCard from LocalAppColors, converted to
                    // its packed Long color value.
                    val containerColor = androidx.tv.material3.bridge.CardBridge.colors(
                        (androidx.compose.runtime.bridge.consume(composerImpl, LocalAppColors) as AppColors).backgroundCard.value.toLong(),
                        (androidx.compose.runtime.bridge.consume(composerImpl, LocalAppColors) as AppColors).backgroundCard.value.toLong(),
                        composer,
                        0,
                        58,
                    )
                    val shape = androidx.tv.material3.CardDefaults.shape(androidx.compose.foundation.shape.bridge.roundedCornerShape(10f))
                    // A focusedScale of 1.0 keeps the card at its normal size when focused.
                    val scale = androidx.tv.material3.CardDefaults.scale(focusedScale = 1.0f)
                    // This callback has no changed() key, so it is built once on first composition
                    // and keeps the colorScheme seen then, even if a later call passes another
                    // FocusRequester.
                    var onClick = composerImpl.rememberedValue()
                    if (onClick === emptyMarker) {
                        onClick = ReorderCallback(this.colorScheme, 7)
                        composerImpl.updateRememberedValue(onClick)
                    }
                    // Card with the text field, then the dialog's button row
                    androidx.tv.material3.bridge.CardBridge.Card(
                        onClick as () -> Unit,
                        modifier,
                        null,
                        shape,
                        containerColor,
                        scale,
                        null,
                        null,
                        androidx.compose.runtime.internal.bridge.ComposableLambdaBridge.rememberComposableLambda(-1148072385, true, DebugDialogContentLambda(this.colorScheme, this.onDismiss, this.titleState, 0), composer, 54),
                        composer,
                        805306422,
                        452,
                    )
                    // Emitted after the Card in the same column, so the button row sits below it;
                    // its DialogActionsContent receives both titleState and onDismiss.
                    DialogButtonRow(
                        null,
                        androidx.compose.runtime.internal.bridge.ComposableLambdaBridge.rememberComposableLambda(340909838, true, DialogActionsContent(this.titleState, this.onDismiss, 12), composer, 54),
                        composer,
                        48,
                        1,
                    )
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
        }
    }
}
