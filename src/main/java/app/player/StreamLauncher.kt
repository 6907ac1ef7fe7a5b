package app.player

import com.sysalin.tv.domain.model.Stream
import com.sysalin.tv.domain.model.Video
import kotlinx.coroutines.flow.update

/** What StreamResolver does with the stream it resolved for [Video], or without one (written from its calls). */
object StreamLauncher {
    /** Lists [video]'s streams for the user to pick from (the episodes panel's stream list). */
    fun openSourceSelection(viewModel: PlayerViewModel, video: Video, @Suppress("UNUSED_PARAMETER") streamFound: Boolean) {
        viewModel.loadEpisodeStreams(video)
    }

    /** The stream as it plays: [stream] when it has an address, else none. */
    fun prepareStream(
        @Suppress("UNUSED_PARAMETER") viewModel: PlayerViewModel,
        stream: Stream,
        @Suppress("UNUSED_PARAMETER") season: Int?,
        @Suppress("UNUSED_PARAMETER") episode: Int?,
    ): Stream? = stream.takeIf { it.streamUrl != null }

    /** Plays [stream] of [video] in place of what plays. */
    fun playStream(viewModel: PlayerViewModel, stream: Stream, video: Video, @Suppress("UNUSED_PARAMETER") manual: Boolean) {
        viewModel.uiState.update {
            it.copy(
                episodeStreamsVideoId = video.id, episodeStreamsSeason = video.season,
                episodeStreamsEpisode = video.episode, episodeStreamsTitle = video.title,
            )
        }
        viewModel.playEpisodeStream(stream)
    }
}
