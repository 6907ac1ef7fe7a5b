/*
 * Draws the body of a continue-watching card inside a column. When isLoading is true it hands
 * every value to CardContent and stops. Otherwise it builds an image box that stacks, bottom to
 * top, the image or placeholder, a darkening gradient with meta text, a top-end badge and a
 * progress track. In compact mode a caption row follows below the box. The caller shares two
 * MutableStates: watchedState is read and cast to Boolean, and hoverState is set to true when the
 * image fails to load.
 */
package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import app.cards.CardDepthModifiers
import com.sysalin.tv.domain.model.CardDepthStyle
import com.sysalin.tv.domain.model.CardDepthSurface
import com.sysalin.tv.domain.model.WatchProgress
import app.ui.components.ImagePlaceholder
import app.ui.theme.AppSpacing
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalFocusBorder

/**
 * Precondition: watchedState.value must hold a Boolean, because both the loading branch and
 * MetaText cast it with as Boolean, and any other value fails at runtime.
 */
@Composable
internal fun ColumnScope.ContinueWatchingCardContent(
    isLoading: Boolean,
    modifier: ImageRequest,
    imageUrl: String?,
    isEnabled: Boolean,
    placeholder: ColorPainter,
    width: Dp,
    padding: Dp,
    shape: RoundedCornerShape,
    depthStyle: CardDepthStyle,
    contentDescription: String,
    labelStyle: TextStyle,
    subtitle: String?,
    label: String?,
    text: String,
    backgroundColor: Color,
    progress: WatchProgress?,
    progressFraction: Float,
    imageFallbackUrl: String?,
    isCompact: Boolean,
    watchedState: MutableState<Any?>,
    hoverState: MutableState<Any?>,
    focusShape: RoundedCornerShape,
    showFocusRing: Boolean,
    badgeStyle: TextStyle?,
    borderColor: Color,
    isWatched: Boolean,
) {
    // The loading branch flattens several values for CardContent. Width and padding go in as raw
    // float dp values, and the colour goes in as its packed value converted to Long. Progress goes
    // in as two opposite flags, so a null progress passes true, then false.
    if (isLoading) {
        CardContent(
            modifier,
            imageUrl,
            isEnabled,
            placeholder,
            width.value,
            padding.value,
            shape,
            depthStyle,
            contentDescription,
            labelStyle,
            watchedState.value as Boolean,
            subtitle,
            label,
            text,
            backgroundColor.value.toLong(),
            progress == null,
            progressFraction,
            progress != null,
            { hoverState.value = true },
            currentComposer,
            0,
        )
        // A failed load sets the caller's fallback flag, here and in onError below.
        return
    }

    // isCompact decides where the depth styling sits. It goes on this outer column when the card
    // is not compact, and on the image box below when it is compact, so it is never applied twice.
    Column(
        modifier = if (isCompact) {
            Modifier
        } else {
            CardDepthModifiers.cardDepth(Modifier, shape, CardDepthSurface.CONTINUE_WATCHING, depthStyle, 0.0f)
        }
    ) {
        // The image area is as tall as the padding parameter and spans the full width. It is
        // clipped to focusShape before the border is added, so the focus ring follows the same
        // rounded outline as the image.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(padding)
                .then(
                    if (isCompact) {
                        CardDepthModifiers.cardDepth(Modifier, focusShape, CardDepthSurface.CONTINUE_WATCHING, depthStyle, 0.0f)
                    } else {
                        Modifier
                    }
                )
                .clip(focusShape)
                .then(
                    if (isCompact && showFocusRing) {
                        // The ring is only built in compact mode with showFocusRing set. Its width
                        // and brush come from the focus-border stroke sized with AppSpacing.small.
                        val stroke = LocalFocusBorder.current.stroke(AppSpacing.small, 1.0f)
                        Modifier.border(stroke.width, stroke.brush, focusShape)
                    } else {
                        Modifier
                    }
                )
        ) {
            // Both a null URL and a blank one, such as "  ", skip the network load and show the
            // generic placeholder instead.
            if (!imageUrl.isNullOrBlank()) {
                // The ImageRequest passed in as modifier is the model. The same placeholder
                // painter covers the loading, error and null-model states. The offscreen
                // compositing layer draws the image and its gradient together before they are
                // composited onto the card.
                AsyncImage(
                    model = modifier,
                    contentDescription = contentDescription,
                    modifier = Modifier
                        .fillMaxSize()
                        .graphicsLayer { compositingStrategy = CompositingStrategy.Offscreen }
                        .clip(focusShape)
                        .drawWithContent {
                            drawContent()
                            // Darken the image under the overlaid meta text
                            if (!isCompact) {
                                // With no start or end given, the gradient spans the whole image
                                // height. It runs from transparent at the top to borderColor at
                                // the bottom, where the meta text sits.
                                drawRect(Brush.verticalGradient(listOf(Color.Transparent, borderColor)))
                            }
                        },
                    placeholder = placeholder,
                    error = placeholder,
                    fallback = placeholder,
                    onError = { hoverState.value = true },
                    contentScale = ContentScale.Crop,
                )
            } else {
                ImagePlaceholder(null)
            }

            // Title and subtitle are overlaid on the image only in the non-compact layout. The
            // compact layout shows them in the caption row below instead.
            if (!isCompact) {
                Column(
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                        .padding(AppSpacing.extraLarge)
                ) {
                    // The watched flag comes from the same Boolean cast of watchedState that the
                    // loading branch uses.
                    MetaText(subtitle, contentDescription, labelStyle, watchedState.value as Boolean, label, currentComposer, 0)
                }
            }

            // The badge is hidden for watched items that show a progress bar
            if (!(isWatched && progress != null)) {
                // Worked case: isWatched true with a progress value hides the badge. isWatched
                // true with null progress, or isWatched false, shows it. The badge is clipped by
                // fadeAnimatable, filled with backgroundColor, and shows text.
                Box(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(AppSpacing.large)
                        .clip(fadeAnimatable)
                        .background(backgroundColor)
                        .padding(horizontal = AppSpacing.large, vertical = AppSpacing.medium)
                ) {
                    Text(
                        text = text,
                        style = MaterialTheme.typography.labelSmall,
                        color = LocalAppColors.current.textPrimary,
                    )
                }
            }

            if (progress != null) {
                // The track is only drawn when a progress value exists. When the item is watched,
                // the track sits in a pill with a 70% opaque background colour and the larger
                // vertical padding.
                Box(
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                        .padding(
                            horizontal = 10.dp,
                            vertical = if (isWatched) AppSpacing.large else AppSpacing.medium,
                        )
                        .fillMaxWidth()
                        .then(
                            if (isWatched) {
                                Modifier
                                    .clip(RoundedCornerShape(999.dp))
                                    .background(LocalAppColors.current.background.copy(alpha = 0.7f))
                                    .padding(AppSpacing.small)
                            } else {
                                Modifier
                            }
                        )
                ) {
                    // The grey track is 3dp tall at 30% alpha and always spans the full width. The
                    // accent fill is drawn on top of it.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(1.5.dp))
                            .height(3.dp)
                            .background(Color.Gray.copy(alpha = 0.3f))
                    ) {
                        // The fill takes progressFraction of the track width, so 0.25 draws an
                        // accent bar a quarter as long as the track.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth(progressFraction)
                                .clip(RoundedCornerShape(1.5.dp))
                                .height(3.dp)
                                .background(LocalAppColors.current.accent)
                        )
                    }
                }
            }
        }

        // The caption row is 46dp tall when a badgeStyle is given, and baseDimension dp otherwise.
        if (isCompact) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = AppSpacing.medium, top = AppSpacing.small, end = AppSpacing.medium)
                    .height(if (badgeStyle != null) 46.dp else baseDimension.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                // The title box takes weight 1, so the subtitle keeps its natural width at the end
                // of the row. The title wraps to at most two lines and is then cut off with an
                // ellipsis.
                Box(modifier = Modifier.weight(1f)) {
                    Text(
                        text = contentDescription,
                        color = LocalAppColors.current.textPrimary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = labelStyle,
                    )
                }
                // The subtitle is optional. It uses labelMedium when a badgeStyle is present and
                // labelSmall otherwise, and it stays on a single line.
                if (subtitle != null) {
                    Text(
                        text = subtitle,
                        modifier = Modifier.padding(start = AppSpacing.medium),
                        style = if (badgeStyle != null) {
                            MaterialTheme.typography.labelMedium
                        } else {
                            MaterialTheme.typography.labelSmall
                        },
                        color = LocalAppColors.current.textSecondary,
                        maxLines = 1,
                    )
                }
            }
        }
    }
}
