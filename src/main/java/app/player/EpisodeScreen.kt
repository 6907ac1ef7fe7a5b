/*
 * Builds the TV player's side panel for choosing an episode and then one of its streams, driven by
 * a PlayerUiState and reporting every choice through callbacks. EpisodesPanel shows either
 * EpisodesListContent (season tabs and EpisodeCard rows) or EpisodeStreamsContent (back button,
 * addon filter chips and stream list), depending on showEpisodeStreams. The streams view keeps
 * remembered flags: programmatic focus, focus-after-load, a focus trigger counter and which area
 * holds focus. Its LaunchedEffects read these flags to decide when to focus the first stream,
 * restore the last focused one, or leave focus alone. selectAddonFilter and focusFilterChip move
 * focus through one shared cancellable job.
 */
package app.player

import android.text.format.DateFormat
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.focusRestorer
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Border
import androidx.tv.material3.Card
import androidx.tv.material3.CardDefaults
import app.ui.LoadingSpinner as LoadingIndicator
import app.util.DateParser.parseDate as parseIsoDate
import app.util.formatEpisodeTitle as localizedEpisodeTitle
import app.ui.theme.AppRadius
import app.ui.theme.AppSpacing
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalFocusBorder
import com.sysalin.tv.domain.model.Stream
import com.sysalin.tv.domain.model.Video
import com.richflix.tv.R
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Renders one episode row as a focusable TV card with an optional season/episode label, the
 * localized title (or a generic episode string when that is blank) and a formatted release date.
 * Left/Right on the card jumps to the neighbouring entry of seasons instead of moving focus.
 * isSelected adds a bullet only when isPlaying is false, and isCurrent or isPlaying makes the
 * title bold. The shared focusRequester is attached only when attachFocusRequester is true, so the
 * caller decides which single card it points at.
 */
