/*
 * Builds the TV screen where a stream is picked for a movie or episode, and sends the chosen
 * stream to playback. StreamSelectionScreen collects the view model's state and flows, then draws
 * a backdrop with either a detail hero or a header beside StreamsPanel. StreamsPanel shows a
 * spinner, an error, an empty message or StreamsList. Clicked and auto-play streams go through
 * resolvePlayback and then handlePlayback. handlePlayback first opens external links, then holds
 * torrents behind a disclaimer dialog, then picks the internal player, an external player or a
 * chooser sheet by preference. The pending PlaybackInfo and visibility flag of each dialog are
 * MutableState pairs owned by StreamSelectionScreen and written by the top-level helpers.
 */
package app.autoplay

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.tv.material3.Border
import androidx.tv.material3.Button
import androidx.tv.material3.ClickableSurfaceDefaults
import androidx.tv.material3.Icon
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Surface
import androidx.tv.material3.Text
import app.addons.AddonLoadState
import app.addons.TorrentWarningDialog
import app.blur.BlurState
import app.blur.blurSource
import app.components.LoadingScreen
import app.details.StreamDetailHero
import app.player.launchExternalPlayer
import app.settings.StreamDisplaySettings
import app.settings.StreamInfoStyle
import app.tabs.AddonTabs
import app.ui.detail.requestFocusSafely
import app.ui.theme.AppRadius
import app.ui.theme.AppSpacing
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalFocusBorder
import app.theme.LocalUiConfig
import app.util.formatEpisodeTitle
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import com.sysalin.tv.data.local.PlayerType
import com.sysalin.tv.domain.model.Stream
import com.richflix.tv.R
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Centered empty-state text: the no-streams message with a smaller hint line under it.
 */
@Composable
fun NoStreamsMessage() {
    Column(
        modifier = Modifier.padding(AppSpacing.huge),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.stream_no_streams),
            color = LocalAppColors.current.textSecondary,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyLarge
        )
        Spacer(Modifier.height(AppSpacing.medium))
        Text(
            text = stringResource(R.string.stream_no_streams_hint),
            color = LocalAppColors.current.textSecondary,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}

/**
 * Warning icon, the given message and a focusable retry button that calls onRetry.
 */
@Composable
fun ErrorMessage(message: String, onRetry: () -> Unit) {
    Column(
        modifier = Modifier.padding(AppSpacing.huge),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(
            imageVector = Icons.Default.Warning,
            contentDescription = null,
            modifier = Modifier.size(AppSpacing.section),
            tint = LocalAppColors.current.accent
        )
        Spacer(Modifier.height(AppSpacing.large))
        Text(
            text = message,
            color = LocalAppColors.current.textSecondary,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyLarge
        )
        Spacer(Modifier.height(AppSpacing.extraLarge))
        // Tracks focus so the label color can switch to the background color while the button
        // shows its focused container color.
        val isFocused = remember { mutableStateOf(false) }
        val buttonShape = RoundedCornerShape(AppRadius.button)
        Surface(
            onClick = onRetry,
            modifier = Modifier.onFocusChanged { isFocused.value = it.isFocused },
            shape = ClickableSurfaceDefaults.shape(shape = buttonShape),
            colors = ClickableSurfaceDefaults.colors(
                containerColor = LocalAppColors.current.backgroundCard,
                focusedContainerColor = LocalAppColors.current.surfaceFocused
            ),
            scale = ClickableSurfaceDefaults.scale(focusedScale = 1.02f),
            border = ClickableSurfaceDefaults.border(
                focusedBorder = Border(
                    border = LocalFocusBorder.current.stroke(AppSpacing.hairline),
                    shape = buttonShape
                )
            )
        ) {
            Text(
                text = stringResource(R.string.retry),
                modifier = Modifier.padding(horizontal = AppSpacing.extraLarge, vertical = AppSpacing.medium),
                color = if (isFocused.value) LocalAppColors.current.background else LocalAppColors.current.textPrimary
            )
        }
    }
}

/**
 * Left column of the screen: a logo or text title, then either episode lines or a genres and year
 * line.
 */
