package app.nav

/**
 * Builds a route for the stream (source selection) destination,
 * "stream/{videoId}/{contentType}/{title}?poster=..&..&profileId=..", with the query parameters in
 * the order the destination declares them. Values are URL-encoded; a null value leaves its query
 * parameter out, so the destination reads it as null. The flags are always written, as "true" or
 * "false".
 */
object PlaybackRouteArgs {
    @JvmStatic
    fun create(
        videoId: String,
        contentType: String,
        title: String,
        poster: String? = null,
        backdrop: String? = null,
        logo: String? = null,
        season: Int? = null,
        episode: Int? = null,
        episodeName: String? = null,
        genres: String? = null,
        year: String? = null,
        contentId: String? = null,
        contentName: String? = null,
        runtime: Int? = null,
        manualSelection: Boolean = false,
        returnToDetailOnBack: Boolean = false,
        returnToHomeOnBack: Boolean = false,
        startFromBeginning: Boolean = false,
        contentLanguage: String? = null,
        profileId: Int? = null,
    ): String {
        val query = ArrayList<String>()
        fun add(name: String, value: Any?) {
            if (value != null) query.add(name + "=" + DeepLinkUrls.encodeUrlComponent(value.toString()))
        }
        add("poster", poster)
        add("backdrop", backdrop)
        add("logo", logo)
        add("season", season)
        add("episode", episode)
        add("episodeName", episodeName)
        add("genres", genres)
        add("year", year)
        add("contentId", contentId)
        add("contentName", contentName)
        add("runtime", runtime)
        add("manualSelection", manualSelection)
        add("returnToDetailOnBack", returnToDetailOnBack)
        add("returnToHomeOnBack", returnToHomeOnBack)
        add("startFromBeginning", startFromBeginning)
        add("contentLanguage", contentLanguage)
        add("profileId", profileId)
        return "stream/" + DeepLinkUrls.encodeUrlComponent(videoId) + "/" +
            DeepLinkUrls.encodeUrlComponent(contentType) + "/" + DeepLinkUrls.encodeUrlComponent(title) +
            "?" + query.joinToString("&")
    }
}
