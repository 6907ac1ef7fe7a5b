package app.ui.detail

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A subtitles section SubtitlesContent kind 0 restarts (written from that call): its primary, secondary and extra
 * texts, run by [onClick] when clicked while [enabled]; the URL and the view action are handed in only, as no line
 * shows what they do.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun SubtitlesSection(
    primaryText: String,
    secondaryText: String,
    url: String,
    enabled: Boolean,
    extraText: String,
    onClick: () -> Unit,
    onViewClick: () -> Unit,
) {
    Column(Modifier.clickable(enabled = enabled, onClick = onClick)) {
        Text(primaryText)
        Text(secondaryText)
        Text(extraText)
    }
}

/**
 * The detail record DetailContentRenderer.RenderContent draws (ItemActionLambda kind 0); no line reads a member of it,
 * so it holds none.
 */
class DetailRecord

/**
 * The detail record's content ItemActionLambda kind 0 restarts, through DetailContentRenderer.RenderContent. No line
 * shows what it draws, so it shows nothing; its flag, record and modifier are handed in only.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun DetailRecordContent(visible: Boolean, record: DetailRecord, modifier: Modifier) {
}
