/*
 * Draws a side panel for a TV player that lists the streams found for the current title, with a
 * header, a row of filter chips and a stream list driven by the D-pad. StreamSourcesScreen reads
 * everything it shows from PlayerUiState and reports user actions only through its callbacks.
 * Focus moves through FocusRequester objects kept in remembered maps, keyed by addon name and by
 * stream key. Several LaunchedEffect blocks decide when to put focus on the first stream or back
 * on the last focused one. selectAddonFilter and playStreamAt move focus to a chip from a
 * coroutine after setting loadingState to true, and they share one reloadJob, so a newer move
 * cancels an older one.
 */
@file:JvmName("StreamSourcesKt")

package app.player

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import app.util.formatEpisodeTitle
import app.ui.theme.AppSpacing
import app.ui.theme.AppTheme
import app.ui.LoadingSpinner as LoadingIndicator
import app.player.PanelButton as SourcesActionButton
import com.sysalin.tv.domain.model.Stream
import com.richflix.tv.R
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Shows the panel for uiState. onEndReached is optional and is called when the last stream becomes
 * visible. Closing, reloading, filtering and picking a stream are left to the caller's callbacks.
 */
@Composable
fun StreamSourcesScreen(
    uiState: PlayerUiState,
    streamsFocusRequester: FocusRequester,
    onClose: () -> Unit,
    onReload: () -> Unit,
    onAddonFilterSelected: (String?) -> Unit,
    onStreamSelected: (Stream) -> Unit,
    onEndReached: (() -> Unit)?,
    modifier: Modifier
) {
    // Used to swap the meaning of the Left and Right keys when the stream list switches the addon
    // filter.
    val isRtl = LocalLayoutDirection.current == LayoutDirection.Rtl
    val listState = rememberLazyListState()
    // True while a focus move made in code is pending. The focus-restore, initial-focus and
    // filter-change effects do nothing while it is set.
    val loadingState = remember { mutableStateOf(false) }
    val initialFocusDone = remember { mutableStateOf(false) }
    // A counter whose only job is to restart the LaunchedEffect keyed on it. Each increment asks
    // for one attempt to focus the first stream.
    val focusRequestTick = remember { mutableStateOf(0) }
    val isStreamListFocused = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    // Holds the coroutine of the latest focus move to a chip, so the next move can cancel it.
    val reloadJob = remember { mutableStateOf<Job?>(null) }
    val closeFocusRequester = remember { FocusRequester() }
    val sourceAvailable = uiState.sourceAvailableAddons
    val currentEpisode = uiState.currentEpisode
    val currentSeason = uiState.currentSeason
    val sourceSelected = uiState.sourceSelectedAddonFilter
    val loading = uiState.isLoadingSourceStreams
    val chips = uiState.sourceChips
    val streams = uiState.sourceFilteredStreams
    // Available addons first, then chip addons that are not listed yet
    val items = remember(sourceAvailable, chips) {
        buildList {
            addAll(sourceAvailable)
            chips.forEach { chip ->
                if (!contains(chip.addonName)) add(chip.addonName)
            }
        }
    }
    // Requesters for the two fixed chips are remembered on their own so their identity survives
    // changes to items.
    val reloadFocusRequester = remember { FocusRequester() }
    val allAddonsFocusRequester = remember { FocusRequester() }
    // Maps an addon name to its chip requester. The same requester is reused for a name across
    // rebuilds of chipFocusRequesters.
    val focusRequesters = remember { mutableMapOf<String, FocusRequester>() }
    // Reload button, "all" filter, then one requester per addon
    val chipFocusRequesters = remember(items) {
        // Removes requesters for addons that are no longer listed, while names that are still
        // present keep their existing requester.
        focusRequesters.keys.retainAll(items.toSet())
        buildList {
            add(reloadFocusRequester)
            add(allAddonsFocusRequester)
            items.forEach { name ->
                add(focusRequesters.getOrPut(name) { FocusRequester() })
            }
        }
    }
    // Streams sharing a stable key get a running index so keys stay unique
    val streamKeys = remember(streams) {
        // Example: three streams with the same base key receive stableKey(0), stableKey(1) and
        // stableKey(2), in list order.
        val counts = mutableMapOf<String, Int>()
        streams.map { stream ->
            val base = stream.stableKey(0)
            val idx = counts.getOrDefault(base, 0)
            counts[base] = idx + 1
            stream.stableKey(idx)
        }
    }
    val firstStreamKey = streamKeys.firstOrNull()
    val streamFocusRequesters = remember { mutableMapOf<String, FocusRequester>() }
    // A requester is created for each new key before the list is laid out, because the list items
    // look requesters up with getValue, which throws for a missing key.
    streamKeys.forEach { key ->
        if (streamFocusRequesters[key] == null) streamFocusRequesters[key] = FocusRequester()
    }
    // Resets whenever the first stream changes, so a new list gets one automatic focus on its
    // first item.
    val initialStreamFocusDone = remember(firstStreamKey) { mutableStateOf(false) }
    // Key of the stream that last held focus. The restore effect tries to focus it again.
    val pendingFocusKey = remember { mutableStateOf<String?>(null) }
    val closeButtonFocused = remember { mutableStateOf(false) }
    val filterRowFocused = remember { mutableStateOf(false) }

    // Restores focus to the last focused stream when the stream list changes
    LaunchedEffect(streamKeys, pendingFocusKey.value, loadingState.value) {
        // Nothing to restore until some stream has been focused at least once.
        val key = pendingFocusKey.value ?: return@LaunchedEffect
        // Skipped while a programmatic move is pending or the user is on the header or chips, so
        // focus is not pulled away from them.
        if (loadingState.value || closeButtonFocused.value || filterRowFocused.value) return@LaunchedEffect
        val index = streamKeys.indexOf(key)
        if (index < 0) return@LaunchedEffect
        // Scrolls only when the target item is not on screen. Without this, requestFocus on an
        // item that is not composed would find no node.
        if (listState.layoutInfo.visibleItemsInfo.none { it.key == key }) {
            listState.scrollToItem(index)
        }
        runCatching { streamFocusRequesters[key]?.requestFocus() }
    }
    // Asks for the first-stream focus once loading has finished and a first stream exists. The
    // chip click handlers clear initialFocusDone, which lets this fire again after the next load.
    LaunchedEffect(loading, firstStreamKey, loadingState.value, initialFocusDone.value) {
        if (!uiState.isLoadingSourceStreams && firstStreamKey != null &&
            !loadingState.value && !initialFocusDone.value
        ) {
            initialFocusDone.value = true
            focusRequestTick.value += 1
        }
    }
    val lastFilter = remember { mutableStateOf<String?>(null) }
    // Reacts to a change of the addon filter. lastFilter starts as null, so the first run with no
    // filter selected returns at once.
    LaunchedEffect(firstStreamKey, sourceSelected, isStreamListFocused.value) {
        if (lastFilter.value == uiState.sourceSelectedAddonFilter) return@LaunchedEffect
        lastFilter.value = uiState.sourceSelectedAddonFilter
        // Moves focus to the first stream only if the list already had focus. A filter picked from
        // the chip row leaves focus on the chips.
        if (isStreamListFocused.value && firstStreamKey != null && !loadingState.value) {
            focusRequestTick.value += 1
        }
    }
    LaunchedEffect(focusRequestTick.value) {
        val key = firstStreamKey
        // The tick > 0 check skips the run on first composition. The key is captured when the
        // effect starts, so it is the first stream at that moment.
        if (focusRequestTick.value > 0 && key != null && !initialStreamFocusDone.value) {
            listState.scrollToItem(0)
            runCatching { streamFocusRequesters[key]?.requestFocus() }
            initialStreamFocusDone.value = true
        }
    }
    // Also runs once on first composition, which scrolls to the top.
    LaunchedEffect(sourceSelected) {
        listState.scrollToItem(0)
    }

    // Fixed 520 dp panel. topStart and bottomStart follow the layout direction, so only the inner
    // edge is rounded.
    Box(
        modifier = modifier
            .fillMaxHeight()
            .width(520.dp)
            .clip(RoundedCornerShape(topStart = AppSpacing.large, bottomStart = AppSpacing.large))
            .background(AppTheme.colors.background)
    ) {
        Column(modifier = Modifier.padding(AppSpacing.extraLarge)) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.sources_title),
                    color = AppTheme.colors.textPrimary,
                    style = MaterialTheme.typography.titleLarge
                )
                // Arguments are the label, the click action, a flag that is true only for the chip
                // of the current filter, and the modifier.
                SourcesActionButton(
                    stringResource(R.string.sources_close),
                    onClose,
                    false,
                    Modifier
                        .focusRequester(closeFocusRequester)
                        .onFocusChanged { closeButtonFocused.value = it.isFocused }
                        .onPreviewKeyEvent { event ->
                            if (event.type == KeyEventType.KeyDown && event.key == Key.DirectionDown) {
                                val selected = uiState.sourceSelectedAddonFilter
                                // Chip index 1 is the "all" chip, and addon chips start at index
                                // 2. Example: with items ["A", "B"] and "B" selected, the index is
                                // 1 + 2 = 3. A selected name that is missing from items gives -1 +
                                // 2 = 1, which is the "all" chip.
                                val chipIndex = if (selected == null) 1 else items.indexOf(selected) + 2
                                playStreamAt(chipFocusRequesters, scope, loadingState, reloadJob, chipIndex)
                                true
                            } else {
                                false
                            }
                        }
                )
            }
            Spacer(modifier = Modifier.height(AppSpacing.large))
            val context = LocalContext.current
            // The season and episode line is built only when both numbers are known.
            val seasonEpisode = if (currentSeason != null && currentEpisode != null) {
                stringResource(R.string.season_episode_format, currentSeason, currentEpisode)
            } else {
                null
            }
            // A blank episode title is treated as absent.
            val episodeTitle = uiState.currentEpisodeTitle
                ?.takeIf { !it.isBlank() }
                ?.let { formatEpisodeTitle(context, it) }
            // If the season or episode number is missing, the show title is used even when an
            // episode title exists.
            val subtitle = when {
                seasonEpisode != null && episodeTitle != null -> "$seasonEpisode • $episodeTitle"
                seasonEpisode != null -> seasonEpisode
                else -> uiState.title
            }
            Text(
                text = subtitle,
                color = AppTheme.colors.textSecondary,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.bodyMedium
            )
            Spacer(modifier = Modifier.height(AppSpacing.large))
            // The reload and "all" chips live inside this row, so they are hidden too when no
            // addons are known.
            AnimatedVisibility(
                visible = chips.isNotEmpty() || sourceAvailable.isNotEmpty(),
                enter = fadeIn(animationSpec = tween(200)),
                exit = fadeOut(animationSpec = tween(120))
            ) {
                LazyRow(
                    modifier = Modifier
                        .fillMaxWidth()
                        .onFocusChanged { filterRowFocused.value = it.hasFocus }
                        .onPreviewKeyEvent { event ->
                            if (event.type == KeyEventType.KeyDown && event.key == Key.DirectionUp) {
                                // Up from any chip goes to the close button. The event is consumed
                                // so default focus search does not also move focus.
                                runCatching { closeFocusRequester.requestFocus() }
                                true
                            } else {
                                false
                            }
                        },
                    horizontalArrangement = Arrangement.spacedBy(AppSpacing.medium)
                ) {
                    item {
                        SourcesActionButton(
                            stringResource(R.string.sources_reload),
                            {
                                // Clearing this lets the initial-focus effect fire again when the
                                // reloaded list arrives.
                                initialFocusDone.value = false
                                onReload()
                            },
                            false,
                            Modifier.focusRequester(chipFocusRequesters[0])
                        )
                    }
                    item {
                        SourcesActionButton(
                            stringResource(R.string.sources_all),
                            {
                                initialFocusDone.value = false
                                onAddonFilterSelected(null)
                            },
                            uiState.sourceSelectedAddonFilter == null,
                            Modifier.focusRequester(chipFocusRequesters[1])
                        )
                    }
                    // The + 2 offset skips the reload and "all" entries, matching the order of
                    // chipFocusRequesters.
                    itemsIndexed(items) { index, name ->
                        SourcesActionButton(
                            name,
                            {
                                initialFocusDone.value = false
                                onAddonFilterSelected(name)
                            },
                            uiState.sourceSelectedAddonFilter == name,
                            Modifier.focusRequester(chipFocusRequesters[index + 2])
                        )
                    }
                }
            }
            Spacer(modifier = Modifier.height(AppSpacing.large))

            val error = uiState.sourceStreamsError
            // Loading takes precedence over an error, and an error takes precedence over an empty
            // list.
            when {
                loading -> Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = AppSpacing.extraLarge),
                    contentAlignment = Alignment.Center
                ) {
                    LoadingIndicator()
                }
                error != null -> Text(
                    text = error,
                    color = Color.White.copy(alpha = 0.85f),
                    style = MaterialTheme.typography.bodyMedium
                )
                streams.isEmpty() -> Text(
                    text = stringResource(R.string.sources_no_streams),
                    color = Color.White.copy(alpha = 0.7f),
                    style = MaterialTheme.typography.bodyMedium
                )
                else -> {
                    val currentHash = uiState.currentStreamInfoHash
                    val currentFileIdx = uiState.currentStreamFileIdx
                    val currentAddon = uiState.currentStreamAddonName
                    val currentUrl = uiState.currentStreamUrl
                    // Match by info hash first, then by addon and url, then by url alone
                    val currentStreamIndex = run {
                        if (streams.isEmpty()) return@run -1
                        if (!currentHash.isNullOrBlank()) {
                            val idx = streams.indexOfFirst { stream ->
                                val hash = stream.infoHash ?: stream.clientResolve?.infoHash
                                val fileIdx = stream.fileIdx ?: stream.clientResolve?.fileIdx
                                hash.equals(currentHash, ignoreCase = true) &&
                                    (currentFileIdx == null || fileIdx == currentFileIdx) &&
                                    (currentAddon == null || stream.addonName == currentAddon)
                            }
                            if (idx >= 0) return@run idx
                        }
                        if (!currentUrl.isNullOrBlank() && !currentAddon.isNullOrBlank()) {
                            val idx = streams.indexOfFirst { it.addonName == currentAddon && it.streamUrl == currentUrl }
                            if (idx >= 0) return@run idx
                        }
                        if (!currentUrl.isNullOrBlank()) {
                            val idx = streams.indexOfFirst { it.streamUrl == currentUrl }
                            if (idx >= 0) return@run idx
                        }
                        -1
                    }
                    // Remembers the down time of the last Left or Right press handled by the list.
                    val lastKeyTime = remember { AtomicLong(0L) }
                    // derivedStateOf makes readers recompose only when the index of the last
                    // visible item changes, not on every scroll frame.
                    val lastVisibleIndex = remember(listState) {
                        derivedStateOf { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1 }
                    }
                    // Calls onEndReached whenever the last stream is visible, including when the
                    // whole list fits on screen. An empty list never triggers it.
                    LaunchedEffect(lastVisibleIndex.value, streams.size) {
                        val size = uiState.sourceFilteredStreams.size
                        if (size > 0 && lastVisibleIndex.value >= size - 1) onEndReached?.invoke()
                    }
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxHeight()
                            .onFocusChanged { isStreamListFocused.value = it.hasFocus }
                            .onPreviewKeyEvent { event ->
                                val isLeft = event.key == Key.DirectionLeft
                                if (event.type != KeyEventType.KeyDown || (!isLeft && event.key != Key.DirectionRight)) {
                                    return@onPreviewKeyEvent false
                                }
                                // A held key switches the addon filter only once
                                val downTime = event.nativeKeyEvent.downTime
                                // Repeats of a held key carry the down time of the original press,
                                // so getAndSet returns the same value. The event is consumed
                                // without switching again.
                                if (lastKeyTime.getAndSet(downTime) == downTime) return@onPreviewKeyEvent true
                                // null stands for "all" and comes first, in the same order as the
                                // chips.
                                val filters = listOf<String?>(null) + items
                                // Example: Left in left-to-right layout gives -1, and Left in
                                // right-to-left layout gives +1.
                                val step = if (isLeft != isRtl) -1 else 1
                                // If the current filter is not in the list, indexOf returns -1.
                                // Then Right lands on "all" (index 0) and Left goes out of range.
                                val target = filters.indexOf(uiState.sourceSelectedAddonFilter) + step
                                // Out of range at either end, the event is not consumed, so
                                // default handling can act on it.
                                if (target !in filters.indices) return@onPreviewKeyEvent false
                                selectAddonFilter(
                                    onAddonFilterSelected,
                                    scope,
                                    loadingState,
                                    reloadJob,
                                    chipFocusRequesters,
                                    focusRequesters,
                                    filters[target]
                                )
                                true
                            },
                        state = listState,
                        contentPadding = PaddingValues(
                            start = AppSpacing.medium,
                            top = 14.dp,
                            end = AppSpacing.medium,
                            bottom = AppSpacing.medium
                        ),
                        verticalArrangement = Arrangement.spacedBy(AppSpacing.medium)
                    ) {
                        // streamKeys is mapped from streams, so both have the same length and the
                        // same order.
                        itemsIndexed(streams, key = { index, _ -> streamKeys[index] }) { index, stream ->
                            val key = streamKeys[index]
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .focusRequester(streamFocusRequesters.getValue(key))
                                    .onFocusChanged { state ->
                                        if (state.isFocused) {
                                            // Records the key for the restore effect and clears
                                            // the pending-move flag that selectAddonFilter leaves
                                            // set. Marking initial focus as done stops a later
                                            // tick from moving focus to the first stream.
                                            pendingFocusKey.value = key
                                            loadingState.value = false
                                            initialStreamFocusDone.value = true
                                        }
                                    }
                                    .onPreviewKeyEvent { event ->
                                        if (index == 0 && event.type == KeyEventType.KeyDown && event.key == Key.DirectionUp) {
                                            val selected = uiState.sourceSelectedAddonFilter
                                            val chipIndex = if (selected == null) 1 else items.indexOf(selected) + 2
                                            playStreamAt(chipFocusRequesters, scope, loadingState, reloadJob, chipIndex)
                                            true
                                        } else {
                                            false
                                        }
                                    }
                                    .clickable { onStreamSelected(stream) }
                            ) {
                                Text(
                                    text = sourceStreamTitle(stream),
                                    color = if (index == currentStreamIndex) {
                                        AppTheme.colors.textPrimary
                                    } else {
                                        AppTheme.colors.textSecondary
                                    }
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Asks the caller to apply addonName as the filter, then moves focus to the matching chip: the
 * "all" chip for null, otherwise the requester stored under that name. loadingState stays true
 * until a stream gains focus.
 */
internal fun selectAddonFilter(
    onAddonFilterSelected: (String?) -> Unit,
    scope: CoroutineScope,
    loadingState: MutableState<Boolean>,
    reloadJob: MutableState<Job?>,
    chipFocusRequesters: List<FocusRequester>,
    focusRequesters: Map<String, FocusRequester>,
    addonName: String?
) {
    // Set before the callback, so the effects that react to the new state hold back instead of
    // pulling focus to the stream list.
    loadingState.value = true
    onAddonFilterSelected(addonName)
    // Only the newest focus move may run.
    reloadJob.value?.cancel()
    reloadJob.value = scope.launch {
        // Index 1 of chipFocusRequesters is the "all" chip. getOrNull leaves requester null on a
        // shorter list, and then nothing is focused.
        val requester = if (addonName == null) chipFocusRequesters.getOrNull(1) else focusRequesters[addonName]
        runCatching { requester?.requestFocus() }
    }
}

/**
 * Moves focus to the chip at index in focusRequesters and does nothing when index is out of range.
 * loadingState is true while the move runs and false afterwards. When it becomes false the restore
 * effect runs again, but it returns early because the chip row now has focus.
 */
private fun playStreamAt(
    focusRequesters: List<FocusRequester>,
    scope: CoroutineScope,
    loadingState: MutableState<Boolean>,
    reloadJob: MutableState<Job?>,
    index: Int
) {
    if (index >= 0 && index < focusRequesters.size) {
        loadingState.value = true
        reloadJob.value?.cancel()
        reloadJob.value = scope.launch {
            // runCatching swallows the exception requestFocus throws when the requester is not
            // attached to a composed node.
            runCatching { focusRequesters[index].requestFocus() }
            loadingState.value = false
        }
    }
}
