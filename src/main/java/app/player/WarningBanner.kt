/*
 * Draws an animated list of parental warnings: a vertical accent bar beside a column of label ·
 * severity rows. One LaunchedEffect runs three kinds of Animatable in sequence (banner alpha, bar
 * height progress and one alpha per row) and then reports through onAnimationComplete. The bar
 * height is computed from the same row height and spacing the column uses, so a fully grown bar
 * spans exactly the rows.
 */
package app.player

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.times
import app.ui.theme.AppRadius
import app.ui.theme.AppSpacing
import app.ui.theme.LocalAppColors
import app.ui.theme.accentBrush

// Height of one warning row and the gap between two rows.
val rowHeight = 18.dp
val itemSpacing = AppSpacing.itemGap

@Composable
fun WarningsList(
    warnings: List<ParentalWarning>,
    visible: Boolean,
    onAnimationComplete: () -> Unit,
    modifier: Modifier
) {
    // An empty list composes nothing and starts no animation, so onAnimationComplete is never
    // called for it.
    if (warnings.isEmpty()) return

    val itemCount = warnings.size
    val rowHeightDp = rowHeight
    val spacingDp = itemSpacing
    // Rows plus the gaps between them: three warnings give 3 × 18.dp plus 2 × itemSpacing.
    val totalHeight = (itemCount - 1) * spacingDp + itemCount * rowHeightDp
    val barBrush = accentBrush(LocalAppColors.current)

    val alpha = remember { Animatable(0f) }
    val barProgress = remember { Animatable(0f) }
    // Keyed on the count, so a different number of warnings gets fresh per-row animatables at 0;
    // this also restarts the effect below, because the list is one of its keys.
    val animatables = remember(warnings.size) {
        List(warnings.size) { Animatable(0f) }
    }
    // Guards onAnimationComplete: a finished show sets it, so the hide that follows does not fire
    // the callback again, while a show cancelled by a key change leaves it false and the next run
    // calls it.
    val completed = remember { mutableStateOf(false) }

    // Fades the banner in, grows the accent bar and reveals the rows one by one; fades out when hidden.
    LaunchedEffect(visible, animatables) {
        if (visible) {
            completed.value = false
            alpha.animateTo(1f)
            barProgress.animateTo(1f)
            // Rows are revealed strictly one after another, because each animateTo suspends until
            // it finishes.
            for (index in 0 until itemCount) {
                animatables[index].animateTo(1f)
            }
        } else {
            alpha.animateTo(0f)
            // On hide only the banner fades; the bar and rows jump to zero so the next show starts
            // from the beginning.
            barProgress.snapTo(0f)
            animatables.forEach { it.snapTo(0f) }
        }
        if (!completed.value) {
            completed.value = true
            onAnimationComplete()
        }
    }

    // While fully transparent, which includes the first frame before the fade-in and the time
    // after a finished fade-out, nothing is composed.
    if (alpha.value <= 0f) return

    Row(
        modifier = modifier
            .alpha(alpha.value)
            .padding(start = AppSpacing.screenPadding, top = AppSpacing.screenPadding),
    ) {
        // The bar grows from 0 to totalHeight as barProgress goes from 0 to 1.
        Box(
            modifier = Modifier
                .width(3.dp)
                .height(barProgress.value * totalHeight)
                .clip(RoundedCornerShape(AppRadius.medium))
                .background(barBrush)
        )
        Column(
            modifier = Modifier.padding(start = 10.dp),
            verticalArrangement = Arrangement.spacedBy(spacingDp)
        ) {
            // getOrNull leaves a row transparent if no animatable exists for its index.
            warnings.forEachIndexed { index, warning ->
                val rowAlpha = animatables.getOrNull(index)?.value ?: 0f
                // The fixed row height keeps each row matched to its share of the bar in
                // totalHeight.
                Row(
                    modifier = Modifier
                        .height(rowHeightDp)
                        .alpha(rowAlpha),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = warning.label,
                        color = Color.White.copy(alpha = 0.85f),
                        fontSize = 11.sp,
                        fontWeight = FontWeight.Medium,
                    )
                    Text(
                        text = " · ",
                        color = Color.White.copy(alpha = 0.4f),
                        fontSize = 11.sp,
                    )
                    Text(
                        text = warning.severity,
                        color = Color.White.copy(alpha = 0.5f),
                        fontSize = 11.sp,
                    )
                }
            }
        }
    }
}
