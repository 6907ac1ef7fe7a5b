package app.player

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.dp
import com.sysalin.tv.domain.model.Video

/**
 * One row of the player's episode list: the [EpisodeCard] of [video], blurred (12dp, as the app's
 * other spoiler blurs) when [blurUnwatched] is on and the episode is not watched. The row that takes
 * focus ([attachFocusRequester]) carries the selection marker.
 */
@Composable
fun EpisodeItem(
    video: Video,
    isCurrent: Boolean,
    isWatched: Boolean,
    blurUnwatched: Boolean,
    focusRequester: FocusRequester,
    attachFocusRequester: Boolean,
    seasons: List<Int>,
    selectedSeason: Int?,
    onSeasonSelected: (Int) -> Unit,
    onClick: () -> Unit,
) {
    Box(modifier = if (blurUnwatched && !isWatched) Modifier.blur(12.dp) else Modifier) {
        EpisodeCard(
            video = video,
            isCurrent = isCurrent,
            isPlaying = false,
            isSelected = attachFocusRequester,
            focusRequester = focusRequester,
            attachFocusRequester = attachFocusRequester,
            seasons = seasons,
            selectedSeason = selectedSeason,
            onSeasonSelected = onSeasonSelected,
            onClick = onClick,
        )
    }
}