@Composable
fun StreamsHeader(
    title: String,
    logoUrl: String?,
    isEpisode: Boolean,
    season: Int?,
    episode: Int?,
    episodeName: String?,
    runtimeMinutes: Int?,
    genres: String?,
    year: String?,
    modifier: Modifier
) {
    val context = LocalContext.current
    // Keyed on logoUrl, so a new URL gets a fresh attempt even if the previous logo failed to
    // load.
    val logoFailed = remember(logoUrl) { mutableStateOf(false) }
    val density = LocalDensity.current
    // Null when there is no logo URL, which sends the header to the text title branch below.
    val logoRequest = remember(context, logoUrl) {
        logoUrl?.let { ImageRequest.Builder(context).data(it).crossfade(false).build() }
    }
    // Joins the non-null parts with a bullet. For example, "Drama" and "2020" give "Drama • 2020",
    // "Drama" alone gives "Drama", and two nulls give an empty string, which hides the line.
    val meta = remember(genres, year) { listOfNotNull(genres, year).joinToString(" \u2022 ") }

    Box(
        modifier = modifier.padding(start = AppSpacing.section, end = AppSpacing.extraLarge),
        contentAlignment = Alignment.CenterStart
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(0.8f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The text title is used both when no logo URL exists and after the image reports an
            // error through onError.
            if (logoRequest != null && !logoFailed.value) {
                AsyncImage(
                    model = logoRequest,
                    contentDescription = title,
                    modifier = Modifier.fillMaxWidth().height(120.dp),
                    onError = { logoFailed.value = true },
                    alignment = Alignment.Center,
                    contentScale = ContentScale.Fit
                )
            } else {
                Text(
                    text = title,
                    color = LocalAppColors.current.textPrimary,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                    style = MaterialTheme.typography.displaySmall
                )
            }
            // The episode block needs both numbers. With only one of them set, the genres and year
            // line is shown instead.
            if (isEpisode && season != null && episode != null) {
                Spacer(Modifier.height(AppSpacing.small))
                Text(
                    text = stringResource(R.string.stream_episode_label, season, episode),
                    color = LocalAppColors.current.textSecondary,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.titleLarge
                )
                if (episodeName != null) {
                    Spacer(Modifier.height(AppSpacing.extraSmall))
                    Text(
                        text = formatEpisodeTitle(LocalContext.current, episodeName),
                        color = LocalAppColors.current.textPrimary,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = MaterialTheme.typography.bodyLarge
                    )
                }
                if (runtimeMinutes != null) {
                    Spacer(Modifier.height(AppSpacing.extraSmall))
                    // Minutes become hours and minutes. For example, 125 gives "2h 5m", 120 gives
                    // "2h" because the zero minutes are dropped, and 45 stays "45m".
                    val runtimeText = if (runtimeMinutes >= 60) {
                        val hours = runtimeMinutes / 60
                        val minutes = runtimeMinutes % 60
                        if (minutes > 0) "${hours}h ${minutes}m" else "${hours}h"
                    } else {
                        "${runtimeMinutes}m"
                    }
                    Text(
                        text = runtimeText,
                        color = LocalAppColors.current.textSecondary,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
            } else {
                Spacer(Modifier.height(AppSpacing.small))
                if (meta.isNotEmpty()) {
                    Text(
                        text = meta,
                        color = LocalAppColors.current.textSecondary,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.bodyLarge
                    )
                }
            }
        }
    }
}

@Composable
fun LoadingIndicator(isLoading: Boolean) {
    LoadingScreen(null, isLoading, 0)
}

/**
 * Two-button sheet inside StreamsDialog for choosing the internal or external player for one
 * playback.
 */
@Composable
fun PlayerChooserSheet(onInternalSelected: () -> Unit, onExternalSelected: () -> Unit, onDismiss: () -> Unit) {
    val focusRequester = remember { FocusRequester() }
    // Moves focus to the first button once, when the sheet enters composition, so the D-pad starts
    // on the internal option.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }
    StreamsDialog(onDismiss) {
        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.Center) {
            Button(onClick = { onInternalSelected() }, modifier = Modifier.focusRequester(focusRequester)) {
                Text(text = stringResource(R.string.choose_player), style = MaterialTheme.typography.titleLarge)
            }
            Button(onClick = onExternalSelected) {
                Text(text = stringResource(R.string.choose_external), style = MaterialTheme.typography.titleLarge)
            }
        }
    }
}

/**
 * Right side of the screen: addon tabs above a stream area. It owns the counters and flags that
 * decide when StreamsList scrolls to the top and moves focus to the first stream.
 */
@Composable
fun StreamsPanel(
    isLoading: Boolean,
    errorMessage: String?,
    streams: List<Stream>,
    addonNames: List<String>,
    loadingAddons: List<AddonLoadState>,
    activeFilter: String?,
    showFileSize: Boolean,
    showAddonLogo: Boolean,
    infoStyle: StreamInfoStyle,
    expanded: Boolean,
    onAddonSelected: (String?) -> Unit,
    onShowAllAddons: () -> Unit,
    onStreamClick: (Stream) -> Unit,
    focusedIndex: Int,
    autoPlayActive: Boolean,
    onCancelAutoPlay: () -> Unit,
    onRetry: () -> Unit,
    onLoadMore: () -> Unit,
    blurState: BlurState?,
    modifier: Modifier
) {
    val layoutDirection = LocalLayoutDirection.current
    // Starts false and is set true by the first effect, so the panel plays its enter animation
    // instead of appearing at once.
    val panelVisible = remember { mutableStateOf(false) }
    // A request counter. Each increment is a new key for StreamsList's
    // LaunchedEffect(scrollRequest), which scrolls to the top and focuses the first item. The
    // value 0 means nothing has been requested yet.
    val scrollRequest = remember { mutableStateOf(0) }
    // Set when a left or right key in the list switches addon, so focus moves to the first stream
    // once that addon's list arrives.
    val filterFocusPending = remember { mutableStateOf(false) }
    // Local copy of autoPlayActive, refreshed by the effect below. It is handed to AddonTabs as a
    // MutableState, so it can be written there as well as from the parent.
    val autoPlayState = remember { mutableStateOf(autoPlayActive) }
    // Captures autoPlayActive at first composition. This function only reads it, and passes it to
    // AddonTabs as a MutableState.
    val initialAutoPlay = remember { mutableStateOf(autoPlayActive) }
    val scope = rememberCoroutineScope()
    val lastFocusedKey = remember { mutableStateOf<String?>(null) }

    // Addons that already answered come first, followed by those still loading.
    val addonTabs = remember(loadingAddons, addonNames) {
        buildList {
            addAll(addonNames)
            for (loading in loadingAddons) {
                if (!contains(loading.addonName)) {
                    add(loading.addonName)
                }
            }
        }
    }
    // Key of the first stream with occurrence 0. It serves as an effect key, so a new first stream
    // re-triggers the focus logic below.
    val firstStreamKey = streams.firstOrNull()?.stableKey(0)
    val headerFocusRequester = remember { FocusRequester() }
    val allTabFocusRequester = remember { FocusRequester() }
    // One requester per addon name, kept across recompositions so each tab keeps the same
    // requester while the tab list changes.
    val tabFocusRequesters = remember { mutableMapOf<String, FocusRequester>() }
    // Drops requesters for names no longer shown, then orders them as header, "all" tab, then one
    // per tab. onNavigateOut relies on the header being first.
    val focusRequesters = remember(addonTabs) {
        tabFocusRequesters.keys.retainAll(addonTabs.toSet())
        buildList {
            add(headerFocusRequester)
            add(allTabFocusRequester)
            for (name in addonTabs) {
                add(tabFocusRequesters.getOrPut(name) { FocusRequester() })
            }
        }
    }

    LaunchedEffect(Unit) {
        panelVisible.value = true
    }
    LaunchedEffect(autoPlayActive) {
        autoPlayState.value = autoPlayActive
    }
    // Auto-focuses the first stream once loading has finished and a first stream exists. It does
    // so only while auto-play is off and was also off at first composition. A change of first
    // stream requests it again.
    LaunchedEffect(isLoading, firstStreamKey, autoPlayState.value, initialAutoPlay.value) {
        if (!isLoading && firstStreamKey != null && !autoPlayState.value && !initialAutoPlay.value) {
            scrollRequest.value += 1
        }
    }
    // Remembers the first-stream key already handled after an addon switch. If the new list starts
    // with the same key, the pending flag stays set until a different first key arrives.
    val lastHandledKey = remember { mutableStateOf<String?>(null) }
    LaunchedEffect(firstStreamKey, activeFilter, filterFocusPending.value) {
        if (filterFocusPending.value && firstStreamKey != null && lastHandledKey.value != firstStreamKey) {
            lastHandledKey.value = firstStreamKey
            filterFocusPending.value = false
            if (!autoPlayState.value) {
                scrollRequest.value += 1
            }
        }
    }

    Column(modifier = modifier.padding(top = AppSpacing.section, end = AppSpacing.section, bottom = AppSpacing.section)) {
        Box(modifier = Modifier.height(AppSpacing.section)) {
            // && binds tighter than ||. The tabs show while any addon is still loading, or once
            // loading is done and at least one addon answered.
            this@Column.AnimatedVisibility(
                visible = loadingAddons.isNotEmpty() || !isLoading && addonNames.isNotEmpty(),
                enter = fadeIn(tween(300)),
                exit = fadeOut(tween(300))
            ) {
                AddonTabs(
                    addonNames,
                    loadingAddons,
                    activeFilter,
                    onShowAllAddons,
                    onAddonSelected,
                    focusRequesters,
                    addonTabs,
                    autoPlayState,
                    initialAutoPlay
                )
            }
        }
        Spacer(Modifier.height(AppSpacing.large))
        AnimatedVisibility(
            visible = panelVisible.value,
            enter = fadeIn(tween(260)) + slideInVertically(animationSpec = tween(260), initialOffsetY = { it / 8 }),
            exit = fadeOut(tween(120))
        ) {
            // Order matters. A spinner shows only while loading with no streams. Streams that
            // arrive during loading are listed right away. The error is shown only when the list
            // is empty.
            when {
                isLoading && streams.isEmpty() -> LoadingIndicator(isLoading = true)
                streams.isEmpty() && errorMessage != null -> ErrorMessage(errorMessage, onRetry)
                streams.isEmpty() -> NoStreamsMessage()
                else -> StreamsList(
                    streams = streams,
                    onStreamClick = onStreamClick,
                    focusedIndex = focusedIndex,
                    autoPlayActive = autoPlayState.value,
                    onCancelAutoPlay = onCancelAutoPlay,
                    scrollRequest = scrollRequest.value,
                    addonNames = addonNames,
                    activeFilter = activeFilter,
                    showFileSize = showFileSize,
                    showAddonLogo = showAddonLogo,
                    infoStyle = infoStyle,
                    expanded = expanded,
                    onSwitchAddon = { addon ->
                        filterFocusPending.value = true
                        onAddonSelected(addon)
                    },
                    addonTabs = addonTabs,
                    onStreamFocused = { stream -> lastFocusedKey.value = stream.stableKey(0) },
                    onNavigateOut = { scope.launch { focusRequesters.first().requestFocus() } },
                    onFocusChange = { hasFocus -> if (!hasFocus) lastFocusedKey.value = null },
                    onLoadMore = onLoadMore
                )
            }
        }
    }
}

/**
 * Full-screen backdrop image under a left-to-right fade to the background color. It is brighter
 * while loading.
 */
@Composable
fun Backdrop(imageUrl: String?, isLoading: Boolean, modifier: Modifier) {
    val context = LocalContext.current
    val backgroundColor = LocalAppColors.current.background
    val request = remember(imageUrl, context) {
        imageUrl?.let { ImageRequest.Builder(context).data(it).crossfade(false).build() }
    }
    // Eases the image alpha over 500 ms between 0.7 while loading and 0.5 afterwards.
    val imageAlpha = animateFloatAsState(
        targetValue = if (isLoading) 0.7f else 0.5f,
        animationSpec = tween(500),
        label = "backdrop_image_alpha"
    )
    // Offscreen compositing draws the faded image and the scrim into one layer before it is placed
    // on screen.
    Box(modifier = modifier.fillMaxSize().graphicsLayer { compositingStrategy = CompositingStrategy.Offscreen }) {
        if (request != null) {
            AsyncImage(
                model = request,
                contentDescription = null,
                modifier = Modifier.fillMaxSize().graphicsLayer { alpha = imageAlpha.value },
                alignment = Alignment.TopEnd,
                contentScale = ContentScale.Crop
            )
        }
        // Drawn after the image, so the gradient covers it and leaves the right side the most
        // visible.
        BackdropScrim(backgroundColor, Modifier.fillMaxSize())
    }
}

/**
 * One focusable stream row. It handles title fallback, the addon logo request, focus reporting and
 * the Menu key, and draws its content through StreamCardContent.
 */
@Composable
fun StreamCard(
    stream: Stream,
    showFileSize: Boolean,
    showAddonLogo: Boolean,
    infoStyle: StreamInfoStyle,
    expanded: Boolean,
    onClick: () -> Unit,
    focusRequester: FocusRequester?,
    onFocusChanged: (Boolean) -> Unit,
    onLongPress: (() -> Unit)?
) {
    val context = LocalContext.current
    val density = LocalDensity.current
    val unknownName = stringResource(R.string.stream_unknown)
    // Uses the localized "unknown" text when the stream has no display name.
    val title = remember(stream, unknownName) { stream.getDisplayNameOrNull() ?: unknownName }
    val description = remember(stream) { stream.getDisplayDescription() }
    // True when badges exist, when a file size is shown and known, or when the expanded layout is
    // on.
    val hasDetails = stream.badges.isNotEmpty() ||
        (showFileSize && stream.behaviorHints?.videoSize != null) ||
        expanded
    val shape = RoundedCornerShape(AppRadius.card)
    // The focus border is drawn only when the UI config lists more than one option. Otherwise the
    // card uses the default border.
    val showFocusBorder = LocalUiConfig.current.options.size > 1
    val isFocused = remember { mutableStateOf(false) }
    // Badges that show up after the first composition are animated in by the content.
    val hadBadgesInitially = remember { stream.badges.isNotEmpty() }
    val badgesArrived = stream.badges.isNotEmpty() && !hadBadgesInitially
    // Twice the huge spacing in pixels, recomputed when density changes.
    val logoSizePx = remember(density) { with(density) { AppSpacing.huge.roundToPx() } * 2 }
    val addonLogo = stream.addonLogo
    // Decodes the logo at the square size above. The size is part of the memory cache key, so
    // logos decoded at different sizes do not share a cache entry.
    val logoRequest = remember(context, addonLogo, logoSizePx) {
        stream.addonLogo?.let { logo ->
            ImageRequest.Builder(context)
                .data(logo)
                .size(logoSizePx, logoSizePx)
                .memoryCacheKey(logo + "_" + logoSizePx + "x" + logoSizePx)
                .crossfade(false)
                .build()
        }
    }
    val cardModifier = Modifier
        .fillMaxWidth()
        .then(if (focusRequester != null) Modifier.focusRequester(focusRequester) else Modifier)
        .onFocusChanged { state ->
            isFocused.value = state.isFocused
            onFocusChanged(state.isFocused)
        }
        .then(
            if (onLongPress != null) {
                // Runs onLongPress and consumes the event on Menu key release only, so it fires
                // once per press. Every other key event passes through.
                Modifier.onPreviewKeyEvent { event ->
                    if (event.type == KeyEventType.KeyUp && event.key == Key.Menu) {
                        onLongPress()
                        true
                    } else {
                        false
                    }
                }
            } else {
                Modifier
            }
        )
    val colors = LocalAppColors.current
    // Same container color focused or not, with focus scale 1.0, so focus shows only through the
    // optional border and the isFocused state given to the content.
    Surface(
        onClick = onClick,
        modifier = cardModifier,
        shape = ClickableSurfaceDefaults.shape(shape = shape),
        colors = ClickableSurfaceDefaults.colors(
            containerColor = colors.surface,
            focusedContainerColor = colors.surface
        ),
        scale = ClickableSurfaceDefaults.scale(focusedScale = 1.0f),
        border = if (showFocusBorder) {
            ClickableSurfaceDefaults.border(
                focusedBorder = Border(
                    border = LocalFocusBorder.current.stroke(AppSpacing.hairline),
                    shape = shape
                )
            )
        } else {
            ClickableSurfaceDefaults.border()
        }
    ) {
        Column { with(StreamCardContent(
            showAddonLogo,
            stream,
            hasDetails,
            infoStyle,
            showFileSize,
            badgesArrived,
            title,
            description,
            isFocused,
            logoRequest
        )) { invoke() } }
    }
}

/**
 * Fills the box with a horizontal gradient from the given color at the left edge to transparent at
 * the right.
 */
@Composable
fun BackdropScrim(color: Color, modifier: Modifier) {
    Box(
        modifier = modifier.drawBehind {
            drawRect(Brush.horizontalGradient(listOf(color, Color.Transparent)))
        }
    )
}

/**
 * Screen entry point. It collects view model state, keeps playback and auto-play flags across
 * recreation and drives the dialogs. It also resets state when the app resumes after playback.
 */
@Composable
fun StreamSelectionScreen(
    viewModel: StreamsViewModel = hiltViewModel(),
    showStreamDetails: Boolean,
    autoReturnOnStart: Boolean,
    onAutoPlayCancelled: () -> Unit,
    onBackPress: () -> Unit,
    onStreamSelected: (PlaybackInfo) -> Unit,
    onAutoPlayResolved: (PlaybackInfo) -> Unit,
    onStreamsLoaded: () -> Unit
) {
    val uiState = viewModel.uiState.collectAsState()
    // Reports loading as done whenever isLoading is false. A change in the error message or in
    // list emptiness reports it again.
    LaunchedEffect(uiState.value.isLoading, uiState.value.errorMessage, uiState.value.allStreams.isEmpty()) {
        if (!uiState.value.isLoading) {
            onStreamsLoaded()
        }
    }
    val playerPreference = viewModel.playerPreference.collectAsState(initial = null)
    val lifecycleOwner = LocalLifecycleOwner.current
    val context = LocalContext.current
    // The saveable flags survive recreation. The dialog state below uses plain remember, so open
    // dialogs are lost on recreation.
    val focusedStreamIndex = rememberSaveable { mutableStateOf(0) }
    val autoPlayActive = rememberSaveable { mutableStateOf(false) }
    val leftForPlayback = rememberSaveable { mutableStateOf(false) }
    val showPlayerChooser = remember { mutableStateOf(false) }
    val chooserPlayback = remember { mutableStateOf<PlaybackInfo?>(null) }
    val showTorrentPrompt = remember { mutableStateOf(false) }
    val torrentPlayback = remember { mutableStateOf<PlaybackInfo?>(null) }
    val torrentDisclaimerAccepted = viewModel.torrentDisclaimerAccepted.collectAsState(initial = false)
    val displaySettings = viewModel.displaySettings.collectAsState(initial = StreamDisplaySettings())
    val scope = rememberCoroutineScope()
    // Blurring the backdrop needs RenderEffect, available from API 31.
    val blurState = remember { if (Build.VERSION.SDK_INT >= 31) BlurState() else null }

    // Turns auto-play on at start only if the screen did not just leave for playback. That flag is
    // restored from saved state.
    LaunchedEffect(autoReturnOnStart) {
        if (autoReturnOnStart && !leftForPlayback.value) {
            autoPlayActive.value = true
        }
    }
    BackHandler { onBackPress() }
    // The view model's navigate(Back) leaves the screen as the back key does.
    LaunchedEffect(viewModel) {
        viewModel.navigation.collect { target -> if (target == NavigationTarget.Back) onBackPress() }
    }
    // Resolves the auto-play stream and stops quietly if either the stream or its PlaybackInfo is
    // null. leftForPlayback is set before the hand-off so the next ON_RESUME resets the auto-play
    // state.
    LaunchedEffect(uiState.value.autoPlayStream) {
        val stream = uiState.value.autoPlayStream ?: return@LaunchedEffect
        val info = viewModel.resolvePlayback(stream) ?: return@LaunchedEffect
        leftForPlayback.value = true
        handlePlayback(
            context, showStreamDetails, playerPreference, torrentDisclaimerAccepted, torrentPlayback,
            showTorrentPrompt, viewModel, onStreamSelected, scope, chooserPlayback, showPlayerChooser, info
        )
    }
    // The first commit's MultiStateSuspendLambda kind 14 shows the message; clearing it afterwards lets the same
    // text be shown again later.
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(uiState.value.toastMessage, block = com.sysalin.tv.data.local.MultiStateSuspendLambda(
        uiState.value, context, { viewModel.clearToastMessage() }, null, 14) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
    // Passes the preference to the view model when loading ends. The flow starts at null, so the
    // view model may receive null if the preference has not been emitted yet.
    LaunchedEffect(uiState.value.isLoading) {
        if (!uiState.value.isLoading) {
            viewModel.onPlayerPreferenceLoaded(playerPreference.value)
        }
    }
    // Clears the pending playback before acting, so it is handled once. External links are opened
    // here, and everything else goes to onAutoPlayResolved.
    LaunchedEffect(uiState.value.pendingPlayback) {
        val info = uiState.value.pendingPlayback ?: return@LaunchedEffect
        viewModel.clearPendingPlayback()
        if (!tryOpenExternally(context, showStreamDetails, info)) {
            onAutoPlayResolved(info)
        }
    }
    // Keyed on the lifecycle owner. The observer is added once per owner and removed on dispose.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME && leftForPlayback.value) {
                leftForPlayback.value = false
                autoPlayActive.value = false
                viewModel.onReturnedFromPlayback()
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }

    // The detail or trailer overlay replaces the header and panel. The backdrop is a blur source
    // only when blur is supported, metadata is loaded and no overlay is showing.
    val showDetailOverlay = uiState.value.showDetails || uiState.value.showTrailer
    Box(Modifier.fillMaxSize()) {
        Backdrop(
            imageUrl = uiState.value.backdropUrl ?: uiState.value.posterUrl,
            isLoading = uiState.value.isLoading,
            modifier = if (blurState != null && uiState.value.isMetaLoaded && !showDetailOverlay) {
                blurSource(blurState)
            } else {
                Modifier
            }
        )
        if (!uiState.value.isMetaLoaded) {
            // Nothing but the backdrop until the metadata is there.
        } else if (showDetailOverlay) {
            StreamDetailHero(
                true,
                uiState.value.backdropUrl ?: uiState.value.posterUrl,
                uiState.value.logoUrl,
                uiState.value.title,
                uiState.value.description,
                uiState.value.releaseInfo,
                modifier = Modifier.fillMaxSize()
            )
        } else {
            Row(Modifier.fillMaxSize()) {
                val state = uiState.value
                // The header takes 40% of the row and the panel the remaining 60%.
                StreamsHeader(
                    title = state.title,
                    logoUrl = state.logoUrl,
                    isEpisode = state.season != null && state.episode != null,
                    season = state.season,
                    episode = state.episode,
                    episodeName = state.episodeName,
                    runtimeMinutes = state.runtimeMinutes,
                    genres = state.genres,
                    year = state.year,
                    modifier = Modifier.weight(0.4f).fillMaxHeight()
                )
                StreamsPanel(
                    isLoading = state.isLoading,
                    errorMessage = state.errorMessage,
                    streams = state.streams,
                    addonNames = state.addonNames,
                    loadingAddons = state.loadingAddons,
                    activeFilter = state.activeFilter,
                    showFileSize = displaySettings.value.showFileSize,
                    showAddonLogo = displaySettings.value.showAddonLogo,
                    infoStyle = displaySettings.value.infoStyle,
                    expanded = displaySettings.value.layout.isExpanded(),
                    onAddonSelected = { addon -> viewModel.selectAddon(addon) },
                    onShowAllAddons = { viewModel.clearAddonFilter() },
                    onStreamClick = { stream ->
                        focusedStreamIndex.value = uiState.value.streams.indexOf(stream)
                        scope.launch {
                            val info = viewModel.resolvePlayback(stream) ?: return@launch
                            // Marks the screen as left only when playback can really leave it: the
                            // preference is known, or the link opens externally. With a null
                            // preference, handlePlayback returns before doing anything else.
                            if (playerPreference.value != null || info.isExternalLink) {
                                leftForPlayback.value = true
                            }
                            handlePlayback(
                                context, showStreamDetails, playerPreference, torrentDisclaimerAccepted,
                                torrentPlayback, showTorrentPrompt, viewModel, onStreamSelected, scope,
                                chooserPlayback, showPlayerChooser, info
                            )
                        }
                    },
                    focusedIndex = focusedStreamIndex.value,
                    autoPlayActive = autoPlayActive.value,
                    onCancelAutoPlay = {
                        autoPlayActive.value = false
                        if (autoReturnOnStart) {
                            onAutoPlayCancelled()
                        }
                    },
                    onRetry = { viewModel.retry() },
                    onLoadMore = { viewModel.loadMoreStreams() },
                    blurState = blurState,
                    modifier = Modifier.weight(0.6f).fillMaxHeight()
                )
            }
        }
        // The sheet needs both the flag and a pending playback. Each action reads the playback,
        // clears both values, and only then acts on what it read.
        if (showPlayerChooser.value && chooserPlayback.value != null) {
            PlayerChooserSheet(
                onInternalSelected = {
                    val info = chooserPlayback.value
                    showPlayerChooser.value = false
                    chooserPlayback.value = null
                    if (info != null) {
                        // Marks playback as started before handing off to the internal player, as
                        // the other internal paths do.
                        viewModel.markPlaybackStarted()
                        onStreamSelected(info)
                    }
                },
                onExternalSelected = {
                    val info = chooserPlayback.value
                    showPlayerChooser.value = false
                    chooserPlayback.value = null
                    if (info != null) {
                        launchExternal(scope, viewModel, showStreamDetails, context, info)
                    }
                },
                onDismiss = {
                    showPlayerChooser.value = false
                    chooserPlayback.value = null
                }
            )
        }
        // Accepting records the disclaimer and then dispatches by preference in the same way as
        // handlePlayback. A null preference does nothing, and declining only closes the dialog.
        if (showTorrentPrompt.value && torrentPlayback.value != null) {
            TorrentWarningDialog(
                {
                    val info = torrentPlayback.value
                    showTorrentPrompt.value = false
                    torrentPlayback.value = null
                    viewModel.acceptTorrentDisclaimer()
                    if (info != null) {
                        when (playerPreference.value) {
                            PlayerType.INTERNAL -> {
                                viewModel.markPlaybackStarted()
                                onStreamSelected(info)
                            }
                            PlayerType.EXTERNAL -> launchExternal(scope, viewModel, showStreamDetails, context, info)
                            PlayerType.ASK -> {
                                chooserPlayback.value = info
                                setFlag(showPlayerChooser, true)
                            }
                            null -> Unit
                        }
                    }
                },
                {
                    showTorrentPrompt.value = false
                    torrentPlayback.value = null
                }
            )
        }
    }
}

fun setFlag(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/**
 * Starts the external player in a coroutine. Playback is marked started only when a URL can be
 * formed.
 */
fun launchExternal(
    scope: CoroutineScope,
    viewModel: StreamsViewModel,
    showStreamDetails: Boolean,
    context: Context,
    info: PlaybackInfo
) {
    val url = info.url ?: run {
        if (!info.isTorrent) {
            return
        }
        "torrent://" + info.infoHash
    }
    scope.launch {
        viewModel.markPlaybackStarted()
        launchExternalPlayer(context, url, info.title, info.headers, showStreamDetails)
    }
}

/**
 * Returns true for any external link with a non-blank URL, even when the external player was used
 * as a fallback. Non-external streams and blank or null URLs return false.
 */
fun tryOpenExternally(context: Context, showStreamDetails: Boolean, info: PlaybackInfo): Boolean {
    if (info.isExternalLink) {
        val url = info.url?.takeIf { !it.isBlank() }
        if (url != null) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                .addCategory(Intent.CATEGORY_BROWSABLE)
            // runCatching catches any exception from startActivity, including the one thrown when
            // no activity matches the intent.
            val result = runCatching { context.startActivity(intent) }
            // No app could open the link: hand it to the external player instead.
            if (result.exceptionOrNull() != null) {
                launchExternalPlayer(context, url, info.title, info.headers, showStreamDetails)
            }
            return true
        }
    }
    return false
}

/**
 * Routes one resolved playback. External links are opened first, then nothing happens until the
 * preference is known, then unaccepted torrents wait for the dialog, and then the stream goes to
 * the chosen player.
 */
fun handlePlayback(
    context: Context,
    showStreamDetails: Boolean,
    playerPreference: State<PlayerType?>,
    torrentDisclaimerAccepted: State<Boolean>,
    torrentPlayback: MutableState<PlaybackInfo?>,
    showTorrentPrompt: MutableState<Boolean>,
    viewModel: StreamsViewModel,
    onStreamSelected: (PlaybackInfo) -> Unit,
    scope: CoroutineScope,
    chooserPlayback: MutableState<PlaybackInfo?>,
    showPlayerChooser: MutableState<Boolean>,
    info: PlaybackInfo
) {
    val openedExternally = tryOpenExternally(context, showStreamDetails, info)
    val isTorrent = info.isTorrent
    if (openedExternally) {
        return
    }
    // A null preference means it has not loaded yet, so the request is dropped rather than queued.
    val preference = playerPreference.value ?: return
    // Stores the playback for the dialog, whose accept action resumes dispatch from the preference
    // step.
    if (isTorrent && !torrentDisclaimerAccepted.value) {
        torrentPlayback.value = info
        showTorrentPrompt.value = true
        return
    }
    when (preference) {
        PlayerType.INTERNAL -> {
            viewModel.markPlaybackStarted()
            onStreamSelected(info)
        }
        PlayerType.EXTERNAL -> {
            // Without a URL, a stream that is not a torrent opens no player.
            if (info.url != null || isTorrent) {
                launchExternal(scope, viewModel, showStreamDetails, context, info)
            }
        }
        PlayerType.ASK -> {
            chooserPlayback.value = info
            setFlag(showPlayerChooser, true)
        }
    }
}

/**
 * Lazy list of stream cards. It handles scroll and focus requests, auto-play focus restore, paging
 * at the end of the list, and left or right keys that switch addon filters.
 */
@Composable
fun StreamsList(
    streams: List<Stream>,
    onStreamClick: (Stream) -> Unit,
    focusedIndex: Int,
    autoPlayActive: Boolean,
    onCancelAutoPlay: () -> Unit,
    scrollRequest: Int,
    addonNames: List<String>,
    activeFilter: String?,
    showFileSize: Boolean,
    showAddonLogo: Boolean,
    infoStyle: StreamInfoStyle?,
    expanded: Boolean,
    onSwitchAddon: (String?) -> Unit,
    addonTabs: List<String>,
    onStreamFocused: (Stream) -> Unit,
    onNavigateOut: () -> Unit,
    onFocusChange: (Boolean) -> Unit,
    onLoadMore: () -> Unit
) {
    val isRtl = LocalLayoutDirection.current == LayoutDirection.Rtl
    // Holds the down time of the last handled left or right key press.
    val lastKeyDownTime = remember { AtomicLong(0L) }
    val listFocusRequester = remember { FocusRequester() }
    val listState = rememberLazyListState()

    // Streams may share a key; repeated ones get an occurrence index.
    val streamKeys = remember(streams) {
        val counts = LinkedHashMap<String, Int>()
        streams.map { stream ->
            val baseKey = stream.stableKey(0)
            val occurrence = counts.getOrDefault(baseKey, 0)
            counts[baseKey] = occurrence + 1
            stream.stableKey(occurrence)
        }
    }
    val firstKey = streamKeys.firstOrNull()
    val itemFocusRequesters = remember { mutableMapOf<String, FocusRequester>() }
    // Runs once per new key list and drops requesters whose items are no longer present.
    remember(streamKeys) { itemFocusRequesters.keys.retainAll(streamKeys.toHashSet()) }
    // Reset whenever the first key changes, so each new first item counts as not yet focused.
    val initialFocusDone = remember(firstKey) { mutableStateOf(false) }

    // Jumps back to the top whenever the addon filter changes.
    LaunchedEffect(activeFilter) {
        listState.scrollToItem(0)
    }
    LaunchedEffect(scrollRequest) {
        // 0 is the counter's starting value, so only real requests scroll and focus. An empty list
        // ignores them.
        if (scrollRequest == 0 || firstKey == null) {
            return@LaunchedEffect
        }
        listState.scrollToItem(0)
        // Uses the list requester when the focused index is 0. Otherwise it uses the first item's
        // requester, creating it if the map has none.
        requestFocusSafely(10, if (focusedIndex == 0) listFocusRequester else itemFocusRequesters.getOrPut(firstKey) { FocusRequester() })
        initialFocusDone.value = true
    }
    // During auto-play, the list scrolls to the saved index and takes focus, then auto-play is
    // cancelled. The index is clamped: 7 with five streams becomes 4, and -1 becomes 0.
    LaunchedEffect(autoPlayActive, focusedIndex, streams.size) {
        if (!autoPlayActive || streams.isEmpty()) {
            return@LaunchedEffect
        }
        val index = focusedIndex.coerceIn(0, streams.lastIndex)
        listState.scrollToItem(index)
        listFocusRequester.requestFocus()
        onCancelAutoPlay()
    }
    // derivedStateOf recomputes on every layout but signals only when the boolean changes. It is
    // true when the last laid-out item is the final item.
    val reachedEnd = remember(listState) {
        derivedStateOf {
            val layoutInfo = listState.layoutInfo
            val lastVisible = layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1
            layoutInfo.totalItemsCount > 0 && lastVisible == layoutInfo.totalItemsCount - 1
        }
    }
    // Asks for more streams on reaching the end. It asks again when the list size changes while
    // the end is still visible.
    LaunchedEffect(reachedEnd.value, streams.size) {
        if (reachedEnd.value && streams.isNotEmpty()) {
            onLoadMore()
        }
    }

    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(AppSpacing.large)
            .onFocusChanged { onFocusChange(it.hasFocus) }
            .onPreviewKeyEvent { event ->
                if (event.type != KeyEventType.KeyDown) {
                    return@onPreviewKeyEvent false
                }
                // Only left and right are handled, with their directions swapped in right-to-left
                // layouts. Other keys pass through.
                val step = when (event.key) {
                    Key.DirectionLeft -> if (isRtl) 1 else -1
                    Key.DirectionRight -> if (isRtl) -1 else 1
                    else -> return@onPreviewKeyEvent false
                }
                // Handle each key press once, ignoring its repeats.
                val downTime = event.nativeKeyEvent.downTime
                if (lastKeyDownTime.getAndSet(downTime) == downTime) {
                    return@onPreviewKeyEvent true
                }
                // indexOf gives -1 for the "all" filter, and also for a filter not in the tabs.
                // With tabs [A, B, C] and no filter, right gives A and left navigates out. From A,
                // left goes back to "all". From C, right is not consumed, so normal focus movement
                // handles it.
                val target = addonTabs.indexOf(activeFilter) + step
                when {
                    target < -1 -> onNavigateOut()
                    target == -1 -> onSwitchAddon(null)
                    target < addonTabs.size -> onSwitchAddon(addonTabs[target])
                    else -> return@onPreviewKeyEvent false
                }
                true
            },
        state = listState,
        contentPadding = PaddingValues(AppSpacing.small, AppSpacing.small, AppSpacing.small, AppSpacing.huge),
        verticalArrangement = Arrangement.spacedBy(AppSpacing.medium)
    ) {
        // The first commit's item content: keys from streamKeys, each stream's card (RouteBuilder); cards are drawn
        // only when an info style is given.
        if (infoStyle != null) {
            // The returned block adds the items to this LazyListScope when invoked with it.
            StreamListContent(
                streams, streamKeys, showFileSize, showAddonLogo, infoStyle, expanded, onStreamClick, autoPlayActive,
                focusedIndex, listFocusRequester, itemFocusRequesters, initialFocusDone, activeFilter, addonTabs, onStreamFocused,
            ).invoke(this)
        }
    }
}
