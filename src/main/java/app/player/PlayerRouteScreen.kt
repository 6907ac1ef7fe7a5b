package app.player

import android.view.KeyEvent as AndroidKeyEvent
import android.view.SurfaceView
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import com.richflix.tv.R

/**
 * The player route's screen in its plainest form (the first commit's player screen is in no file): the video
 * surface of the session's ExoPlayer, the title, the play state and position / duration. CENTER plays or pauses,
 * LEFT/RIGHT seek through DpadKeyHandler2, BACK leaves through [onBack].
 */
@Composable
fun PlayerRouteScreen(viewModel: StreamPlayerViewModel?, onBack: () -> Unit) {
    val playerViewModel = viewModel ?: hiltViewModel<StreamPlayerViewModel>()
    val player = remember(playerViewModel) { playerViewModel.startPlayback() }
    val state by playerViewModel.playbackState.collectAsState()
    val progress by playerViewModel.playerSession.playbackProgress.collectAsState()
    val focus = remember { FocusRequester() }
    val dpad = remember(playerViewModel) {
        DpadKeyHandler2(
            onHorizontalRelease = { playerViewModel.handlePlayerEvent(SeekEvent) },
            downTarget = null,
            upTarget = null,
            onUpFallback = null,
            onHorizontalSeek = { playerViewModel.playerSession.seekBy(it) },
        )
    }
    BackHandler(onBack = onBack)
    LaunchedEffect(Unit) { focus.requestFocus() }
    Box(
        Modifier.fillMaxSize().background(Color.Black)
            .onKeyEvent { event ->
                if (dpad(event)) return@onKeyEvent true
                val native = event.nativeKeyEvent
                val center = native.keyCode == AndroidKeyEvent.KEYCODE_DPAD_CENTER || native.keyCode == AndroidKeyEvent.KEYCODE_ENTER
                if (center && native.action == AndroidKeyEvent.ACTION_DOWN) playerViewModel.handlePlayerEvent(PlayEvent)
                center
            }
            .focusRequester(focus)
            .focusable(),
    ) {
        if (player != null) {
            AndroidView(factory = { SurfaceView(it).also(player::setVideoSurfaceView) }, modifier = Modifier.fillMaxSize())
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
