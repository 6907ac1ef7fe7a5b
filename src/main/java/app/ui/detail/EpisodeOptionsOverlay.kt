package app.ui.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.res.stringResource
import androidx.tv.material3.Button
import androidx.tv.material3.Text
import app.ui.theme.AppSpacing
import app.ui.theme.LocalAppColors
import com.richflix.tv.R
import com.sysalin.tv.domain.model.EpisodeOptionsOverlayStyle
import com.sysalin.tv.domain.model.Video

/**
 * The episode options overlay (EpisodeOptionsOverlayWrapper): [video]'s title over its actions. Play
 * calls [onPlay] while [showPlayButton]; mark watched / unwatched (by [isWatched]) calls
 * [onToggleWatched]; sources calls [onOpenSource]; dismiss and Back call [onDismiss].
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun EpisodeOptionsOverlay(
    video: Video,
    progressPercent: Double?,
    isWatched: Boolean,
    isLoading: Boolean,
    overlayStyle: EpisodeOptionsOverlayStyle,
    showPlayButton: Boolean,
    showDetails: Boolean,
    showOptions: Boolean,
    showTrailer: Boolean,
    onPlay: () -> Unit,
    onDismiss: () -> Unit,
    showCast: Boolean,
    onToggleWatched: () -> Unit,
    onOpenSource: () -> Unit,
    showRating: Boolean,
    onShare: () -> Unit,
    showGenres: Boolean,
    onDownload: () -> Unit,
    onExtra1: () -> Unit,
    onExtra2: () -> Unit,
    onExtra3: () -> Unit,
    composer: Composer,
    changed: Int,
    changed1: Int,
) {
    val body: @Composable () -> Unit = {
        val colors = LocalAppColors.current
        Column(
            Modifier.onPreviewKeyEvent { event ->
                if (event.type == KeyEventType.KeyUp && event.key == Key.Back) { onDismiss(); true } else false
            },
            verticalArrangement = Arrangement.spacedBy(AppSpacing.itemGap),
        ) {
            Text(video.title, color = colors.textPrimary)
            Row(horizontalArrangement = Arrangement.spacedBy(AppSpacing.itemGap)) {
                if (showPlayButton) Button(onClick = onPlay) { Text(stringResource(R.string.cd_play)) }
                Button(onClick = onToggleWatched) {
                    Text(stringResource(if (isWatched) R.string.action_mark_unwatched else R.string.action_mark_watched))
                }
                Button(onClick = onOpenSource) { Text(stringResource(R.string.cd_sources)) }
                Button(onClick = onDismiss) { Text(stringResource(R.string.dialog_button_dismiss)) }
            }
        }
    }
    (body as Function2<Composer, Int, Unit>).invoke(composer, 0)
}
