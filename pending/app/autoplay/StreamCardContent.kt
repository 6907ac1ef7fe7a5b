package app.autoplay

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import com.sysalin.tv.domain.model.Stream
import app.media.util.horizontalAlignmentFor
import app.media.util.textDirectionFor
import app.ui.theme.AppRadius
import app.ui.theme.AppSpacing
import app.ui.theme.LocalAppColors
import app.ui2.BadgeRow
import y9.BadgePosition

/**
 * Renders one stream row: title, description and badges on the left, addon logo and name on the
 * right. It is drawn by invoking the instance inside a ColumnScope.
 */
class StreamCardContent internal constructor(
    private val showAddonName: Boolean,
    private val stream: Stream,
    private val showOverlay: Boolean,
    private val badgePosition: BadgePosition,
    private val showVideoSize: Boolean,
    private val showBadgeLabels: Boolean,
    private val streamTitle: String,
    private val streamDescription: String?,
    private val loadingState: MutableState<Boolean>,
    private val addonLogo: ImageRequest?
) {

    @Composable
    operator fun ColumnScope.invoke() {
        val spacing = AppSpacing
        Row(
            modifier = Modifier.fillMaxWidth().padding(spacing.contentPadding),
            horizontalArrangement = Arrangement.spacedBy(spacing.contentPadding),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1f gives this column all width left over by the addon column, which keeps its
            // natural size at the end.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(spacing.itemGap)
            ) {
                val badges = stream.badges
                val videoSize = stream.behaviorHints?.videoSize

                // Badges at top
                if (showOverlay && badgePosition == BadgePosition.TOP) {
                    // Draw the row only when it has content: at least one badge, or a video size
                    // that is both enabled and present. A missing behaviorHints leaves videoSize
                    // null.
                    if (badges.isNotEmpty() || (showVideoSize && videoSize != null)) {
                        // Reading loadingState here makes the row recompose when that state
                        // changes.
                        BadgeRow(
                            badges = badges,
                            videoSize = videoSize,
                            showVideoSize = showVideoSize,
                            showLabels = showBadgeLabels,
                            includeTopBadges = loadingState.value
                        )
                    } else {
                        // Placeholder for an empty top badge row, so cards with and without badges
                        // keep a similar height.
                        Spacer(modifier = Modifier.height(20.dp))
                    }
                    Spacer(modifier = Modifier.height(spacing.small))
                }

                // The description is shown only when it is non-null, not blank and not identical
                // to the title, so the same text never appears twice. Each text takes its
                // alignment and direction from its own content.
                val displayDescription = streamDescription

                // Main title
                Text(
                    text = streamTitle,
                    modifier = Modifier.align(horizontalAlignmentFor(textDirectionFor(streamTitle))),
                    color = LocalAppColors.current.textPrimary,
                    style = MaterialTheme.typography.titleMedium.copy(
                        textDirection = textDirectionFor(streamTitle)
                    )
                )

                // Stream description (if different from title)
                if (displayDescription != null && displayDescription.isNotBlank() && displayDescription != streamTitle) {
                    Text(
                        text = displayDescription,
                        modifier = Modifier.align(horizontalAlignmentFor(textDirectionFor(displayDescription))),
                        color = LocalAppColors.current.textSecondary,
                        style = MaterialTheme.typography.bodySmall.copy(
                            textDirection = textDirectionFor(displayDescription)
                        )
                    )
                }

                // Badges at bottom
                if (showOverlay && badgePosition == BadgePosition.BOTTOM) {
                    if (badges.isNotEmpty() || (showVideoSize && videoSize != null)) {
                        BadgeRow(
                            badges = badges,
                            videoSize = videoSize,
                            showVideoSize = showVideoSize,
                            showLabels = showBadgeLabels,
                            includeTopBadges = loadingState.value,
                            modifier = Modifier.padding(top = spacing.small)
                        )
                    } else {
                        // Placeholder for an empty bottom badge row, keeping the card height
                        // similar either way.
                        Spacer(modifier = Modifier.height(22.dp))
                    }
                }
            }

            // Addon name with optional logo
            if (showAddonName &&
                !stream.addonName.equals("RichRecs", ignoreCase = true) &&
                !stream.addonName.equals("Richflix", ignoreCase = true)
            ) {
                // Reached only when addon names are enabled and the name is neither of the two
                // excluded above, compared ignoring case.
                Column(horizontalAlignment = Alignment.End) {
                    if (addonLogo != null) {
                        AsyncImage(
                            model = addonLogo,
                            contentDescription = stream.addonName,
                            modifier = Modifier
                                .size(spacing.logo)
                                .clip(RoundedCornerShape(AppRadius.small)),
                            contentScale = ContentScale.Fit
                        )
                    }
                    // The gap is added even without a logo.
                    Spacer(modifier = Modifier.height(spacing.itemGap))
                    Text(
                        text = stream.addonName,
                        color = LocalAppColors.current.textTertiary,
                        maxLines = 1,
                        style = MaterialTheme.typography.labelSmall.copy(
                            textDirection = textDirectionFor(stream.addonName)
                        )
                    )
                }
            }
        }
    }
}
