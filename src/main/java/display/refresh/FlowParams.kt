package display.refresh

/**
 * What a playback is started with, in the order of the first commit's positional call (the pending
 * app.ui.StateActionLambda, which also hands a year and flags after [title]): the meta's id, type
 * and name, its artwork, the video played and its season, episode and episode title.
 */
data class FlowParams(
    val metaId: String,
    val contentType: String,
    val contentName: String?,
    val poster: String?,
    val backdrop: String?,
    val logo: String?,
    val videoId: String,
    val season: Int?,
    val episode: Int?,
    val title: String?,
)
