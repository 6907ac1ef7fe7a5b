package app.player

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.tv.material3.Text
import app.ui.theme.AppSpacing
import app.ui.theme.LocalAppColors

/** A line of the subtitle list that stands in for its rows: "none", or no addon installed. */
@Composable
fun SubtitleStatusMessage(text: String) {
    Text(
        text = text,
        modifier = Modifier.padding(vertical = AppSpacing.sectionGap),
        color = LocalAppColors.current.textSecondary,
        style = MaterialTheme.typography.bodyMedium,
    )
}

/** The subtitle list's line while the addons' subtitles are loading. */
@Composable
fun SubtitleLoadingMessage(text: String) {
    SubtitleStatusMessage(text)
}
