package app.ui.screens

import android.content.Context
import app.autoplay.PlaybackInfo
import app.autoplay.StreamsViewModel
import app.player.launchExternalPlayer

/**
 * Opens [url] of [source] in the external player (playback is marked as started first, as
 * StreamScreens' launchExternal does), then clears the pending source.
 */
fun openInExternalPlayer(
    viewModel: StreamsViewModel,
    source: PlaybackInfo,
    url: String,
    showStreamDetails: Boolean,
    context: Context,
    clearPendingSource: () -> Unit,
) {
    viewModel.markPlaybackStarted()
    launchExternalPlayer(context, url, source.title, source.headers, showStreamDetails)
    clearPendingSource()
}
