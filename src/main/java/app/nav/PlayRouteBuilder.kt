package app.nav

import org.json.JSONObject

/**
 * Builds a route for the player destination, "player/{streamUrl}/{title}?..", under the query names the
 * player pattern declares (NavRoutes.buildRoutePattern): the poster and backdrop go as poster and backdrop,
 * videoTitle as episodeTitle, selectedProfileId as profileId, startPosition as startPositionMs, the headers as
 * one JSON object. Values are URL-encoded; a null value leaves its query parameter out, so the player reads it
 * as null. providerName, displayOrigin and isLive have no parameter in the player pattern, so the route can't
 * carry them.
 */
object PlayRouteBuilder {
    @JvmStatic
    fun build(
        url: String,
        title: String,
        providerName: String? = null,
        year: String? = null,
        headers: Map<String, String>? = null,
        streamName: String? = null,
        contentType: String? = null,
        contentName: String? = null,
        contentPoster: String? = null,
        contentBackdrop: String? = null,
        videoId: String? = null,
        season: Int? = null,
        episode: Int? = null,
        videoTitle: String? = null,
        displayOrigin: Boolean = false,
        isLive: Boolean = false,
        addonName: String? = null,
        addonLogo: String? = null,
        streamDescription: String? = null,
        selectedProfileId: Int? = null,
        startPosition: Long? = null,
        channelId: String? = null,
    ): String {
        val query = ArrayList<String>()
        fun add(name: String, value: Any?) {
            if (value != null) query.add(name + "=" + DeepLinkUrls.encodeUrlComponent(value.toString()))
        }
        add("streamName", streamName)
        add("year", year)
        add("headers", headers?.let { JSONObject(it).toString() })
        add("contentType", contentType)
        add("contentName", contentName)
        add("poster", contentPoster)
        add("backdrop", contentBackdrop)
        add("videoId", videoId)
        add("season", season)
        add("episode", episode)
        add("episodeTitle", videoTitle)
        add("addonName", addonName)
        add("addonLogo", addonLogo)
        add("streamDescription", streamDescription)
        add("profileId", selectedProfileId)
        add("startPositionMs", startPosition)
        add("channelId", channelId)
        return "player/" + DeepLinkUrls.encodeUrlComponent(url) + "/" + DeepLinkUrls.encodeUrlComponent(title) +
            "?" + query.joinToString("&")
    }
}
