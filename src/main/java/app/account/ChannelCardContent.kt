/*
 * Draws one channel row inside a card's column: a zero-padded channel number, the channel name, a
 * now-playing line built from the optional programme, and a thin progress bar under them. The
 * class keeps its inputs as fields and renders them when invoked as a composable, so callers build
 * it and then call it with the card's ColumnScope, which the body never reads. The progress bar's
 * filled width comes straight from cardWidth, used as a fraction of the row's width.
 */
package app.account

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.*
import androidx.compose.runtime.Composable
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.tv.material3.Text
import app.ui.theme.AppColors
import com.sysalin.tv.domain.model.Channel
import com.sysalin.tv.domain.model.Programme

internal class ChannelCardContent(
    val channel: Channel,
    val colors: AppColors,
    val programme: Programme?,
    val cardWidth: Float,
) {
    @Composable
    operator fun invoke(cardScope: ColumnScope) {
        Row(
            modifier = androidx.compose.ui.Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
        ) {
            Text(
                text = channel.number.toString().padStart(2, '0'),
                modifier = androidx.compose.ui.Modifier.width(44.dp),
                color = colors.accent,
                fontSize = 22.sp,
                fontWeight = androidx.compose.ui.text.font.FontWeight.Bold,
            )
            // weight(1f) gives this column all the width left after the fixed 44dp number column.
            androidx.compose.foundation.layout.Column(
                modifier = androidx.compose.ui.Modifier.weight(1f),
            ) {
                Text(
                    text = channel.name,
                    color = colors.textPrimary,
                    fontSize = 17.sp,
                    fontWeight = androidx.compose.ui.text.font.FontWeight.SemiBold,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
                // With a programme, the line is its title plus, if there is one, the episode label
                // cut at the first " ·"; title "News" and label "S1E2 · Pilot" give "News  S1E2",
                // and a label without " ·" is kept whole. With no programme it reads "Off air".
                val nowPlaying = programme?.let { p ->
                    buildString {
                        append(p.item.title)
                        p.item.episodeLabel?.let { label ->
                            append("  "); append(label.substringBefore(" ·"))
                        }
                    }
                } ?: "Off air"
                Text(
                    text = nowPlaying,
                    color = colors.textSecondary,
                    fontSize = 14.sp,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
                androidx.compose.foundation.layout.Spacer(androidx.compose.ui.Modifier.height(6.dp))
                // Progress bar: rounded track with the filled fraction drawn on top
                androidx.compose.foundation.layout.Box(
                    modifier = androidx.compose.ui.Modifier
                        .fillMaxWidth()
                        .height(3.dp)
                        .clip(androidx.compose.foundation.shape.RoundedCornerShape(2.dp))
                        .background(colors.surfaceVariant),
                ) {
                    androidx.compose.foundation.layout.Box(
                        modifier = androidx.compose.ui.Modifier
                            .fillMaxWidth(cardWidth)
                            .height(3.dp)
                            .background(colors.accent),
                    )
                }
            }
        }
    }
}
