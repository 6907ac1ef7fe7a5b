/*
 * Builds the episode options overlay: it computes the text, the image request and the option
 * buttons, then passes them in order to EpisodeOptionsContent, whose returned composable runs on
 * the current composer. The options are play (only while showPlayButton), the watched toggle
 * (disabled while isLoading and labelled by isWatched) and sources. So there are two or three
 * options, and the first is play when it is shown. Many flags and callbacks, such as showCast,
 * onShare and onExtra1 to onExtra3, are accepted but not read.
 */
package app.ui.detail

import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.material3.MaterialTheme
import app.ui.theme.AppSpacing
import app.ui.theme.LocalAppColors
import coil3.request.ImageRequest
import com.richflix.tv.R
import com.sysalin.tv.domain.model.EpisodeOptionsOverlayStyle
import com.sysalin.tv.domain.model.Video

/**
 * The episode options overlay (EpisodeOptionsOverlayWrapper), drawn by the first commit's EpisodeOptionsContent over
 * the page: [video]'s "S1 E2", release date, title and overview, its thumbnail (for the ARTWORK and BLUR
 * [overlayStyle]s), and its options: play ([onPlay], while [showPlayButton]), mark watched / unwatched (by
 * [isWatched], [onToggleWatched]) and sources ([onOpenSource]); the first option takes focus, Back calls [onDismiss].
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
    // The open state starts true and is handed to EpisodeOptionsContent. The effect keyed on its
    // value also runs on first composition, finds true and does nothing, so onDismiss fires only
    // once the value turns false. Focus goes to optionsFocus through requestFocusSafely(10, ...)
    // each time video.id changes, so a new episode refocuses the options.
    val body: @Composable () -> Unit = {
        val colors = LocalAppColors.current
        val open = remember { mutableStateOf<Any?>(true) }
        LaunchedEffect(open.value) { if (open.value == false) onDismiss() }
        val optionsFocus = remember { FocusRequester() }
        LaunchedEffect(video.id) { requestFocusSafely(10, optionsFocus) }
        val options = listOfNotNull(
            if (showPlayButton) EpisodeOption(stringResource(R.string.cd_play), true, onPlay) else null,
            EpisodeOption(stringResource(if (isWatched) R.string.action_mark_unwatched else R.string.action_mark_watched), !isLoading, onToggleWatched),
            EpisodeOption(stringResource(R.string.cd_sources), true, onOpenSource),
        )
        val thumbnail = video.thumbnail?.takeIf { overlayStyle != EpisodeOptionsOverlayStyle.NONE }
            ?.let { ImageRequest.Builder(LocalContext.current).data(it).build() }
        val label = if (video.season != null && video.episode != null) {
            // The label is built only when both season and episode exist; for example, season 1
            // and episode 2 both go into season_episode_format, and otherwise the label is empty.
            // The thumbnail is requested only when overlayStyle is not NONE, and the release text
            // passed below keeps at most its first ten characters.
            stringResource(R.string.season_episode_format, video.season, video.episode)
        } else ""
        val typography = MaterialTheme.typography
        EpisodeOptionsContent(
            true, Brush.verticalGradient(listOf(colors.background, colors.backgroundElevated)), open as MutableState<*>,
            thumbnail, overlayStyle == EpisodeOptionsOverlayStyle.BLUR, AppSpacing.screenPadding.value, AppSpacing.huge.value,
            AppSpacing.huge.value, colors.background.value.toLong(), rememberScrollState(), remember { FocusRequester() },
            rememberCoroutineScope(), 320f, optionsFocus, video.title, typography.headlineMedium, video.overview.orEmpty(),
            typography.bodyLarge, label, video.released?.take(10), options, 0,
        ).invoke(currentComposer, 1)
    }
    (body as Function2<Composer, Int, Unit>).invoke(composer, 0)
}
