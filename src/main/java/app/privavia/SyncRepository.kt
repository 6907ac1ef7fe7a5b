/*
 * Reads sync data with the API client under a fixed auth scope and turns the JSON bodies into
 * typed results. Missing or malformed data throws PrivaViaIncompleteResponseException rather than
 * giving partial results. The list endpoints go through fetchPaged, which follows cursor or offset
 * pages, while last activities and playback each take one request.
 */
package app.privavia

import json.ItemTypeMapper
import kotlinx.serialization.json.JsonArray

class SyncRepository(
    private val api: PrivaViaApiClient,
    private val scope: PrivaViaAuthScope,
) : PrivacyAction {
    /**
     * Needs a server_time string and at least one of the three listed timestamps; every key ending
     * in _at is kept, mapped to what ItemTypeMapper.string reads for it.
     */
    suspend fun getLastActivities(): SuspendTask {
        val root = ItemTypeMapper.asObject(ItemTypeMapper.parse(api.get("/sync/last_activities", scope = scope).body))
        val serverTime = ItemTypeMapper.string(root, "server_time") ?: throw PrivaViaIncompleteResponseException()
        if (listOf("watched_at", "episode_watched_at", "journal_at").none(root::containsKey)) {
            throw PrivaViaIncompleteResponseException()
        }
        return SuspendTask(
            timestamps = root.keys.filter { it.endsWith("_at") }.associateWith { ItemTypeMapper.string(root, it) },
            serverTime = serverTime,
        )
    }

    /**
     * Two separate paged fetches, dropped items first and dropped seasons second; a page that asks
     * for a full sync adds no items.
     */
    suspend fun getDroppedItems(): List<ListItem> =
        fetchPaged("/sync/dropped", emptyMap(), PrivaViaSyncParser::droppedItems).items +
            fetchPaged("/sync/seasons/dropped", emptyMap(), PrivaViaSyncParser::droppedSeasons).items

    suspend fun fetchPaged(
        path: String,
        query: Map<String, String>,
        transform: (String) -> PrivaViaPage,
    ): PrivaViaPage {
        // Pages are requested until one has neither cursor nor offset, for at most 1000 pages.
        // Example: a first page with offset 1000 makes the second query limit=1000, offset=1000,
        // and if that page has no next link, both pages' items are returned.
        val maxPages = 1_000
        val items = mutableListOf<ListItem>()
        var serverTime: String? = null
        // Any limit in the caller's query is replaced by 1000.
        var nextQuery = query + ("limit" to "1000")
        // A query that was already sent means the server is not advancing.
        val seen = mutableSetOf<Map<String, String>>()
        repeat(maxPages) {
            if (!seen.add(nextQuery)) throw PrivaViaIncompleteResponseException()
            val response = api.request(
                PrivaViaHttpVerb.GET,
                path,
                nextQuery,
                "",
                scope,
                // The journal reports 409 as a regular response instead of failing the request.
                if (path == "/sync/journal") setOf(409) else emptySet(),
            )
            val page = transform(response.body)
            // Items gathered from earlier pages are discarded, so the caller sees only the
            // full-sync flag.
            if (page.requiresFullSync) return page.copy(items = emptyList())
            // A 409 that the parser did not turn into a full-sync request still fails.
            if (response.code == 409) throw PrivaViaRequestException(response.code, response.errorMessage())
            items += page.items
            // The first page's server time is kept.
            serverTime = serverTime ?: page.serverTime
            nextQuery = when {
                // Cursor paging drops since but keeps the caller's other parameters.
                page.nextCursor != null -> query - "since" + mapOf("limit" to "1000", "cursor" to page.nextCursor)
                page.nextOffset == null -> return PrivaViaPage(items, serverTime = serverTime)
                // The journal pages only by cursor, so an offset there counts as incomplete.
                path == "/sync/journal" -> throw PrivaViaIncompleteResponseException()
                else -> query + mapOf("limit" to "1000", "offset" to page.nextOffset.toString())
            }
        }
        // Reached only after 1000 pages without an end.
        throw PrivaViaIncompleteResponseException()
    }

    /**
     * One bad element fails the whole list, because each check throws instead of skipping.
     */
    suspend fun getPlaybackItems(): List<PrivaViaPlayback> {
        val array = ItemTypeMapper.parse(api.get("/sync/playback", scope = scope).body) as? JsonArray
            ?: throw PrivaViaIncompleteResponseException()
        val playback = ArrayList<PrivaViaPlayback>(array.size)
        for (element in array) {
            val item = ItemTypeMapper.asObject(element)
            val type = when (ItemTypeMapper.stringValue(item, "type")) {
                "movie" -> PrivaViaMediaType.MOVIE
                "episode" -> PrivaViaMediaType.EPISODE
                else -> throw PrivaViaIncompleteResponseException()
            }
            val episode = ItemTypeMapper.childObject("episode", item)
            // Episodes without a top-level show fall back to the show nested in the episode.
            val media = ItemTypeMapper.childObject(if (type == PrivaViaMediaType.MOVIE) "movie" else "show", item)
                ?: episode?.let { ItemTypeMapper.childObject("show", it) }
                ?: throw PrivaViaIncompleteResponseException()
            val reference = ItemTypeMapper.mediaReference(media)
            // Progress arrives as text and must parse to a finite number from 0 to 100, such as
            // 42.5.
            val progress = ItemTypeMapper.stringValue(item, "progress")?.toFloatOrNull()
                ?.takeIf { it.isFinite() && it >= 0f && it <= 100f }
                ?: throw PrivaViaIncompleteResponseException()
            val pausedAt = ItemTypeMapper.string(item, "paused_at", "updated_at")
                ?: throw PrivaViaIncompleteResponseException()
            val season = episode?.let { ItemTypeMapper.intValue(it, "season") }
            val number = episode?.let { ItemTypeMapper.intValue(it, "number", "episode") }
            // Episodes need a season of 0 or more and a number of 1 or more; movies skip this
            // check.
            if (type == PrivaViaMediaType.EPISODE && (season == null || season < 0 || number == null || number < 1)) {
                throw PrivaViaIncompleteResponseException()
            }
            val id = ItemTypeMapper.longValue(item, "id")?.takeIf { it > 0L }
                ?: throw PrivaViaIncompleteResponseException()
            val title = episode?.let { ItemTypeMapper.stringValue(it, "title", "name") }
            val tmdbId = episode?.let { ItemTypeMapper.childObject("ids", it) }
                ?.let { ItemTypeMapper.longValue(it, "tmdb", "tmdbid") }
            val tvdbId = episode?.let { ItemTypeMapper.childObject("ids", it) }
                ?.let { ItemTypeMapper.longValue(it, "tvdb", "tvdbid") }
            // A runtime of zero or less is stored as null.
            val runtime = ItemTypeMapper.intValue(item, "runtime")?.takeIf { it > 0 }
            playback.add(
                PrivaViaPlayback(id, type, reference, progress, pausedAt, season, number, title, tmdbId, tvdbId, runtime),
            )
        }
        return playback
    }

    /**
     * append_to_response=poster is sent with every page request.
     */
    suspend fun getWatchedMovies(): List<ListItem> =
        fetchPaged("/sync/watched", mapOf("append_to_response" to "poster"), PrivaViaSyncParser::watchedItems).items
}
