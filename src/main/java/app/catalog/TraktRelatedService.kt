package app.catalog

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Titles related to what plays, from the tracker, for the player's next-up.
 * The player session (app.player.StreamPlayerViewModel) is handed it; only the first commit's
 * comment fetch (app/ui/CoroutineTasks.kt) reads a member of it.
 */
@Singleton
class TraktRelatedService @Inject constructor() {
    /** The tracker's API the first commit's fetchTraktComments asks (nothing provides one yet). */
    lateinit var traktApi: com.sysalin.tv.data.remote.api.TraktApi

    /** The kinds of title fetchTraktComments fetches comments for. */
    enum class ContentType { MOVIE, SERIES, EPISODE }
}
