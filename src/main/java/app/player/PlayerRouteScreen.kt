package app.player

import android.view.KeyEvent as AndroidKeyEvent
import android.view.ViewGroup
import android.graphics.Typeface
import androidx.media3.ui.CaptionStyleCompat
import androidx.media3.ui.PlayerView
import androidx.media3.ui.SubtitleView
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.focusGroup
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusEnterExitScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.foundation.lazy.rememberLazyListState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.datastore.preferences.core.edit
import com.sysalin.tv.data.local.PlaybackCallbackHolder
import com.sysalin.tv.data.local.PlayerSettingsDataStore
import kotlinx.coroutines.launch
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import coil3.compose.rememberAsyncImagePainter
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import com.richflix.tv.R

/**
 * The player route's screen in its plainest form (the first commit's player screen is in no file): media3's PlayerView
 * of the session's ExoPlayer (the selected subtitle track's cues at the stored size, the video in the state's aspect
 * mode), the title, the play state and position / duration, and the first commit's
 * control bar (PlayerControlsContent), whose audio button opens the audio dialog and episodes button the episodes
 * panel (EpisodesPanel: seasons, episodes, an episode's streams, one of which plays in place; BACK closes each), and
 * whose next-episode button resolves and plays the next episode (StreamResolver); its stream info button opens the
 * info panel (PlayerOverlayContent2 variant 0: the title, stream, episode, year, description and addon; BACK closes
 * it) and "Open in external player" hands the stream off through StateActionLambda kind 1; the subtitles button opens
 * the subtitle panel (the stream's text tracks beside the first commit's style panel; BACK closes it). On the screen
 * CENTER plays or pauses, LEFT/RIGHT seek through DpadKeyHandler2 and DOWN enters the control bar (UP leaves it); no key
 * leaves the player. BACK leaves through [onBack] with the episode playing (its video id, season and episode). A channel's stream that fails, and the Sources button, run [onRetune]
 * (the channel tuned again, or the title's stream list); the aspect ratio button moves the aspect mode on, and the speed
 * button opens the speed sheet (BACK closes it).
 */
