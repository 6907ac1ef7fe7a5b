/*
 * Immutable launch arguments for the player screen. Only streamUrl and title are required, and
 * every other field has a default. The trackers list is derived from sourcesJson.
 */
package app.player

import org.json.JSONArray

/**
 * Navigation arguments for the player screen.
 */
data class PlayerNavigationArgs(
    val streamUrl: String,
    val title: String,
    val streamName: String? = null,
    val year: String? = null,
    val headersJson: String? = null,
    val contentId: String? = null,
    val contentType: String? = null,
    val contentName: String? = null,
    val poster: String? = null,
    val backdrop: String? = null,
    val logo: String? = null,
    val videoId: String? = null,
    val initialSeason: Int? = null,
    val initialEpisode: Int? = null,
    val initialEpisodeTitle: String? = null,
    val bingeGroup: String? = null,
    val filename: String? = null,
    val videoHash: String? = null,
    val videoSize: Long? = null,
    val startFromBeginning: Boolean = false,
    val addonName: String? = null,
    val addonLogo: String? = null,
    val streamDescription: String? = null,
    val infoHash: String? = null,
    val fileIdx: Int? = null,
    val sourcesJson: String? = null,
    val contentLanguage: String? = null,
    val cloudSessionToken: String? = null,
    val rememberedAudioLanguage: String? = null,
    val rememberedAudioName: String? = null,
    val launchStartedAtMs: Long? = null,
    val profileId: Int? = null,
    val startPositionMs: Long? = null,
    val channelId: String? = null,
) {
    /**
     * A getter with no backing field, so sourcesJson is parsed again on every access.
     */
    val trackers: List<String>
        get() {
            val json = sourcesJson ?: return emptyList()
            return try {
                // Only entries prefixed with "tracker:" are kept, with the prefix stripped. For
                // example, ["tracker:abc", "other"] yields ["abc"]. Malformed JSON gives an empty
                // list instead of an exception.
                val array = JSONArray(json)
                (0 until array.length())
                    .mapNotNull { array.optString(it) }
                    .filter { it.startsWith("tracker:") }
                    .map { it.removePrefix("tracker:") }
            } catch (_: Exception) { emptyList() }
        }
}
