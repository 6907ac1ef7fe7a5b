/*
 * Renders an option card for a SubtitleCue from a class that is built once with a height, the
 * item, a base colour and a shared selection state, and is then called like a composable function.
 * Because the card reads that state while composing, flipping it from outside recolours the label
 * and the description together.
 */
package app.player

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import app.home.DescriptionTextRenderer
import app.ui.theme.AppSpacing

/**
 * Card content: a fixed-width label followed by the item's description,
 * always laid out left to right. The label uses the base colour at alpha 0.9
 * when selected, otherwise a neutral colour at alpha 0.78.
 */
class OptionCardContent(
    private val cardHeight: Dp,
    private val item: SubtitleCue,
    private val baseColor: Color,
    private val selected: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke() {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(cardHeight)
                .padding(horizontal = AppSpacing.itemGap),
            horizontalArrangement = Arrangement.spacedBy(AppSpacing.itemGap),
        ) {
            val label = SeasonSelection.label(item.name)
            val style = MaterialTheme.typography.labelLarge.copy(
                fontWeight = FontWeight.SemiBold,
            )
            // Reading the state here subscribes this composition to it, so a change in selection
            // recomposes the card.
            val isSelected = selected.value
            val textColor: Color =
                if (isSelected) baseColor.copy(alpha = 0.9f)
                else Color.White.copy(alpha = 0.78f)

            Text(
                modifier = Modifier.width(72.dp),
                text = label,
                style = style,
                color = textColor,
            )
            // Only the description is forced left to right; the label and the row itself keep the
            // ambient layout direction.
            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                // The renderer is given the current composer and 0 directly. It also receives the
                // base colour's packed value as a Long and the same selection state the label
                // reads.
                DescriptionTextRenderer(item, baseColor.value.toLong(), selected).invoke(currentComposer, 0)
            }
        }
    }
}