@Composable
fun PlayerRouteScreen(viewModel: StreamPlayerViewModel?, onBack: (String?, Int?, Int?, Boolean, Boolean) -> Unit, onRetune: () -> Unit) {
    val playerViewModel = viewModel ?: hiltViewModel<StreamPlayerViewModel>()
    val player = remember(playerViewModel) { playerViewModel.startPlayback() }
    val state by playerViewModel.playbackState.collectAsState()
    val progress by playerViewModel.playerSession.playbackProgress.collectAsState()
    val focus = remember { FocusRequester() }
    val playFocus = remember { FocusRequester() }
    val controlsFocus = remember { FocusRequester() }
    val streamInfoFocus = remember { FocusRequester() }
    var screenFocused by remember { mutableStateOf(false) }
    val context = LocalContext.current
    val dpad = remember(playerViewModel) {
        DpadKeyHandler2(
            onHorizontalRelease = { playerViewModel.handlePlayerEvent(SeekEvent) },
            downTarget = null,
            upTarget = null,
            onUpFallback = null,
            onHorizontalSeek = { playerViewModel.playerSession.seekBy(it) },
        )
    }
    var audioOpen by remember { mutableStateOf(false) }
    var subtitlesOpen by remember { mutableStateOf(false) }
    var episodesOpen by remember { mutableStateOf(false) }
    var speedOpen by remember { mutableStateOf(false) }
    val speedFocus = remember { FocusRequester() }
    val speeds = listOf(0.5f, 0.75f, 1f, 1.25f, 1.5f, 2f)
    val focusManager = LocalFocusManager.current
    val episodesFocus = remember { FocusRequester() }
    val episodePanelFocus = remember { FocusRequester() }
    val session = playerViewModel.playerSession
    val subtitleSize by remember(session) { session.playerSettings?.playbackLanguages()?.map { it.subtitleSize } ?: flowOf(100) }.collectAsState(100)
    // The subtitle style panel's style: its size starts as the stored subtitle size and then is the last one picked (a
    // press before the store reads back counts from it); its weight, colours and outline, which no store key holds,
    // last for this playback (null: media3's own style until a control changes one).
    var subtitleStyle by remember { mutableStateOf<PlaybackCallbackHolder?>(null) }
    val scope = rememberCoroutineScope()
    val onSubtitleStyle: (Any?) -> Unit = { changed ->
        val size = subtitleStyle?.size ?: subtitleSize
        subtitleStyle = changed as PlaybackCallbackHolder
        val store = session.playerSettings
        if (store != null && changed.size != size) {
            scope.launch { PlayerSettingsDataStore.getDataStore(store).edit { it[store.subtitleSizeKey] = changed.size } }
        }
    }
    // The first commit's hand-off to an external player (StateActionLambda kind 1): its run-once guard, whether it
    // has started, the player's state and what runs once it has (no line shows more than its arguments: nothing).
    val handOffRunning = remember { mutableStateOf<Any?>(false) }
    val handOffStarted = remember { mutableStateOf<Any?>(false) }
    val uiStateHolder = remember { mutableStateOf<Any?>(state) }.also { it.value = state }
    val onHandOff = remember { mutableStateOf<Any?>({ _: Any?, _: Any?, _: Any?, _: Any?, _: Any? -> }) }
    val handOff = remember(playerViewModel) {
        app.ui.StateActionLambda(playerViewModel, context, handOffRunning, handOffStarted, uiStateHolder, onHandOff, 1)
    }
    // The first commit's info panel (PlayerOverlayContent2 variant 0), which the bar's stream info button opens: the
    // index it keeps, the cast member picked (whose card then shows; BACK goes back to the panel) and its other list.
    var infoOpen by remember { mutableStateOf(false) }
    val infoFocus = remember { FocusRequester() }
    val infoIndex = remember { mutableStateOf<Any?>(0) }
    val castMember = remember { mutableStateOf<Any?>(null) }
    val infoItems = remember { mutableStateOf<Any?>(null) }
    BackHandler { onBack(state.videoId, state.currentSeason, state.currentEpisode, true, false) }
    // A channel's stream that fails hands on to the channel's retune (ChannelTuneViewModel's failed=true path).
    LaunchedEffect(state.error) { if (state.error != null && !session.routeSavedStateHandle.get<String>("channelId").isNullOrBlank()) onRetune() }
    BackHandler(enabled = infoOpen) { if (castMember.value != null) castMember.value = null else infoOpen = false }
    var infoShown by remember { mutableStateOf(false) }
    LaunchedEffect(infoOpen, castMember.value) {
        if (infoOpen) { infoShown = true; repeat(20) { delay(50); if (infoFocus.requestFocus()) return@LaunchedEffect } }
        else if (infoShown) runCatching { streamInfoFocus.requestFocus() }
    }
    BackHandler(enabled = audioOpen) { audioOpen = false }
    BackHandler(enabled = subtitlesOpen) { subtitlesOpen = false }
    BackHandler(enabled = speedOpen) { speedOpen = false }
    BackHandler(enabled = episodesOpen) { if (state.showEpisodeStreams) session.backToEpisodes() else episodesOpen = false }
    LaunchedEffect(Unit) { focus.requestFocus() }
    var audioShown by remember { mutableStateOf(false) }
    LaunchedEffect(audioOpen, subtitlesOpen, speedOpen) {
        if (audioOpen || subtitlesOpen || speedOpen) audioShown = true else if (audioShown) runCatching { playFocus.requestFocus() }
        // The sheet's first row takes the focus, which then moves down to the current speed's row (scrolled into view).
        if (speedOpen) repeat(20) { delay(50); if (speedFocus.requestFocus()) { repeat(speeds.indexOf(state.playbackSpeed)) { focusManager.moveFocus(FocusDirection.Down) }; return@LaunchedEffect } }
    }
    var episodesShown by remember { mutableStateOf(false) }
    LaunchedEffect(episodesOpen) {
        if (episodesOpen) episodesShown = true else if (episodesShown) runCatching { playFocus.requestFocus() }
    }
    // The next episode's streams to pick from (StreamResolver, when no stream plays by itself) show in the panel.
    LaunchedEffect(state.showEpisodeStreams) { if (state.showEpisodeStreams) episodesOpen = true }
    // Focus goes into the panel (its first control) when it opens and when an episode's streams show in place of
    // the episodes (whose first stream then takes it once loaded); with the episodes shown it then goes to the card holding episodesFocus (the episode playing,
    // else the one whose streams were open) once the list has drawn it: its cards compose after this effect runs.
    LaunchedEffect(episodesOpen, state.showEpisodeStreams, state.isLoadingEpisodes) {
        if (episodesOpen) episodePanelFocus.requestFocus()
        if (episodesOpen && !state.showEpisodeStreams) repeat(20) { delay(50); if (episodesFocus.requestFocus()) return@LaunchedEffect }
    }
    // The D-pad stays in the player: a key's move out of it is cancelled (a cleared focus, Exit, still leaves).
    val keepKeys: FocusEnterExitScope.() -> Unit = {
        if (requestedFocusDirection != FocusDirection.Exit && requestedFocusDirection != FocusDirection.Enter) cancelFocusChange()
    }
    Box(Modifier.fillMaxSize().focusProperties { onExit = keepKeys }.focusGroup()) {
        Box(
            Modifier.fillMaxSize().background(Color.Black)
                .onKeyEvent { event ->
                    val native = event.nativeKeyEvent
                    if (!screenFocused) {
                        val up = native.keyCode == AndroidKeyEvent.KEYCODE_DPAD_UP
                        if (up && native.action == AndroidKeyEvent.ACTION_DOWN) focus.requestFocus()
                        return@onKeyEvent up
                    }
                    if (dpad(event)) return@onKeyEvent true
                    if (native.keyCode == AndroidKeyEvent.KEYCODE_DPAD_DOWN) {
                        if (native.action == AndroidKeyEvent.ACTION_DOWN) playFocus.requestFocus()
                        return@onKeyEvent true
                    }
                    val center = native.keyCode == AndroidKeyEvent.KEYCODE_DPAD_CENTER || native.keyCode == AndroidKeyEvent.KEYCODE_ENTER
                    if (center && native.action == AndroidKeyEvent.ACTION_DOWN) playerViewModel.handlePlayerEvent(PlayEvent)
                    center
                }
                .onFocusChanged { screenFocused = it.isFocused }
                .focusRequester(focus)
                .focusable(),
        ) {
            if (player != null) {
                AndroidView(
                    factory = {
                        PlayerView(it).also { view ->
                            view.useController = false
                            view.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
                            view.player = player
                        }
                    },
                    update = {
                        AspectRatioUtils.applyMode(it, state.aspectMode)
                        it.subtitleView?.setFractionalTextSize(SubtitleView.DEFAULT_TEXT_SIZE_FRACTION * subtitleSize / 100f)
                        subtitleStyle?.let { style ->
                            it.subtitleView?.setStyle(CaptionStyleCompat(
                                style.color, CaptionStyleCompat.DEFAULT.backgroundColor, CaptionStyleCompat.DEFAULT.windowColor,
                                if (style.secondaryColorEnabled) CaptionStyleCompat.EDGE_TYPE_OUTLINE else CaptionStyleCompat.EDGE_TYPE_NONE,
                                style.secondaryColor, if (style.bold) Typeface.DEFAULT_BOLD else null,
                            ))
                        }
                    },
                    modifier = Modifier.fillMaxSize(),
                )
            }
            Column(Modifier.align(Alignment.BottomStart).padding(32.dp)) {
                Text(state.title, color = Color.White)
                val status = when {
                    state.error != null -> state.error.orEmpty()
                    state.playbackEnded -> stringResource(R.string.player_state_ended)
                    state.isBuffering -> stringResource(R.string.player_state_buffering)
                    state.isPlaying -> stringResource(R.string.player_state_playing)
                    else -> stringResource(R.string.player_state_paused)
                }
                Text(status, color = Color.White)
                Text("${clock(progress.position)} / ${clock(progress.duration)}", color = Color.White)
                val noIcon = rememberAsyncImagePainter(null)
                val play = { playerViewModel.handlePlayerEvent(PlayEvent) }
                PlayerControlsContent(
                    playerViewModel, state, noIcon, noIcon, play, playFocus, controlsFocus, {}, {}, { session.resolveNextEpisode() },
                    noIcon, { subtitlesOpen = true }, noIcon, { audioOpen = true }, noIcon, onRetune, {}, noIcon,
                    { session.loadEpisodes(); episodesOpen = true }, { speedOpen = true }, noIcon,
                    { session.uiState.update { it.copy(aspectMode = AspectRatioUtils.nextMode(it.aspectMode)) } },
                    onOpenExternalPlayerClick = handOff,
                    onStreamInfoClick = { infoOpen = true }, streamInfoFocusRequester = streamInfoFocus, sourceInfoVisible = true, onSourceInfoDismiss = {},
                )
            }
        }
        if (audioOpen) AudioDialog(playerViewModel, state) { audioOpen = false }
        // The first commit's speed sheet (PlayerSpeedSheet kind 0): this project's speeds around 1x, the current one
        // marked; a pick sets the player's speed and closes it.
        if (speedOpen) Box(
            Modifier.align(Alignment.CenterEnd).padding(48.dp).focusRequester(speedFocus)
                .focusProperties { onExit = { cancelFocusChange() } }.focusGroup(),
        ) {
            PlayerSpeedSheet(rememberLazyListState(), state.playbackSpeed, { picked: Any? ->
                val speed = picked as Float
                player?.setPlaybackSpeed(speed); session.uiState.update { it.copy(playbackSpeed = speed) }; speedOpen = false
            }, speeds)(currentComposer, 0)
        }
        if (subtitlesOpen) {
            val style = subtitleStyle ?: PlaybackCallbackHolder(subtitleSize, false, android.graphics.Color.WHITE, false, android.graphics.Color.BLACK)
            SubtitlePanel(session, state, style, onSubtitleStyle)
        }
        if (infoOpen) {
            val meta = session.contentType?.let { type -> session.contentId?.let { session.metas?.getCachedMeta(type, it) } }
            val info = `PlayerOverlayContent$2`(
                { _: Any? -> }, state.title, state.currentStreamName, state.currentEpisodeTitle, state.currentSeason,
                state.currentEpisode, state.releaseYear, meta?.description, state.currentStreamAddonName, emptyList<Any?>(),
                infoIndex, infoFocus, castMember, infoItems,
            )
            Box(
                Modifier.align(Alignment.CenterEnd).fillMaxHeight().width(420.dp).background(Color.Black.copy(alpha = 0.85f))
                    .padding(32.dp).focusProperties { onExit = { cancelFocusChange() } }.focusGroup(),
            ) {
                info(null, currentComposer, 0)
            }
        }
        if (episodesOpen) {
            EpisodesPanel(
                state, episodesFocus, episodePanelFocus, { episodesOpen = false }, session::backToEpisodes,
                session::reloadEpisodeStreams, session::selectEpisodesSeason, session::filterEpisodeStreams,
                session::loadEpisodeStreams,
                { stream -> playerViewModel.handlePlayerEvent(OnEpisodeStreamSelected(stream)); episodesOpen = false },
                Modifier.align(Alignment.CenterEnd).focusRequester(episodePanelFocus)
                    .focusProperties { onExit = { cancelFocusChange() } }.focusGroup(),
            )
        }
    }
}

