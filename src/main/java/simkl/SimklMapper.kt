package simkl

import actions.LibraryEntry2
import actions.SimklMedia
import actions.SimklMediaType

/** The Simkl reads app.lambdas.LambdaDispatch1 kind 6 makes of a library item (a name in no file, written from its calls). */
object SimklMapper {
    /** The content id of [media], "simkl:" and its Simkl id; null when it has none. */
    fun contentId(media: SimklMedia): String? = media.ids?.simkl?.let { "simkl:$it" }

    /** The poster of [item]'s media on Simkl's image host; null when it has none. */
    fun posterUrl(item: LibraryEntry2): String? = item.details()?.poster?.let { "https://simkl.in/posters/${it}_m.jpg" }

    /** [media]'s page on Simkl; null when it has no Simkl id. */
    fun externalUrl(type: SimklMediaType, media: SimklMedia): String? {
        val id = media.ids?.simkl ?: return null
        val path = when (type) {
            SimklMediaType.SHOWS -> "tv"
            SimklMediaType.MOVIES -> "movies"
            SimklMediaType.ANIME -> "anime"
        }
        return "https://simkl.com/$path/$id"
    }
}
