package app.nav

/**
 * Builds a route for the detail destination,
 * "detail/{itemId}/{itemType}?addonBaseUrl=..&returnFocusSeason=..&returnFocusEpisode=..&returnToHomeOnBack=..&heroBackdropUrl=..&playOnLoad=..&manualSelection=..".
 * Values are URL-encoded; a null value leaves its query parameter out, so the destination reads
 * it as null. The flags are always written, as "true" or "false".
 */
object DetailRouteArgs {
    @JvmStatic
    fun create(
        itemId: String,
        itemType: String,
        addonBaseUrl: String? = null,
        season: Int? = null,
        episode: Int? = null,
        returnToHomeOnBack: Boolean = false,
        heroBackdropUrl: String? = null,
        playOnLoad: Boolean = false,
        manualSelection: Boolean = false,
    ): String = buildString {
        append("detail/")
        append(DeepLinkUrls.encodeUrlComponent(itemId))
        append('/')
        append(DeepLinkUrls.encodeUrlComponent(itemType))
        val query = ArrayList<String>()
        if (addonBaseUrl != null) query.add("addonBaseUrl=" + DeepLinkUrls.encodeUrlComponent(addonBaseUrl))
        if (season != null) query.add("returnFocusSeason=$season")
        if (episode != null) query.add("returnFocusEpisode=$episode")
        query.add("returnToHomeOnBack=$returnToHomeOnBack")
        if (heroBackdropUrl != null) query.add("heroBackdropUrl=" + DeepLinkUrls.encodeUrlComponent(heroBackdropUrl))
        query.add("playOnLoad=$playOnLoad")
        query.add("manualSelection=$manualSelection")
        append('?')
        append(query.joinToString("&"))
    }
}