/**
 * The first commit's audio dialog (PlayerOverlayContent) over the player: the stream's audio tracks (a click plays
 * that track) beside the audio delay (SetAudioDelayEvent, 50 ms a step) and a close control ([onDismiss]).
 */
@Composable
private fun AudioDialog(playerViewModel: StreamPlayerViewModel, state: PlayerUiState, onDismiss: () -> Unit) {
    val requesters = remember { List(8) { FocusRequester() } }
    val listState = rememberLazyListState()
    val focusedTrack = remember { mutableStateOf<Any?>(0) }
    val changedControl = remember { mutableStateOf<Any?>(null) }
    val playing = state.audioTracks.indexOfFirst { it.id == state.selectedAudioTrackId }
        .takeIf { it >= 0 } ?: state.audioTracks.indexOfFirst { it.isSelected }
    val session = playerViewModel.playerSession
    val dialog = PlayerOverlayContent(
        state.audioTracks, playing, listState, requesters[0], true, requesters[1], true, requesters[2], false,
        requesters[3], false, requesters[4], false, requesters[5], false, requesters[6], requesters[7], focusedTrack,
        { track: Any? ->
            val id = (track as AudioTrackInfo).id
            AudioTrackActions.selectAudioTrack(session, id)
            session.uiState.update { it.copy(selectedAudioTrackId = id) }
        },
        state.audioDelayMs, 50, false, 0, true, false, { _: Any? -> onDismiss() }, changedControl,
        { delay: Any? -> playerViewModel.handlePlayerEvent(SetAudioDelayEvent(delay as Int)) }, { _: Any? -> }, { _: Any? -> },
    )
    Box(
        Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.75f)).padding(48.dp)
            .focusProperties { onExit = { cancelFocusChange() } }.focusGroup(),
    ) {
        dialog(this, currentComposer, 0)
    }
}

