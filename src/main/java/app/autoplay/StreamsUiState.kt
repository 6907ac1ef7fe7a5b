package app.autoplay

import app.addons.AddonLoadState
import com.sysalin.tv.domain.model.AddonStreams
import com.sysalin.tv.domain.model.Stream

/**
 * The stream selection screen's state ([StreamsViewModel.uiState]): the title's details from the
 * route and its meta, the streams per addon ([allStreams]) and the ones shown ([streams], narrowed
 * by [activeFilter], an addon name), load progress, and the stream autoplay picked.
 */
data class StreamsUiState(
    val title: String = "",
    val description: String? = null,
    val posterUrl: String? = null,
    val backdropUrl: String? = null,
    val logoUrl: String? = null,
    val releaseInfo: String? = null,
    val year: String? = null,
    val genres: String? = null,
    val season: Int? = null,
    val episode: Int? = null,
    val episodeName: String? = null,
    val runtimeMinutes: Int? = null,
    val isMetaLoaded: Boolean = false,
    val showDetails: Boolean = false,
    val showTrailer: Boolean = false,
    val isLoading: Boolean = true,
    val isFiltering: Boolean = false,
    val isExtracting: Boolean = false,
    val statusMessage: String? = null,
    /** Share of a torrent's preload target already buffered before playback, 0..1 (TorrentStateCollector); null: none. */
    val bufferProgress: Float? = null,
    val errorMessage: String? = null,
    val toastMessage: String? = null,
    val allStreams: List<AddonStreams> = emptyList(),
    val streams: List<Stream> = emptyList(),
    val visibleItems: List<Stream> = emptyList(),
    val addonNames: List<String> = emptyList(),
    /** Addons asked whose answer is still awaited; emptied when the load ends (a failed addon drops then). */
    val loadingAddons: List<AddonLoadState> = emptyList(),
    val activeFilter: String? = null,
    val autoPlayStream: Stream? = null,
    val pendingPlayback: PlaybackInfo? = null,
) {
    /** A torrent's download speed (TorrentStatusLoop watches it); nothing gives one yet. */
    val downloadSpeed: Long? get() = null

    /** The stream groups as they stand, which the stream preparer works on (StreamFetchTask). */
    val sources: List<AddonStreams> get() = allStreams
}
