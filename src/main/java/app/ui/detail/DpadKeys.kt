/*
 * Both functions wrap their UI in a composable lambda and run it at once on the given composer,
 * with 0 as its changed flags. EpisodesSection puts an optional header, a lazy list of clickable
 * episodes and an optional footer inside a Column that turns a released Back key into onDismiss.
 * handleProgress shows a video's title over a single play/pause button. Most parameters of both
 * are accepted but never read, so changing them alters nothing drawn here.
 */
package app.ui.detail

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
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
import com.sysalin.tv.domain.model.WatchProgress

/**
 * The episodes section (EpisodeOptionsOverlay): [title] and [subtitle] (when [showHeader]) over
 * [episodes], each shown by its title; the first carries [listStateA]. A click passes the episode to
 * [onSelect], a long click to [onLongPress]; Back calls [onDismiss]; [footer] closes it.
 */
@OptIn(ExperimentalFoundationApi::class)
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun EpisodesSection(
    episodes: List<*>,
    seasonsMap: Map<*, *>,
    watchedMap: Map<*, *>,
    selectedIds: Set<*>,
    pendingIds: Set<*>,
    showHeader: Boolean,
    style: EpisodeOptionsOverlayStyle,
    count: Int,
    onSelect: (Any?) -> Unit,
    onToggle: (Any?) -> Unit,
    onRemove: (Any?) -> Unit,
    onMark: (Any?) -> Unit,
    onClose: (Any?) -> Unit,
    compact: Boolean,
    onDownload: (Any?) -> Unit,
    onShare: (Any?) -> Unit,
    showSeason: Boolean,
    maxHeight: Int,
    onPlay: (Any?) -> Unit,
    isLoading: Boolean,
    onOpen: (Any?) -> Unit,
    listStateA: FocusRequester,
    listStateB: FocusRequester,
    titles: Map<*, *>,
    title: String?,
    index: Int,
    onDismiss: () -> Unit,
    onLongPress: (Any?) -> Unit,
    subtitle: String?,
    onRetry: () -> Unit,
    footer: String?,
    footerAction: String?,
    composer: Composer,
    changed: Int,
) {
    // This lambda runs inside composition when it is invoked below, so LocalAppColors.current can
    // be read here. The preview key handler sits on the Column, so it sees keys before any episode
    // row does.
    val body: @Composable () -> Unit = {
        val colors = LocalAppColors.current
        Column(
            Modifier.onPreviewKeyEvent { event ->
                if (event.type == KeyEventType.KeyUp && event.key == Key.Back) { onDismiss(); true } else false
            },
            verticalArrangement = Arrangement.spacedBy(AppSpacing.itemGap),
        ) {
            // The header draws only when showHeader is true. Title and subtitle are then each left
            // out when null, but an empty string still gives an empty Text.
            if (showHeader) {
                if (title != null) Text(title, color = colors.textPrimary)
                if (subtitle != null) Text(subtitle, color = colors.textSecondary)
            }
            // A lazy list composes only the rows on screen, so the first row's requester is
            // attached only while position 0 is composed.
            LazyColumn {
                itemsIndexed(episodes) { position, episode ->
                    var modifier: Modifier = Modifier
                    // Only the first episode carries listStateA. With an empty list nothing
                    // carries it, and listStateB is never attached.
                    if (position == 0) modifier = modifier.focusRequester(listStateA)
                    // A long press goes only to onLongPress and a short click only to onSelect,
                    // and each receives the raw list element.
                    Box(
                        modifier
                            .combinedClickable(onLongClick = { onLongPress(episode) }, onClick = { onSelect(episode) })
                            .padding(AppSpacing.small)
                    ) {
                        // An element that is not a Video shows its toString(). A null element
                        // shows the text "null", because Kotlin's Any?.toString() gives that.
                        Text((episode as? Video)?.title ?: episode.toString(), color = colors.textPrimary)
                    }
                }
            }
            // footerAction is not read.
            if (footer != null) Text(footer, color = colors.textSecondary)
        }
    }
    (body as Function2<Composer, Int, Unit>).invoke(composer, 0)
}

/**
 * The playback progress of [video] (PlaybackProgressLambda): its title, then play (calls [onPlay]) or,
 * while [isPlaying], pause (calls [onPause]), carrying [stateA]; only while [isEnabled].
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun handleProgress(
    video: Video,
    progress: WatchProgress?,
    durationSeconds: Double?,
    isPlaying: Boolean,
    isSeeking: Boolean,
    isBuffering: Boolean,
    playerState: RowConfig?,
    onPlay: () -> Unit,
    onPause: () -> Unit,
    stateA: FocusRequester,
    stateB: FocusRequester,
    stateC: FocusRequester,
    isEnabled: Boolean,
    onSeek: () -> Unit,
    onFinish: () -> Unit,
    composer: Composer,
    changed: Int,
) {
    // The button's state comes from this call's parameters, so a change of isPlaying shows only
    // when handleProgress is called again.
    val body: @Composable () -> Unit = {
        Column(verticalArrangement = Arrangement.spacedBy(AppSpacing.itemGap)) {
            Text(video.title, color = LocalAppColors.current.textPrimary)
            // While isPlaying the button calls onPause, and otherwise onPlay. Only stateA is
            // attached here; stateB and stateC are not.
            Button(onClick = if (isPlaying) onPause else onPlay, enabled = isEnabled, modifier = Modifier.focusRequester(stateA)) {
                // The label follows the same flag as the action, so it names what a click will do.
                Text(stringResource(if (isPlaying) R.string.cd_pause else R.string.cd_play))
            }
        }
    }
    (body as Function2<Composer, Int, Unit>).invoke(composer, 0)
}
