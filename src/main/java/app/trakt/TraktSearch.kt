package app.trakt

import app.catalog.TraktRelatedService
import com.sysalin.tv.data.remote.api.TraktApi

/*
 * The tracker look-ups' inputs as the first commit's fetchTraktComments, searchTraktByTmdb and
 * searchTraktSourceByTmdb (app/ui/CoroutineTasks.kt) read them; in no file, written from those calls.
 */

/** Whose comments to fetch: a movie's, a series' or one episode's ([season] and [episode]), by tracker [id]. */
data class CommentQuery(val type: TraktRelatedService.ContentType, val id: String, val season: Int?, val episode: Int?)

/** A kind of title as the tracker's search names it ([traktType]). */
class TraktContentType(val traktType: String)

/** A kind of title as the tracker's source search names it ([traktType]). */
class TraktSearchType(val traktType: String)

/** A tracker search source over [traktApi]. */
class TraktSearchSource(val traktApi: TraktApi)
