package ids

import actions.SimklIds

/** The id reads app.lambdas.LambdaDispatch1 kind 6 makes (a name in no file, written from its calls). */
object IdLookup {
    /** The Simkl id as text; null when there is none. */
    fun simklId(ids: SimklIds?): String? = ids?.simkl?.toString()

    /** The id named [name] ("imdb" or "tmdb"); null when [ids] lacks it. */
    fun find(name: String, ids: SimklIds?): String? = when (name) {
        "imdb" -> ids?.imdb
        "tmdb" -> ids?.tmdb
        else -> null
    }
}
