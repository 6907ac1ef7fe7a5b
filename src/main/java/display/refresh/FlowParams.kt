package display.refresh

/**
 * What a playback is started with, in the order of the first commit's positional call (app.ui.StateActionLambda,
 * the player's hand-off to an external player): the meta's id, type and name, its artwork, the video played and its
 * season, episode and episode title, the year and the playback's flags (which no line reads).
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
    val year: String? = null,
    val flags: Int = 0,
) {
    /** The title an external player shows: the meta's name, else the episode title, else the id. */
    fun label(): String = contentName ?: title ?: metaId
}
