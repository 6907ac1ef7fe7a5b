/*
 * Draws one row of a lazy string list as a TV card. Given a row index, it picks items[index],
 * decides whether the row is selected and whether it holds the focus requester, then builds the
 * size, colours, borders, shape and focus scale. It passes these to the card together with a
 * remembered click handler. Theme colours and the focus outline are read from LocalAppColors and
 * LocalFocusBorder through the composer.
 */
package app.ui

import app.ui.theme.AppColors
import app.ui.theme.AppRadius
import app.ui.theme.AppSpacing
import app.ui.theme.FocusBorder
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalFocusBorder
import androidx.compose.ui.focus.focusRequester

/**
 * Renders one selectable row of a string list; the selected row gets a
 * highlighted background and border.
 */
class ItemListRenderer(
    val settings: androidx.compose.ui.focus.FocusRequester,
    val selectedId: String?,
    val title: String?,
    val selectedKey: String?,
    val items: List<String>,
    val onClick: (String) -> Unit,
) : Function4<androidx.compose.foundation.lazy.LazyItemScope, Int, androidx.compose.runtime.Composer, Int, Unit> {
    override fun invoke(scope: androidx.compose.foundation.lazy.LazyItemScope, index: Int, composer: androidx.compose.runtime.Composer, changed: Int) {
        var dirty = changed
        // When neither bit of 0x30 is set in changed, dirty records 32 if the composer reports
        // index as changed, and 16 otherwise.
        if ((dirty and 0x30) == 0) {
            dirty = dirty or if (composer.changed(index)) 32 else 16
        }
        // Example: dirty 16 masked with 0x91 gives 16, so skipCheck is true; dirty 144 gives 144,
        // so skipCheck is false. When shouldExecute returns false, the row is skipped.
        val skipCheck = (dirty and 0x91) != 144
        val force = dirty and 1
        val composerImpl = composer
        if (androidx.compose.runtime.bridge.shouldExecute(composerImpl, skipCheck, force)) {
            // index must lie within items, or get throws IndexOutOfBoundsException. Every row
            // equal to selectedId is marked selected, and a null selectedId marks none.
            val item = items[index]
            val selected = item == selectedId
            // When title and selectedKey are both null they compare equal, so the list still
            // counts as the focus target.
            val focusTarget = title == selectedKey
            val base = androidx.compose.ui.Modifier
            // The first row takes the focus requester when this list is the focus target.
            val modifier = if (focusTarget && index == 0) base.focusRequester(settings) else base
            // itemSize sets both width and height, so every row is square.
            val dimensions = AppSpacing
            val borderWidth = dimensions.borderWidth.value
            val sizedModifier = androidx.compose.foundation.layout.bridge.height(
                androidx.compose.foundation.layout.bridge.width(modifier, dimensions.itemSize.value), dimensions.itemSize.value,
            )
            // Each branch opens one replace group with its own key, and the single endReplaceGroup
            // below closes it; a branch that opened none would unbalance the group stack. Selected
            // rows use accent passed to copy with 0.3F, and other rows use surface.
            val containerColor = if (selected) {
                composerImpl.startReplaceGroup(-1071949495)
                androidx.compose.ui.graphics.bridge.copy((androidx.compose.runtime.bridge.consume(composerImpl, LocalAppColors) as AppColors).accent.value.toLong(), 0.3F)
            } else {
                composerImpl.startReplaceGroup(-1071948155)
                (androidx.compose.runtime.bridge.consume(composerImpl, LocalAppColors) as AppColors).surface.value.toLong()
            }
            composerImpl.endReplaceGroup()
            // The content colour is onSurface for every row.
            val colors = androidx.tv.material3.bridge.CardBridge.colors(
                containerColor, (androidx.compose.runtime.bridge.consume(composerImpl, LocalAppColors) as AppColors).onSurface.value.toLong(), composer, 0, 58,
            )
            // Unselected rows get Border.None, so only the selected row carries the accent border.
            val selectedBorder = if (selected) {
                composerImpl.startReplaceGroup(-1071939344)
                val border = androidx.tv.material3.Border(
                    androidx.compose.foundation.BorderStroke(androidx.compose.ui.unit.Dp(borderWidth), (androidx.compose.runtime.bridge.consume(composerImpl, LocalAppColors) as AppColors).accent),
                    androidx.compose.foundation.shape.bridge.roundedCornerShape(AppRadius.card.value),
                )
                composerImpl.endReplaceGroup()
                border
            } else {
                composerImpl.startReplaceGroup(-1071931205)
                composerImpl.endReplaceGroup()
                androidx.tv.material3.Border.None
            }
            // The focus outline shares the selection border's width and corner radius.
            // CardBridge.border receives both the selection border and this focus border.
            val focusStroke = (androidx.compose.runtime.bridge.consume(composerImpl, LocalFocusBorder) as FocusBorder).stroke(androidx.compose.ui.unit.Dp(borderWidth), 1.0F)
            val cornerRadius = AppRadius.card.value
            val border = androidx.tv.material3.bridge.CardBridge.border(selectedBorder, androidx.tv.material3.Border(focusStroke, androidx.compose.foundation.shape.bridge.roundedCornerShape(cornerRadius)), composer, 4)
            val shape = androidx.tv.material3.CardDefaults.shape(androidx.compose.foundation.shape.bridge.roundedCornerShape(cornerRadius))
            // With focusedScale 1.1F, a focused 100 dp card is drawn at 110 dp.
            val scale = androidx.tv.material3.CardDefaults.scale(focusedScale = 1.1F)
            val onItemClick = onClick
            // A new click handler is built only when onClick or item changed, or when the stored
            // value is androidx.compose.runtime.Composer.Empty. Otherwise the stored one is reused.
            val invalid = composerImpl.changed(onItemClick) or composerImpl.changed(item)
            var clickAction = composerImpl.rememberedValue()
            if (invalid || clickAction === androidx.compose.runtime.Composer.Empty) {
                clickAction = ItemClickHandler(item, 0, onItemClick)
                composerImpl.updateRememberedValue(clickAction)
            }
            androidx.tv.material3.bridge.CardBridge.Card(
                clickAction as Function0<*>, sizedModifier, null, shape, colors, scale, border, null,
                androidx.compose.runtime.internal.bridge.ComposableLambdaBridge.rememberComposableLambda(-1546515295, true, ItemLabel(item, 1), composer, 54), composer, 805306368, 388,
            )
        } else {
            // Skipping keeps this row's previously composed content as it was.
            composerImpl.skipToGroupEnd()
        }
    }
}
