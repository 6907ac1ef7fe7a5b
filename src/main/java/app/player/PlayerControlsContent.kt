/*
 * Builds the player's control bar as one full-width row, with the control buttons grouped at the
 * start and the overlay host pushed to the far end. Which buttons appear is decided on each
 * recomposition from the PlayerUiState snapshot. Every button shares the same
 * controlsFocusRequester and interaction callbacks. Only play/pause and stream info also get their
 * own focus requesters, so the caller can move focus straight to them. Clicks are handed to caller
 * lambdas, and the function keeps no state of its own.
 */
package app.player

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.material.icons.automirrored.filled.VolumeUp
import androidx.compose.material.icons.filled.ClosedCaption
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.SkipNext
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import coil3.compose.AsyncImagePainter
import app.autoplay.AddonIcons
import app.media.util.MediaUtils
import app.ui.theme.AppSpacing
import app.ui.common.PlayerIcons
import com.richflix.tv.R

/**
 * The viewModel is used only by PlayerOverlayHost. None of the callbacks run here; each is handed
 * to a ControlButton or to SourceInfoPanel, which decide when to invoke them.
 */
@Composable
fun PlayerControlsContent(
    viewModel: StreamPlayerViewModel,
    uiState: PlayerUiState,
    primaryPainter: AsyncImagePainter,
    fallbackPainter: AsyncImagePainter,
    onPlayPause: () -> Unit,
    playFocusRequester: FocusRequester,
    controlsFocusRequester: FocusRequester,
    onUserInteraction: () -> Unit,
    onKeyInteraction: () -> Unit,
    onNextEpisode: () -> Unit,
    subtitlesIconPainter: AsyncImagePainter,
    onSubtitlesClick: () -> Unit,
    audioIconPainter: AsyncImagePainter,
    onAudioClick: () -> Unit,
    sourcesIconPainter: AsyncImagePainter,
    onSourcesClick: () -> Unit,
    onSwitchEngineClick: () -> Unit,
    episodesIconPainter: AsyncImagePainter,
    onEpisodesClick: () -> Unit,
    onPlaybackSpeedClick: () -> Unit,
    aspectRatioIconPainter: AsyncImagePainter,
    onAspectRatioClick: () -> Unit,
    onOpenExternalPlayerClick: () -> Unit,
    onStreamInfoClick: () -> Unit,
    streamInfoFocusRequester: FocusRequester,
    sourceInfoVisible: Boolean,
    onSourceInfoDismiss: () -> Unit
) {
    // SpaceBetween places the button group at the start and PlayerOverlayHost at the end, with any
    // spare width left between them.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Holds the buttons in order; conditional buttons that are skipped leave no gap, because
        // spacedBy only spaces the children that are composed.
        Row(
            horizontalArrangement = Arrangement.spacedBy(AppSpacing.itemGap),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon, painter and description all switch on isPlaying. While playing, it shows
            // Pause with primaryPainter; while paused, it shows PlayArrow with fallbackPainter. It
            // is the only button in this group given its own focusRequester.
            ControlButton(
                icon = if (uiState.isPlaying) Icons.Filled.Pause else Icons.Filled.PlayArrow,
                iconPainter = if (uiState.isPlaying) primaryPainter else fallbackPainter,
                contentDescription = if (uiState.isPlaying) stringResource(R.string.cd_pause) else stringResource(R.string.cd_play),
                onClick = onPlayPause,
                focusRequester = playFocusRequester,
                controlsFocusRequester = controlsFocusRequester,
                onUserInteraction = onUserInteraction,
                onKeyInteraction = onKeyInteraction
            )

            // Both season and episode must be known; if either is null, the episodes button below
            // is not shown.
            val isEpisode = uiState.currentSeason != null && uiState.currentEpisode != null
            // Any postPlayMode that is not an EnabledPostPlayMode, including null, becomes null
            // here, which the next-episode rule treats as "no post-play configured".
            val postPlayMode = uiState.postPlayMode as? EnabledPostPlayMode
            // Post-play counts as active only when it is not disabled and no default autoplay is
            // set.
            val isPostPlayActive = postPlayMode != null &&
                                  !postPlayMode.disablePostVideoPlay &&
                                  postPlayMode.defaultAutoPlay == null

            // The next episode must exist and have hasAired exactly true; null or false hides it.
            // For example, an aired next episode with an EnabledPostPlayMode whose defaultAutoPlay
            // is set is hidden, but the same episode with no enabled mode is shown.
            if (uiState.nextEpisode?.hasAired == true && (postPlayMode == null || isPostPlayActive)) {
                ControlButton(
                    icon = Icons.Filled.SkipNext,
                    contentDescription = stringResource(R.string.next_episode_label),
                    onClick = onNextEpisode,
                    controlsFocusRequester = controlsFocusRequester,
                    onUserInteraction = onUserInteraction,
                    onKeyInteraction = onKeyInteraction
                )
            }

            // Shown when there are embedded subtitle tracks, addon subtitles, or both.
            if (uiState.subtitleTracks.isNotEmpty() || uiState.addonSubtitles.isNotEmpty()) {
                ControlButton(
                    icon = Icons.Filled.ClosedCaption,
                    iconPainter = subtitlesIconPainter,
                    contentDescription = stringResource(R.string.cd_subtitles),
                    onClick = onSubtitlesClick,
                    controlsFocusRequester = controlsFocusRequester,
                    onUserInteraction = onUserInteraction,
                    onKeyInteraction = onKeyInteraction
                )
            }

            // Hidden when the stream reports no audio tracks.
            if (uiState.audioTracks.isNotEmpty()) {
                ControlButton(
                    icon = Icons.AutoMirrored.Filled.VolumeUp,
                    iconPainter = audioIconPainter,
                    contentDescription = stringResource(R.string.cd_audio_tracks),
                    onClick = onAudioClick,
                    controlsFocusRequester = controlsFocusRequester,
                    onUserInteraction = onUserInteraction,
                    onKeyInteraction = onKeyInteraction
                )
            }

            // Shown on every recomposition, whatever the state.
            ControlButton(
                icon = PlayerIcons.SourcesIcon,
                iconPainter = sourcesIconPainter,
                contentDescription = stringResource(R.string.cd_sources),
                onClick = onSourcesClick,
                controlsFocusRequester = controlsFocusRequester,
                onUserInteraction = onUserInteraction,
                onKeyInteraction = onKeyInteraction
            )

            // Also shown on every recomposition. It reuses the sources vector icon and passes no
            // painter, so it differs from the sources button only in its description and click
            // handler.
            ControlButton(
                icon = PlayerIcons.SourcesIcon,
                contentDescription = stringResource(R.string.cd_switch_player_engine),
                onClick = onSwitchEngineClick,
                controlsFocusRequester = controlsFocusRequester,
                onUserInteraction = onUserInteraction,
                onKeyInteraction = onKeyInteraction
            )

            if (isEpisode) {
                ControlButton(
                    icon = Icons.AutoMirrored.Filled.List,
                    iconPainter = episodesIconPainter,
                    contentDescription = stringResource(R.string.cd_episodes),
                    onClick = onEpisodesClick,
                    controlsFocusRequester = controlsFocusRequester,
                    onUserInteraction = onUserInteraction,
                    onKeyInteraction = onKeyInteraction
                )
            }

            // These trailing buttons form their own group, spaced like the outer group by
            // AppSpacing.itemGap.
            Row(
                horizontalArrangement = Arrangement.spacedBy(AppSpacing.itemGap),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The playback speed button passes no painter, so only the vector from MediaUtils
                // is supplied.
                ControlButton(
                    icon = MediaUtils.getSpeedIcon(),
                    contentDescription = stringResource(R.string.cd_playback_speed),
                    onClick = { onPlaybackSpeedClick() },
                    controlsFocusRequester = controlsFocusRequester,
                    onUserInteraction = onUserInteraction,
                    onKeyInteraction = onKeyInteraction
                )
                // Wraps the callback in a lambda, like its neighbours; calling it has the same
                // effect as passing onAspectRatioClick directly.
                ControlButton(
                    icon = MediaUtils.getAspectRatioIcon(),
                    iconPainter = aspectRatioIconPainter,
                    contentDescription = stringResource(R.string.cd_aspect_ratio),
                    onClick = { onAspectRatioClick() },
                    controlsFocusRequester = controlsFocusRequester,
                    onUserInteraction = onUserInteraction,
                    onKeyInteraction = onKeyInteraction
                )
                // Uses the addon icon set rather than MediaUtils and passes no painter.
                ControlButton(
                    icon = AddonIcons.OpenExternalIcon,
                    contentDescription = stringResource(R.string.cd_open_external_player),
                    onClick = { onOpenExternalPlayerClick() },
                    controlsFocusRequester = controlsFocusRequester,
                    onUserInteraction = onUserInteraction,
                    onKeyInteraction = onKeyInteraction
                )
                // Gets streamInfoFocusRequester so the caller can focus this button directly, for
                // example when dealing with the source info panel.
                ControlButton(
                    icon = MediaUtils.getInfoIcon(),
                    contentDescription = stringResource(R.string.cd_stream_info),
                    onClick = { onStreamInfoClick() },
                    focusRequester = streamInfoFocusRequester,
                    controlsFocusRequester = controlsFocusRequester,
                    onUserInteraction = onUserInteraction,
                    onKeyInteraction = onKeyInteraction
                )

                // The panel is composed only while the loading overlay is showing;
                // sourceInfoVisible controls its visibility inside that window. The report link is
                // hidden while a playback issue report is Sending or already Sent; any other
                // status shows it.
                if (uiState.showLoadingOverlay) {
                    SourceInfoPanel(
                        streamName = uiState.currentStreamName,
                        visible = sourceInfoVisible,
                        onDismiss = onSourceInfoDismiss,
                        controlsFocusRequester = controlsFocusRequester,
                        onUserInteraction = onUserInteraction,
                        onKeyInteraction = onKeyInteraction,
                        showReportLink = uiState.playbackIssueReportStatus !in listOf(
                            BellebexActionState.Sending, BellebexActionState.Sent
                        )
                    )
                }
            }
        }
        // Placed as the outer row's last child, so SpaceBetween puts it at the end.
        PlayerOverlayHost(viewModel = viewModel)
    }
}