/**
 * The subtitles button's panel over the player: the stream's text tracks (the audio dialog's track list; CENTER shows a
 * track through SeasonEpisodeKey) beside the first commit's subtitle style panel (ComposeActionLambda kind 1, which
 * draws PlaybackPanel from [style] and hands a changed style to [onStyle]).
 */
@Composable
private fun SubtitlePanel(session: PlayerViewModel, state: PlayerUiState, style: PlaybackCallbackHolder, onStyle: (Any?) -> Unit) {
    val firstTrack = remember { FocusRequester() }
    val focusedTrack = remember { mutableStateOf(0) }
    Box(
        Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.75f)).padding(48.dp)
            .focusProperties { onExit = { cancelFocusChange() } }.focusGroup(),
    ) {
        Row(Modifier.align(Alignment.BottomStart), horizontalArrangement = Arrangement.spacedBy(48.dp)) {
            Column(Modifier.width(268.dp)) {
                Text(stringResource(R.string.cd_subtitles), color = Color.White)
                AudioTrackList(
                    state.subtitleTracks, state.selectedSubtitleTrackIndex, rememberLazyListState(), firstTrack,
                    FocusRequester.Default, { focusedTrack.value = it as Int },
                ) {
                    SeasonEpisodeKey.selectSubtitleTrack(session, focusedTrack.value)
                    session.uiState.update { it.copy(selectedSubtitleTrackIndex = focusedTrack.value) }
                }
            }
            @Suppress("UNCHECKED_CAST")
            val panel = remember(style, onStyle) { app.ui.ComposeActionLambda(style, onStyle, Modifier, true, 0) } as (androidx.compose.runtime.Composer, Int) -> Unit
            panel(currentComposer, 0)
        }
    }
}

/** A position in ms as the player shows it: "m:ss", or "h:mm:ss" from an hour on. */
private fun clock(ms: Long): String {
    val total = ms.coerceAtLeast(0L) / 1000L
    val h = total / 3600L
    val m = (total % 3600L) / 60L
    val s = total % 60L
    return if (h > 0L) "%d:%02d:%02d".format(h, m, s) else "%d:%02d".format(m, s)
}
