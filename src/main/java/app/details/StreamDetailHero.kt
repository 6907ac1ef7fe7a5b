/*
 * The hero fades in and out with visible and stacks three layers in a Box: an optional cropped
 * backdrop, a top-to-bottom scrim into the theme background, and a half-width text column anchored
 * bottom-start. The column shows the logo instead of the title text when a logo URL exists, and it
 * leaves out the release info and description when they are null. Colors come from LocalAppColors
 * and type styles from the TV material theme.
 */
package app.details

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import app.ui.theme.AppSpacing
import app.ui.theme.LocalAppColors
import coil3.compose.AsyncImage

/**
 * The title's hero over the stream screen (shown while its details or trailer are open): the
 * backdrop [imageUrl], then the logo (or [title]), [releaseInfo] and [description] at the bottom
 * start, over a scrim.
 */
@Composable
fun StreamDetailHero(
    visible: Boolean,
    imageUrl: String?,
    logoUrl: String?,
    title: String,
    description: String?,
    releaseInfo: String?,
    modifier: Modifier = Modifier
) {
    // The composition local is read once, here, for the scrim and every text color below.
    val colors = LocalAppColors.current
    // The caller's modifier sizes the whole hero. Once the exit fade ends, the content leaves
    // composition, so no image requests run while the hero is hidden.
    AnimatedVisibility(visible = visible, modifier = modifier, enter = fadeIn(), exit = fadeOut()) {
        Box(Modifier.fillMaxSize()) {
            // With no backdrop, the scrim simply draws over whatever lies behind the hero.
            if (imageUrl != null) {
                AsyncImage(
                    model = imageUrl,
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop
                )
            }
            // Later Box children draw above earlier ones, so this scrim sits over the backdrop and
            // under the text. The gradient ends in the solid background color at the bottom, where
            // the text column sits.
            Box(
                Modifier.fillMaxSize()
                    .background(Brush.verticalGradient(listOf(Color.Transparent, colors.background)))
            )
            // The 0.5f width keeps the text in the left half: on a 960dp-wide screen the column is
            // 480dp wide, less the section padding.
            Column(
                modifier = Modifier.align(Alignment.BottomStart).fillMaxWidth(0.5f).padding(AppSpacing.section),
                verticalArrangement = Arrangement.spacedBy(AppSpacing.medium)
            ) {
                if (logoUrl != null) {
                    // The title doubles as the content description, so accessibility services
                    // still announce the title when only the logo is drawn. Fit keeps the logo's
                    // aspect ratio within the 120dp height.
                    AsyncImage(
                        model = logoUrl,
                        contentDescription = title,
                        modifier = Modifier.height(120.dp),
                        contentScale = ContentScale.Fit,
                        alignment = Alignment.CenterStart
                    )
                } else {
                    Text(text = title, color = colors.textPrimary, style = MaterialTheme.typography.displaySmall)
                }
                if (releaseInfo != null) {
                    Text(text = releaseInfo, color = colors.textSecondary, style = MaterialTheme.typography.bodyLarge)
                }
                if (description != null) {
                    // Long descriptions stop at four lines and end in an ellipsis.
                    Text(
                        text = description,
                        color = colors.textPrimary,
                        maxLines = 4,
                        overflow = TextOverflow.Ellipsis,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
            }
        }
    }
}
