package app.ui.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.res.stringResource
import androidx.tv.material3.Button
import androidx.tv.material3.Text
import app.ui.input.KeyRouter
import app.ui.theme.AppSpacing
import app.ui.theme.LocalAppColors
import com.richflix.tv.R
import com.sysalin.tv.domain.model.EpisodeOptionsOverlayStyle
import com.sysalin.tv.domain.model.Video

/**
 * The detail page's episode row (EpisodeListItem): while [isLoading] with no episodes, the loading
 * text; otherwise one button per episode of [videos] ("S1 E2", its title and, when [watched] holds true under its
 * season and episode, a check mark). A click goes to
 * [onEpisodeSelected]; a focused episode's index goes to [onScroll]. The episode to focus is the
 * one whose options were opened last, else the one whose id is [savedId], else [autoFocusId], else [episodeId], else
 * the first; it carries
 * [focusRequester], and up from the row goes to [upFocusRequester]. The menu key, or a long press of
 * select, on an episode hands it to [onMoreOptions] (the first commit's FocusKeyHandler). The other
 * values are held for the row's caller and not read here.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun EpisodeListContent(
    videos: List<Video>,
    progress: Map<*, *>,
    watched: Map<*, *>,
    selectedIds: Set<*>,
    downloadedIds: Set<*>,
    isLoading: Boolean,
    overlayStyle: EpisodeOptionsOverlayStyle,
    columnCount: Int,
    onPlayClick: (Video) -> Unit,
    onEpisodeClick: (Video) -> Unit,
    onDismiss: (Video) -> Unit,
    onEpisodeSelected: Function1<*, *>,
    onPlayRequest: (Video) -> Unit,
    isTablet: Boolean,
    onSeekRequest: (Video) -> Unit,
    onAudioSelect: (Video) -> Unit,
    itemSelected: Boolean,
    itemIndex: Int,
    onIndexSelect: (Int) -> Unit,
    isCompact: Boolean,
    onMoreOptions: (Video) -> Unit,
    upFocusRequester: FocusRequester,
    focusRequester: FocusRequester,
    durationMap: Map<*, *>,
    episodeId: String?,
    scrollOffset: Int,
    onRestore: Function0<*>,
    onScroll: Function1<*, *>,
    autoFocusId: String?,
    onReset: Function0<*>,
    savedId: String?,
    metaId: String,
    composer: Composer,
    changed: Int,
) {
    val body: @Composable () -> Unit = {
        EpisodeRow(
            videos, isLoading, onEpisodeSelected as (Any?) -> Any?, onScroll as (Any?) -> Any?, focusRequester,
            upFocusRequester, listOf(savedId, autoFocusId, episodeId).firstOrNull { id -> id != null && videos.any { it.id == id } }, onMoreOptions, watched,
        )
    }
    (body as Function2<Composer, Int, Unit>).invoke(composer, 0)
}

@Composable
private fun EpisodeRow(
    videos: List<Video>,
    isLoading: Boolean,
    onEpisodeSelected: (Any?) -> Any?,
    onScroll: (Any?) -> Any?,
    focusRequester: FocusRequester,
    upFocusRequester: FocusRequester,
    focusId: String?,
    onMoreOptions: (Video) -> Unit,
    watched: Map<*, *>,
) {
    if (isLoading && videos.isEmpty()) {
        Text(text = stringResource(R.string.discover_loading), color = LocalAppColors.current.textSecondary)
        return
    }
    // The episode whose options were opened last carries the requester, so focus comes back to it when they close.
    val optionsId = remember { mutableStateOf<String?>(null) }
    val focusIndex = videos.indexOfFirst { it.id == optionsId.value }.takeIf { it >= 0 }
        ?: videos.indexOfFirst { it.id == focusId }.coerceAtLeast(0)
    val keyRouter = remember { KeyRouter() }
    val optionsShown = remember { mutableStateOf<Any?>(false) }
    val onOptions: (Any?) -> Any? = { index -> videos[index as Int].let { optionsId.value = it.id; onMoreOptions(it) } }
    LazyRow(
        modifier = Modifier.focusProperties { up = upFocusRequester },
        horizontalArrangement = Arrangement.spacedBy(AppSpacing.itemGap),
    ) {
        itemsIndexed(videos) { index, video ->
            var modifier: Modifier = Modifier.onFocusChanged { if (it.isFocused) onScroll(index) }
                .onPreviewKeyEvent(FocusKeyHandler(onOptions, index, keyRouter, optionsShown) as (KeyEvent) -> Boolean)
            if (index == focusIndex) modifier = modifier.focusRequester(focusRequester)
            Button(onClick = { onEpisodeSelected(video) }, modifier = modifier) {
                Column {
                    if (video.season != null && video.episode != null) {
                        Text(text = stringResource(R.string.season_episode_format, video.season, video.episode))
                    }
                    Text(text = video.title)
                }
                if (watched[video.season to video.episode] == true) {
                    Icon(Icons.Filled.Check, contentDescription = stringResource(R.string.cd_watched))
                }
            }
        }
    }
}
