package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.theme.AppSpacing
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalAppTypography

/**
 * Card-row pieces that app.ui2's restart lambdas call back into (RowHeaderContent, ToggleContent, ProgressBarContent). No source in
 * the code says more about them than their parameters give.
 */
object CardComposables {
    /** A row's header of [height] dp: its title, then the badge count when there is one. */
    @JvmStatic
    @Composable
    fun RowHeader(height: Float, modifier: Modifier = Modifier, title: String, badgeCount: Int?) {
        Row(
            modifier.height(height.dp),
            horizontalArrangement = Arrangement.spacedBy(AppSpacing.small),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(title, color = LocalAppColors.current.textPrimary, style = LocalAppTypography.current.titleMedium)
            if (badgeCount != null) {
                Text(badgeCount.toString(), color = LocalAppColors.current.textSecondary, style = LocalAppTypography.current.bodySmall)
            }
        }
    }

    /** A toggle mark of [size] dp: [content] while [checked], nothing otherwise. */
    @JvmStatic
    @Composable
    fun Toggle(checked: Boolean, size: Float, content: @Composable () -> Unit) {
        Box(Modifier.size(size.dp), contentAlignment = Alignment.Center) {
            if (checked) content()
        }
    }

    /**
     * The card ProgressBarContent restarts: ExpandableCardContent's body ([background] behind [title], [subtitle]
     * and [footer], [width] wide and at most [height] high, cut to [shape]), with a bar along its foot filled to
     * [progress] (0 to 1) in the accent colour; a click calls [onClick]. Its border ([borderColor], the theme's
     * border colour where null) shows while [showBorder] and the card is [focused] or has focus.
     */
    @JvmStatic
    @JvmName("ProgressBar")
    @Composable
    fun ProgressBar(
        onClick: () -> Unit,
        title: String,
        subtitle: String?,
        progress: Float,
        titleLines: Int,
        focused: Boolean,
        showBorder: Boolean,
        shape: Shape,
        borderColor: Color? = null,
        width: Dp,
        height: Dp,
        contentPadding: Dp,
        spacing: Dp,
        background: @Composable BoxScope.() -> Unit,
        footer: @Composable ColumnScope.() -> Unit,
    ) {
        val focusedState = remember { mutableStateOf(false) }
        val borderWidth = if (showBorder && (focused || focusedState.value)) AppSpacing.focusBorderWidth else 0.dp
        Box {
            @Suppress("UNCHECKED_CAST")
            val body = ExpandableCardContent(
                width.value, height.value, shape, Modifier.clickable(onClick = onClick), borderWidth.value, borderColor,
                focusedState, background as Function3<Any?, Any?, Any?, Any?>, contentPadding.value, spacing.value, title,
                titleLines, subtitle, footer as Function3<Any?, Any?, Any?, Any?>,
            )
            @Suppress("UNCHECKED_CAST")
            (body as @Composable () -> Unit)()
            Box(
                Modifier
                    .align(Alignment.BottomStart)
                    .fillMaxWidth(progress.coerceIn(0f, 1f))
                    .height(AppSpacing.progressBarHeight)
                    .background(LocalAppColors.current.accent)
            )
        }
    }
}
