@file:JvmName("RegexConstants")

package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.home.HeroSettings
import app.ui.theme.AppSpacing
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalAppTypography
import coil3.compose.AsyncImage
import kotlinx.coroutines.delay
import com.sysalin.tv.domain.model.MetaPreview
import kotlinx.collections.immutable.ImmutableList
import carousel.CarouselModel

/*
 * Composables that the first commit's restart lambdas re-invoke (as RegexConstants.X) and that no
 * file draws. Worked out from their callers: each takes the arguments its caller passes; the grid,
 * as no source draws it, shows nothing.
 */

/**
 * The grid GridContentLambda restarts: its state, the item click, focus and blur callbacks, the
 * focus requester, the visible and active flags, the card spacing and the row index.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun Grid(
    state: CarouselModel,
    onItemClick: (Any?) -> Unit,
    onFocus: (Any?) -> Unit,
    onBlur: (Any?) -> Unit,
    focusRequester: FocusRequester,
    isVisible: Boolean,
    isActive: Boolean,
    cardSpacing: Float,
    rowIndex: Int,
    modifier: Modifier = Modifier,
) {
}

/**
 * The stored hero settings (HomeViewModel's HeroSettings) that [RenderHeader] follows: home provides
 * them; elsewhere the store's defaults hold.
 */
val LocalHeroSettings = staticCompositionLocalOf { HeroSettings(null, 0, 3, 40, 20) }

/**
 * The home hero header that HeaderContent draws for a Hero entry: its previews, the click, focus
 * and position callbacks, the focus requester, the ratings flag, a flag whose role no caller shows
 * (false at the one call), the poster width and the selected index.
 *
 * It draws the item at [selectedIndex] (the first when out of range): its backdrop, its logo (sized
 * by the settings' logo percentages of the header) or else its name, its rating when [showRatings],
 * and its description in the settings' number of lines, after the settings' startup delay. The header
 * is one focus target: it reports the shown item on focus, Left and Right move to the previous and
 * next item (reported as the new position), and a click opens the shown item. The layout mode names
 * no values in the code, so there is one layout; the poster width sets nothing here.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun RenderHeader(
    items: ImmutableList<MetaPreview>,
    onItemClick: (MetaPreview) -> Unit,
    onItemFocus: (MetaPreview) -> Unit,
    onPositionChanged: (Int) -> Unit,
    focusRequester: FocusRequester?,
    showRatings: Boolean,
    unusedFlag: Boolean = false,
    posterWidth: Float,
    selectedIndex: Int,
    modifier: Modifier,
) {
    if (items.isEmpty()) return
    val settings = LocalHeroSettings.current
    val index = if (selectedIndex in items.indices) selectedIndex else 0
    val item = items[index]
    var shown by remember { mutableStateOf(settings.startupDelaySeconds <= 0) }
    LaunchedEffect(Unit) {
        if (!shown) {
            delay(settings.startupDelaySeconds * 1000L)
            shown = true
        }
    }
    val colors = LocalAppColors.current
    val typography = LocalAppTypography.current
    val heroHeight = 260.dp
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(heroHeight)
            .then(if (focusRequester != null) Modifier.focusRequester(focusRequester) else Modifier)
            .onFocusChanged { if (it.isFocused) onItemFocus(item) }
            .onPreviewKeyEvent { event ->
                val step = when (event.key) {
                    Key.DirectionLeft -> -1
                    Key.DirectionRight -> 1
                    else -> 0
                }
                val target = index + step
                if (step == 0 || target !in items.indices) {
                    false
                } else {
                    if (event.type == KeyEventType.KeyDown) onPositionChanged(target)
                    true
                }
            }
            .clickable { onItemClick(item) },
    ) {
        if (!shown) return@Box
        AsyncImage(
            model = item.background ?: item.landscapePoster ?: item.poster,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Brush.horizontalGradient(listOf(colors.background, Color.Transparent))),
        )
        Column(
            modifier = Modifier
                .fillMaxWidth(0.5f)
                .align(Alignment.BottomStart)
                .padding(AppSpacing.extraLarge),
            verticalArrangement = Arrangement.spacedBy(AppSpacing.medium),
        ) {
            if (item.logo != null) {
                AsyncImage(
                    model = item.logo,
                    contentDescription = item.name,
                    modifier = Modifier
                        // The column is half the header wide; the percentage is of the header.
                        .fillMaxWidth(settings.logoWidthPercent.coerceIn(1, 50) / 50f)
                        .height(heroHeight * (settings.logoHeightPercent.coerceIn(1, 100) / 100f)),
                    contentScale = ContentScale.Fit,
                    alignment = Alignment.CenterStart,
                )
            } else {
                Text(text = item.name, style = typography.headlineSmall, color = colors.textPrimary, maxLines = 2, overflow = TextOverflow.Ellipsis)
            }
            val rating = item.imdbRating
            if (showRatings && rating != null) {
                Text(text = "IMDb $rating", style = typography.bodySmall, color = colors.textSecondary)
            }
            val description = item.description
            if (!description.isNullOrBlank() && settings.descriptionLines > 0) {
                Text(
                    text = description,
                    style = typography.bodyMedium,
                    color = colors.textSecondary,
                    maxLines = settings.descriptionLines,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }
    }
}

/** CatalogItemContent's preview backdrop: the focused [preview]'s background image. */
@Suppress("UNUSED_PARAMETER")
@Composable
fun show(preview: MetaPreview, flag: Boolean, modifier: Modifier) {
    app.autoplay.Backdrop(preview.background ?: preview.poster, false, modifier)
}