@Composable
fun EpisodeCard(
    video: Video,
    isCurrent: Boolean,
    isPlaying: Boolean,
    isSelected: Boolean,
    focusRequester: FocusRequester,
    attachFocusRequester: Boolean,
    seasons: List<Int>,
    selectedSeason: Int?,
    onSeasonSelected: (Int) -> Unit,
    onClick: () -> Unit
) {
    val showSelectedMarker = isSelected && !isPlaying
    val isRtl = LocalLayoutDirection.current == LayoutDirection.Rtl
    val context = LocalContext.current
    val localizedTitle = localizedEpisodeTitle(context, video.title)
    val title = localizedTitle.ifBlank { context.getString(R.string.episodes_episode) }
    // Recomputed only when video.released changes. It yields null when there is no date, when
    // parsing fails, or when formatting gives a blank string, so the date line is then left out of
    // the column.
    val releaseDate = remember(video.released) {
        val released = video.released
        if (released != null) {
            val locale = Locale.getDefault()
            val date = parseIsoDate(released)
            val formatted = if (date == null) {
                ""
            } else {
                // The "dMMMMy" skeleton asks Android for the locale's own ordering of day, full
                // month name and year, which is then used as a java.time pattern for the same
                // locale.
                DateTimeFormatter.ofPattern(DateFormat.getBestDateTimePattern(locale, "dMMMMy"), locale)
                    .format(date)
            }
            formatted.takeIf { it.isNotBlank() }
        } else {
            null
        }
    }
    // Yields null unless both season and episode are known, so a row with only one of them shows
    // no label line.
    val seasonEpisodeLabel = remember(video.season, video.episode) {
        val season = video.season
        val episode = video.episode
        if (season != null && episode != null) {
            context.getString(R.string.season_episode_format, season, episode)
        } else {
            null
        }
    }
    // Only the card chosen by the caller gets the requester. Attaching one FocusRequester to
    // several cards at once would leave it unclear which card requestFocus reaches.
    val baseModifier = Modifier
        .fillMaxWidth(1f)
        .then(if (attachFocusRequester) Modifier.focusRequester(focusRequester) else Modifier)
    // Left/Right on an episode moves to the neighbouring season, mirrored for RTL layouts.
    val cardModifier = baseModifier.onKeyEvent { event ->
        if (event.type != KeyEventType.KeyDown) return@onKeyEvent false
        val step = when (event.key) {
            Key.DirectionRight -> if (isRtl) -1 else 1
            Key.DirectionLeft -> if (isRtl) 1 else -1
            else -> return@onKeyEvent false
        }
        // indexOf gives -1 when selectedSeason is null or not listed. Then Right (+1) lands on
        // index 0, the first season, while Left (-2) finds nothing. In that case the event is
        // returned unhandled, so normal focus movement still applies, and the same happens at
        // either end of the list.
        val target = seasons.getOrNull(seasons.indexOf(selectedSeason) + step) ?: return@onKeyEvent false
        onSeasonSelected(target)
        true
    }
    val colors = LocalAppColors.current
    val cardColors = CardDefaults.colors(
        containerColor = colors.backgroundCard,
        focusedContainerColor = colors.surfaceFocused
    )
    val cardBorder = CardDefaults.border(
        focusedBorder = Border(
            border = LocalFocusBorder.current.stroke(AppSpacing.tiny, 1f),
            shape = RoundedCornerShape(AppRadius.card)
        )
    )
    // A slight 1% grow on focus, paired with the focused container colour and border above, marks
    // the focused card.
    val cardScale = CardDefaults.scale(focusedScale = 1.01f)
    Card(
        onClick = onClick,
        modifier = cardModifier,
        shape = CardDefaults.shape(shape = RoundedCornerShape(AppRadius.card)),
        colors = cardColors,
        scale = cardScale,
        border = cardBorder
    ) {
        Column(modifier = Modifier.padding(AppSpacing.medium)) {
            if (seasonEpisodeLabel != null) {
                Text(
                    text = seasonEpisodeLabel,
                    color = LocalAppColors.current.textSecondary,
                    style = MaterialTheme.typography.labelMedium
                )
            }
            Text(
                text = if (showSelectedMarker) "\u2022 $title" else title,
                fontWeight = if (isCurrent || isPlaying) FontWeight.Bold else FontWeight.Normal,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis
            )
            if (releaseDate != null) {
                Text(
                    text = releaseDate,
                    color = Color.White.copy(alpha = 0.7f),
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
    }
}

/**
 * Shows the stream picker for the episode chosen in the list: a back button with an "S E • title"
 * header, a row of addon filter chips and the filtered stream list, or a spinner, error or empty
 * message instead of the list. Focus is steered by remembered flags that the LaunchedEffects below
 * read. isProgrammaticFocus marks focus moves started by code, focusStreamsAfterLoad asks for the
 * first stream after loading, streamFocusTrigger is a counter whose increments perform that focus,
 * and the focused-area flags stop restores from pulling focus away from the user.
 */
@Composable
fun EpisodeStreamsContent(
    uiState: PlayerUiState,
    onBackToEpisodes: () -> Unit,
    onReloadEpisodeStreams: () -> Unit,
    onAddonFilterSelected: (String?) -> Unit,
    onStreamSelected: (Stream) -> Unit
) {
    val isRtl = LocalLayoutDirection.current == LayoutDirection.Rtl
    val streamsListState = rememberLazyListState()
    val isProgrammaticFocus = remember { mutableStateOf(false) }
    val focusStreamsAfterLoad = remember { mutableStateOf(true) }
    val streamFocusTrigger = remember { mutableStateOf(0) }
    val isStreamListFocused = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    // Holds the latest chip-focus coroutine so selectAddonFilter and focusFilterChip can cancel a
    // pending request before starting a new one.
    val focusJob = remember { mutableStateOf<Job?>(null) }
    val backFocusRequester = remember { FocusRequester() }
    val addonNames = uiState.episodeAvailableAddons
    val selectedAddon = uiState.episodeStreamsSelectedAddon
    val isLoadingStreams = uiState.isLoadingEpisodeStreams
    val streams = uiState.episodeFilteredStreams
    val addonStatuses = uiState.episodeAddonStatuses
    // Available addon names come first in their given order, followed by any names that appear
    // only in addonStatuses. The contains check keeps each name once, so the list indexes below
    // line up with the chips.
    val addons = remember(addonNames, addonStatuses) {
        buildList {
            addAll(addonNames)
            for (status in addonStatuses) {
                if (!contains(status.addonName)) {
                    add(status.addonName)
                }
            }
        }
    }
    val allChipFocusRequester = remember { FocusRequester() }
    val reloadChipFocusRequester = remember { FocusRequester() }
    val addonFocusRequesters = remember { mutableMapOf<String, FocusRequester>() }
    // Chip order is fixed: index 0 is the "All" chip, index 1 the reload chip, and addon i sits at
    // i + 2. retainAll drops requesters for addons that are gone. getOrPut reuses the existing
    // requester for an addon that stays, so a chip keeps its focus target across recompositions.
    val chipFocusRequesters = remember(addons) {
        addonFocusRequesters.keys.retainAll(addons.toSet())
        buildList {
            add(allChipFocusRequester)
            add(reloadChipFocusRequester)
            for (addon in addons) {
                add(addonFocusRequesters.getOrPut(addon) { FocusRequester() })
            }
        }
    }
    // Streams sharing the same base key get an occurrence index so every key stays unique.
    val streamKeys = remember(streams) {
        // Example: base keys a, a, b give stableKey(0), stableKey(1) and stableKey(0) for the
        // three streams, because count is the number of earlier streams with the same base key.
        val occurrences = LinkedHashMap<String, Int>()
        streams.map { stream ->
            val baseKey = stream.stableKey(0)
            val count = occurrences.getOrDefault(baseKey, 0)
            occurrences[baseKey] = count + 1
            stream.stableKey(count)
        }
    }
    val firstStreamKey = streamKeys.firstOrNull()
    val streamFocusRequesters = remember { mutableMapOf<String, FocusRequester>() }
    // Runs on every composition and only adds requesters for keys not seen before. Entries for
    // vanished keys stay in the map.
    for (key in streamKeys) {
        if (streamFocusRequesters[key] == null) {
            streamFocusRequesters[key] = FocusRequester()
        }
    }
    // Keyed on the first stream's key, so it starts again as false whenever the list's first
    // stream changes.
    val firstStreamFocused = remember(firstStreamKey) { mutableStateOf(false) }
    val lastFocusedStreamKey = remember { mutableStateOf<String?>(null) }
    val isBackButtonFocused = remember { mutableStateOf(false) }
    val isAddonRowFocused = remember { mutableStateOf(false) }
    // When the stream keys change, focus returns to the stream last focused, after scrolling it
    // into view. This happens only if that key is still present and no programmatic move is under
    // way. It is also skipped while the back button or the chip row holds focus, so a list refresh
    // does not pull focus away from them.
    LaunchedEffect(streamKeys, isProgrammaticFocus.value) {
        val lastKey = lastFocusedStreamKey.value ?: return@LaunchedEffect
        if (isProgrammaticFocus.value || isBackButtonFocused.value || isAddonRowFocused.value) {
            return@LaunchedEffect
        }
        val index = streamKeys.indexOf(lastKey)
        if (index >= 0) {
            streamsListState.scrollToItem(index)
            streamFocusRequesters[lastKey]?.requestFocus()
        }
    }
    // When the streams open and after a reload, once loading ends with at least one stream, the first
    // stream is focused. The flag is cleared first so this fires once per opening or reload.
    LaunchedEffect(isLoadingStreams, firstStreamKey, isProgrammaticFocus.value, focusStreamsAfterLoad.value) {
        // This reads uiState directly rather than the captured isLoadingStreams. The increment is
        // what performs the focus, in the streamFocusTrigger effect further down.
        if (!uiState.isLoadingEpisodeStreams && firstStreamKey != null && focusStreamsAfterLoad.value) {
            focusStreamsAfterLoad.value = false
            streamFocusTrigger.value += 1
        }
    }
    val previousAddonFilter = remember { mutableStateOf<String?>(null) }
    // Reacts to a change of the selected addon filter. previousAddonFilter starts as null, so the
    // first run with no filter selected does nothing. When the change came from code
    // (isProgrammaticFocus) and the stream list does not hold focus, the flag is cleared and the
    // first stream is focused. This is the step that ends the programmatic state left set by
    // selectAddonFilter.
    LaunchedEffect(firstStreamKey, selectedAddon, isStreamListFocused.value) {
        val currentAddon = uiState.episodeStreamsSelectedAddon
        if (previousAddonFilter.value != currentAddon) {
            previousAddonFilter.value = currentAddon
            if (isProgrammaticFocus.value && firstStreamKey != null && !isStreamListFocused.value) {
                isProgrammaticFocus.value = false
                streamFocusTrigger.value += 1
            }
        }
    }
    LaunchedEffect(streamFocusTrigger.value) {
        // The counter starts at 0, so the initial launch does nothing. Each increment scrolls to
        // the top and focuses the first stream, if there is one.
        if (streamFocusTrigger.value > 0 && firstStreamKey != null) {
            streamsListState.scrollToItem(0)
            streamFocusRequesters[firstStreamKey]?.requestFocus()
            firstStreamFocused.value = true
        }
    }
    // Any change of filter shows the list from its top.
    LaunchedEffect(selectedAddon) {
        streamsListState.scrollToItem(0)
    }
    Row(
        horizontalArrangement = Arrangement.spacedBy(AppSpacing.medium),
        verticalAlignment = Alignment.CenterVertically
    ) {
        val backLabel = stringResource(R.string.episodes_panel_back)
        // Down from the back button goes to the chip of the current filter: index 0 ("All") when
        // no addon is selected, otherwise the addon's index + 2. For example, the second addon
        // maps to chip 3. If the selected addon is not in the list, indexOf gives -1 and the
        // reload chip (index 1) is used. With no addons the key is left unhandled.
        PanelButton(
            backLabel,
            onBackToEpisodes,
            false,
            modifier = Modifier
                .focusRequester(backFocusRequester)
                .onFocusChanged { isBackButtonFocused.value = it.isFocused }
                .onPreviewKeyEvent { event ->
                    if (event.type != KeyEventType.KeyDown || event.key != Key.DirectionDown || addons.isEmpty()) {
                        return@onPreviewKeyEvent false
                    }
                    val currentAddon = uiState.episodeStreamsSelectedAddon
                    val index = if (currentAddon == null) 0 else addons.indexOf(currentAddon) + 2
                    focusFilterChip(chipFocusRequesters, scope, isProgrammaticFocus, focusJob, index)
                    true
                }
        )
        val season = uiState.episodeStreamsSeason
        val episode = uiState.episodeStreamsEpisode
        val episodeTitle = uiState.episodeStreamsTitle
        // Examples: season 1, episode 3 and title "Pilot" give "S1 E3 • Pilot". With no season the
        // header is just "Pilot", and with a blank title it is "S1 E3".
        val header = buildString {
            if (season != null && episode != null) {
                append("S$season E$episode")
            }
            if (!episodeTitle.isNullOrBlank()) {
                if (isNotEmpty()) {
                    append(" \u2022 ")
                }
                append(episodeTitle)
            }
        }
        Text(
            text = header,
            color = LocalAppColors.current.textSecondary,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.bodyLarge
        )
    }
    Spacer(modifier = Modifier.height(AppSpacing.large))
    AnimatedVisibility(
        visible = addonStatuses.isNotEmpty() || addonNames.isNotEmpty(),
        enter = fadeIn(animationSpec = tween(200)),
        exit = fadeOut(animationSpec = tween(120))
    ) {
        // The wrappers set their flags before calling out. A reload asks for the first stream once
        // loading ends, and a chip selection marks the coming filter change as programmatic so the
        // effect at the top focuses the first stream.
        AddonFilterRow(
            uiState = uiState,
            addons = addons,
            chipFocusRequesters = chipFocusRequesters,
            backFocusRequester = backFocusRequester,
            onReload = {
                focusStreamsAfterLoad.value = true
                onReloadEpisodeStreams()
            },
            onAddonSelected = { addon ->
                isProgrammaticFocus.value = true
                onAddonFilterSelected(addon)
            },
            modifier = Modifier.onFocusChanged { isAddonRowFocused.value = it.hasFocus }
        )
    }
    Spacer(modifier = Modifier.height(AppSpacing.large))
    val streamsError = uiState.episodeStreamsError
    // Loading takes precedence over an error, and an error over the empty message. The list is
    // composed only when there is at least one stream.
    if (isLoadingStreams) {
        Box(
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(vertical = AppSpacing.extraLarge),
            contentAlignment = Alignment.Center
        ) {
            LoadingIndicator()
        }
    } else if (streamsError != null) {
        Text(
            text = streamsError,
            color = Color.White.copy(alpha = 0.85f),
            style = MaterialTheme.typography.bodyLarge
        )
    } else if (streams.isEmpty()) {
        Text(
            text = stringResource(R.string.episodes_panel_no_streams),
            color = Color.White.copy(alpha = 0.7f),
            style = MaterialTheme.typography.bodyLarge
        )
    } else {
        // Remembers the last handled key event so a duplicate delivery does not switch the filter twice.
        val lastFilterSwitchTime = remember { AtomicLong(0L) }
        // Left/Right anywhere in the list switches to the neighbouring addon filter, mirrored for
        // RTL, instead of moving focus sideways. The "All" filter is not in addons, so from no
        // filter (index -1) Right picks the first addon. From the first addon, Left finds nothing,
        // and the key is passed on unhandled.
        LazyColumn(
            modifier = Modifier
                .fillMaxHeight()
                .onFocusChanged { isStreamListFocused.value = it.hasFocus }
                .onPreviewKeyEvent { event ->
                    if (event.type != KeyEventType.KeyDown || addons.isEmpty()) {
                        return@onPreviewKeyEvent false
                    }
                    val step = when (event.key) {
                        Key.DirectionRight -> if (isRtl) -1 else 1
                        Key.DirectionLeft -> if (isRtl) 1 else -1
                        else -> return@onPreviewKeyEvent false
                    }
                    val eventTime = event.nativeKeyEvent.eventTime
                    // getAndSet returns the previous time. An equal value means this is the same
                    // event again, so it is consumed without another switch.
                    if (lastFilterSwitchTime.getAndSet(eventTime) == eventTime) {
                        return@onPreviewKeyEvent true
                    }
                    val currentAddon = uiState.episodeStreamsSelectedAddon
                    val target = addons.getOrNull(addons.indexOf(currentAddon) + step)
                        ?: return@onPreviewKeyEvent false
                    selectAddonFilter(
                        onAddonFilterSelected,
                        scope,
                        isProgrammaticFocus,
                        focusJob,
                        chipFocusRequesters,
                        addonFocusRequesters,
                        target
                    )
                    true
                },
            state = streamsListState,
            contentPadding = PaddingValues(top = AppSpacing.extraSmall),
            verticalArrangement = Arrangement.spacedBy(AppSpacing.small)
        ) {
            // The first commit's stream items (PlayerScreenContent kind 0): each stream keyed by its
            // stream key, its card with its requester, focus callback, and on the first card UP to the
            // filter chips.
            PlayerScreenContent(
                uiState, streamKeys, streamFocusRequesters, onStreamSelected as (Any?) -> Any?,
                lastFocusedStreamKey as MutableState<Any?>, chipFocusRequesters, addons, scope,
                firstStreamFocused as MutableState<Any?>, isProgrammaticFocus as MutableState<Any?>,
                focusJob as MutableState<Any?>
            ).invoke(this)
        }
    }
}

/**
 * Lists the episodes of the selected season with season tabs above them, or shows a spinner, error
 * or empty message. Two indexes drive the cards. selectedIndex is the episode whose streams were
 * opened, matched by video id. currentIndex is the episode matching currentSeason and
 * currentEpisode. Focus goes to selectedIndex when there is one, otherwise to currentIndex,
 * otherwise to the first row.
 */
@Composable
fun EpisodesListContent(
    uiState: PlayerUiState,
    episodesFocusRequester: FocusRequester,
    onSeasonSelected: (Int) -> Unit,
    onEpisodeSelected: (Video) -> Unit
) {
    val seasonTabsFocusRequester = remember { FocusRequester() }
    val episodesListState = rememberLazyListState()
    val episodes = uiState.episodes
    val currentEpisode = uiState.currentEpisode
    val currentSeason = uiState.currentSeason
    val streamsVideoId = uiState.episodeStreamsVideoId
    val availableSeasons = uiState.episodesAvailableSeasons
    val selectedIndex = remember(episodes, streamsVideoId) {
        if (streamsVideoId.isNullOrBlank()) {
            -1
        } else {
            episodes.indexOfFirst { it.id == streamsVideoId }
        }
    }
    val currentIndex = remember(episodes, currentSeason, currentEpisode) {
        episodes.indexOfFirst { it.season == currentSeason && it.episode == currentEpisode }
    }
    // Runs only while the episode list is showing. It scrolls to the opened episode, or else the
    // current one, so the card holding the focus requester is composed before EpisodesPanel asks
    // it for focus. selectedIndex is read but is not a key of this effect.
    LaunchedEffect(uiState.showEpisodeStreams, uiState.episodes, currentIndex) {
        if (uiState.showEpisodeStreams) return@LaunchedEffect
        val target = if (selectedIndex >= 0) selectedIndex else currentIndex
        if (target >= 0) {
            episodesListState.scrollToItem(target)
        }
    }
    val episodesError = uiState.episodesError
    if (uiState.isLoadingEpisodes) {
        Box(
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(vertical = AppSpacing.extraLarge),
            contentAlignment = Alignment.Center
        ) {
            LoadingIndicator()
        }
    } else if (episodesError != null) {
        Text(
            text = episodesError,
            color = Color.White.copy(alpha = 0.85f),
            style = MaterialTheme.typography.bodyLarge
        )
    } else if (episodes.isEmpty()) {
        Text(
            text = stringResource(R.string.episodes_panel_no_episodes),
            color = Color.White.copy(alpha = 0.7f),
            style = MaterialTheme.typography.bodyLarge
        )
    } else {
        // Regular seasons in ascending order, specials (season 0) last.
        val sortedSeasons = remember(availableSeasons) {
            // Example: available seasons [2, 0, 1] become [1, 2, 0].
            availableSeasons.filter { it > 0 }.sorted() + availableSeasons.filter { it == 0 }
        }
        Column(modifier = Modifier.fillMaxHeight()) {
            if (sortedSeasons.isNotEmpty()) {
                SeasonTabs(sortedSeasons, uiState.episodesSelectedSeason, seasonTabsFocusRequester, onSeasonSelected)
                Spacer(modifier = Modifier.height(AppSpacing.medium))
            }
            LazyColumn(
                modifier = Modifier
                    .fillMaxHeight()
                    .focusProperties {
                        if (sortedSeasons.isNotEmpty()) {
                            up = seasonTabsFocusRequester
                        }
                    },
                state = episodesListState,
                contentPadding = PaddingValues(top = AppSpacing.extraSmall),
                verticalArrangement = Arrangement.spacedBy(AppSpacing.medium)
            ) {
                itemsIndexed(uiState.episodes) { index, video ->
                    val focusIndex = if (selectedIndex >= 0) selectedIndex else maxOf(currentIndex, 0)
                    EpisodeCard(
                        video = video,
                        isCurrent = index == currentIndex,
                        isPlaying = index == selectedIndex,
                        isSelected = index == focusIndex,
                        focusRequester = episodesFocusRequester,
                        attachFocusRequester = index == focusIndex,
                        seasons = sortedSeasons,
                        selectedSeason = uiState.episodesSelectedSeason,
                        onSeasonSelected = onSeasonSelected,
                        onClick = { onEpisodeSelected(video) }
                    )
                }
            }
        }
    }
}

/**
 * Draws one button per season in a horizontal list, marks the selected one, and keeps it scrolled
 * into view whenever the selection or the list changes. focusRestorer makes focus that re-enters
 * the row go back to the child that held it before, falling back to the default target.
 */
@Composable
fun SeasonTabs(
    seasons: List<Int>,
    selectedSeason: Int?,
    focusRequester: FocusRequester,
    onSeasonSelected: (Int) -> Unit
) {
    val seasonsListState = rememberLazyListState()
    LaunchedEffect(selectedSeason, seasons) {
        val index = seasons.indexOf(selectedSeason)
        if (index >= 0) {
            seasonsListState.scrollToItem(index)
        }
    }
    val spacing = AppSpacing.extraSmall
    LazyRow(
        modifier = Modifier
            .fillMaxWidth(1f)
            .focusRestorer(FocusRequester.Default),
        state = seasonsListState,
        contentPadding = PaddingValues(spacing),
        horizontalArrangement = Arrangement.spacedBy(AppSpacing.medium)
    ) {
        itemsIndexed(seasons) { index, season ->
            val isSelected = season == selectedSeason
            // The shared requester is put on the selected tab. When the selection is null or not
            // in seasons, it goes on the first tab instead, so Up from the episode list still has
            // a target.
            val holdsFocusRequester = isSelected || (index == 0 && selectedSeason !in seasons)
            PanelButton(
                season.toString(),
                { onSeasonSelected(season) },
                isSelected,
                modifier = if (holdsFocusRequester) Modifier.focusRequester(focusRequester) else Modifier
            )
        }
    }
}

/**
 * Hosts the whole panel: a 520 dp wide column with its start-side corners rounded, a title and
 * close button, and then either the stream picker or the episode list, depending on
 * showEpisodeStreams. Every action is passed straight through to the callbacks given by the
 * caller.
 */
@Composable
fun EpisodesPanel(
    uiState: PlayerUiState,
    episodesFocusRequester: FocusRequester,
    streamsFocusRequester: FocusRequester,
    onClose: () -> Unit,
    onBackToEpisodes: () -> Unit,
    onReloadEpisodeStreams: () -> Unit,
    onSeasonSelected: (Int) -> Unit,
    onAddonFilterSelected: (String?) -> Unit,
    onEpisodeSelected: (Video) -> Unit,
    onStreamSelected: (Stream) -> Unit,
    modifier: Modifier
) {
    val showStreams = uiState.showEpisodeStreams
    // When the panel switches back from streams to episodes, and also on first composition with
    // the list showing, focus is requested on the episode card holding episodesFocusRequester.
    LaunchedEffect(showStreams) {
        if (!uiState.showEpisodeStreams) {
            episodesFocusRequester.requestFocus()
        }
    }
    val cornerRadius = AppSpacing.large
    Box(
        modifier = modifier
            .fillMaxHeight()
            .width(520.dp)
            .clip(RoundedCornerShape(topStart = cornerRadius, bottomStart = cornerRadius))
            .background(LocalAppColors.current.backgroundElevated)
    ) {
        Column(modifier = Modifier.padding(AppSpacing.extraLarge)) {
            Row(
                modifier = Modifier.fillMaxWidth(1f),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                val title = if (showStreams) {
                    stringResource(R.string.episodes_panel_streams_title)
                } else {
                    stringResource(R.string.episodes_panel_title)
                }
                Text(
                    text = title,
                    color = LocalAppColors.current.textPrimary,
                    style = MaterialTheme.typography.headlineSmall
                )
                PanelButton(stringResource(R.string.episodes_panel_close), onClose, false)
            }
            Spacer(modifier = Modifier.height(AppSpacing.large))
            if (showStreams) {
                EpisodeStreamsContent(
                    uiState,
                    onBackToEpisodes,
                    onReloadEpisodeStreams,
                    onAddonFilterSelected,
                    onStreamSelected
                )
            } else {
                EpisodesListContent(uiState, episodesFocusRequester, onSeasonSelected, onEpisodeSelected)
            }
        }
    }
}

/**
 * Applies an addon filter chosen by key in the stream list. It marks focus as programmatic,
 * reports the addon, and then moves focus to that addon's chip, or to the first chip ("All") when
 * the addon has no requester. The flag is left set here. It is cleared by the filter-change effect
 * in EpisodeStreamsContent, which then focuses the first stream.
 */
fun selectAddonFilter(
    onAddonFilterSelected: (String?) -> Unit,
    scope: CoroutineScope,
    isProgrammaticFocus: MutableState<Boolean>,
    focusJob: MutableState<Job?>,
    chipFocusRequesters: List<FocusRequester>,
    addonFocusRequesters: Map<String, FocusRequester>,
    addon: String
) {
    isProgrammaticFocus.value = true
    onAddonFilterSelected(addon)
    // Cancelling the previous job means fast repeated presses leave only the newest focus request
    // running.
    focusJob.value?.cancel()
    focusJob.value = scope.launch {
        (addonFocusRequesters[addon] ?: chipFocusRequesters.firstOrNull())?.requestFocus()
    }
}

/**
 * Moves focus to the chip at index, using the order "All" = 0, reload = 1, addon i = i + 2.
 * Out-of-range indexes do nothing, and the flags are left untouched in that case. Unlike
 * selectAddonFilter, it clears isProgrammaticFocus itself once the request has been made, because
 * no filter change follows.
 */
fun focusFilterChip(
    chipFocusRequesters: List<FocusRequester>,
    scope: CoroutineScope,
    isProgrammaticFocus: MutableState<Boolean>,
    focusJob: MutableState<Job?>,
    index: Int
) {
    if (index >= 0 && index < chipFocusRequesters.size) {
        isProgrammaticFocus.value = true
        focusJob.value?.cancel()
        focusJob.value = scope.launch {
            chipFocusRequesters[index].requestFocus()
            isProgrammaticFocus.value = false
        }
    }
}
