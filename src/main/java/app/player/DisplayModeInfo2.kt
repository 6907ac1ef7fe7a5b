/*
 * Shows a right-aligned overlay with the display's refresh rate and resolution, animated in and
 * out. A single LaunchedEffect keyed on visible and info runs the whole sequence. The overlay
 * fades in through animWidth, the accent bar grows through animHeight, and the rows fade in one by
 * one. After a hold everything fades out and onAnimationComplete is called. Drawing reads those
 * Animatables, so the layout recomposes on every animation frame. The ShowDisplayModeInfo object
 * supplies the row height and spacing that both the rows and the bar's height use.
 */
package app.player

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.EaseOutCubic
import androidx.compose.animation.core.tween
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.times
import app.ui.theme.LocalAppColors
import app.ui.theme.AppRadius
import app.ui.theme.AppSpacing
import com.richflix.tv.R
import kotlinx.coroutines.delay
import kotlin.math.roundToInt

@Composable
fun ShowDisplayModeInfo(
    info: DisplayModeInfo?,
    visible: Boolean,
    onAnimationComplete: () -> Unit,
    modifier: Modifier,
) {
    // With no info nothing is composed, and the remembered animations below leave the composition,
    // so a later info starts again from zero.
    if (info == null) return

    val labelRefreshRate = stringResource(R.string.display_mode_refresh)
    val labelResolution = stringResource(R.string.display_mode_resolution)

    val rawHz = info.refreshRate
    // The rate is rounded to three decimals, then shown as a whole number if within 0.01 of one.
    // 59.9999 becomes 60.0 and shows as "60", while 59.94 shows as "59.940".
    val roundedRate = (rawHz * 1000f).roundToInt() / 1000f
    val rounded = roundedRate.roundToInt()
    val hzLabel = if (kotlin.math.abs(roundedRate - rounded) < 0.01f) "$rounded" else "%.3f".format(roundedRate)

    val rows = listOf(
        labelRefreshRate to "$hzLabel Hz",
        labelResolution to "${info.width}x${info.height}",
    )

    // With two rows this is 2 × 18 dp plus one itemSpacing, the full height the accent bar grows
    // to.
    val totalHeight = rows.size * ShowDisplayModeInfo.itemSize +
        (rows.size - 1) * ShowDisplayModeInfo.itemSpacing
    // animWidth and animHeight survive info changes, while itemAlphas is rebuilt for each info, so
    // new rows start hidden.
    val animWidth = androidx.compose.runtime.remember { Animatable(0f) }
    val animHeight = androidx.compose.runtime.remember { Animatable(0f) }
    val itemAlphas = androidx.compose.runtime.remember(info) { List(rows.size) { Animatable(0f) } }
    val isExiting = androidx.compose.runtime.remember { mutableStateOf(false) }

    // Changing visible or info cancels the running sequence and starts again; when visible turns
    // false an overlay still on screen fades out and then reports completion.
    LaunchedEffect(visible, info) {
        if (!visible) {
            // Only an overlay that has started to appear is faded out; if it never appeared,
            // onAnimationComplete is not called.
            if (animWidth.value > 0f) {
                isExiting.value = true
                // animateTo suspends, so the rows fade out one after another rather than together.
                itemAlphas.forEach { anim ->
                    anim.animateTo(targetValue = 0f, animationSpec = tween(durationMillis = 150))
                }
                animWidth.animateTo(
                    targetValue = 0f,
                    animationSpec = tween(durationMillis = 150, easing = EaseOutCubic),
                )
                onAnimationComplete()
            }
            return@LaunchedEffect
        }
        // Each step waits for the previous one: 400 ms of fade-in, 300 ms of bar growth, then 250
        // ms per row with a 100 ms gap between rows.
        animWidth.animateTo(
            targetValue = 1f,
            animationSpec = tween(durationMillis = 400, easing = EaseOutCubic),
        )
        animHeight.animateTo(
            targetValue = 1f,
            animationSpec = tween(durationMillis = 300, easing = EaseOutCubic),
        )
        itemAlphas.forEachIndexed { index, anim ->
            anim.animateTo(targetValue = 1f, animationSpec = tween(durationMillis = 250))
            if (index < itemAlphas.lastIndex) delay(100)
        }

        // With two rows the full cycle takes about 3.8 s: 1.3 s in, 2 s held and 0.5 s out. Any
        // change of visible or info during any step cancels this coroutine and restarts it.
        delay(2000)
        isExiting.value = true
        // The rows fade in list order, with a 50 ms pause after each row except the first, before
        // the whole overlay fades over 150 ms.
        itemAlphas.forEachIndexed { index, anim ->
            anim.animateTo(targetValue = 0f, animationSpec = tween(durationMillis = 150))
            if (index > 0) delay(50)
        }
        animWidth.animateTo(
            targetValue = 0f,
            animationSpec = tween(durationMillis = 150, easing = EaseOutCubic),
        )
        // Completion is reported at most once per run, either here or after the early hide above.
        onAnimationComplete()
    }

    // Nothing is drawn while the overlay is fully transparent.
    if (animWidth.value <= 0f) return

    // The overlay's alpha follows animWidth, so the whole block fades in and out instead of
    // changing width.
    Column(
        modifier = modifier
            .alpha(animWidth.value)
            .padding(top = AppSpacing.screenPadding, end = AppSpacing.screenPadding),
        verticalArrangement = Arrangement.spacedBy(AppSpacing.sectionGap),
        horizontalAlignment = Alignment.End,
    ) {
        Row {
            Column(
                modifier = Modifier.padding(end = 10.dp),
                verticalArrangement = Arrangement.spacedBy(ShowDisplayModeInfo.itemSpacing),
                horizontalAlignment = Alignment.End,
            ) {
                // Each row shows its label, a dim separator and its value, faded by that row's own
                // alpha. A missing alpha draws the row hidden.
                rows.forEachIndexed { index, (key, value) ->
                    Row(
                        modifier = Modifier
                            .height(ShowDisplayModeInfo.itemSize)
                            .alpha(itemAlphas.getOrNull(index)?.value ?: 0f),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            text = key,
                            color = Color.White.copy(alpha = 0.85f),
                            fontSize = 11.sp,
                            fontWeight = FontWeight.SemiBold,
                            textAlign = TextAlign.End,
                        )
                        Text(
                            text = " - ",
                            color = Color.White.copy(alpha = 0.4f),
                            fontSize = 11.sp,
                        )
                        Text(
                            text = value,
                            color = Color.White.copy(alpha = 0.6f),
                            fontSize = 11.sp,
                            textAlign = TextAlign.End,
                        )
                    }
                }
            }
            // Accent bar whose height grows with the rows' total height.
            Box(
                modifier = Modifier
                    .width(3.dp)
                    .height(totalHeight * animHeight.value)
                    .clip(RoundedCornerShape(AppRadius.medium))
                    .background(LocalAppColors.current.accent),
            )
        }
    }
}

/**
 * These sizes are shared by the row layout and the bar height, so the bar's full height matches
 * the stacked rows.
 */
internal object ShowDisplayModeInfo {
    val itemSize = 18.dp
    val itemSpacing = AppSpacing.itemGap
}
