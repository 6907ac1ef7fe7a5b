package app.privavia

import json.ItemTypeMapper
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

/**
 * Reads the pages of PrivaVia's sync lists (SyncRepository.fetchPaged): a page is a JSON array of items, or an
 * object with "items" and the paging keys "next_cursor", "next_offset", "server_time" and "full_sync_required".
 */
object PrivaViaSyncParser {

    /** Whole shows the user dropped: each item's "show". */
    fun droppedItems(body: String): PrivaViaPage = page(body) { item ->
        ListItem(dropped = PrivaViaDroppedRecord(media(item, "show").ids))
    }

    /** Single seasons the user dropped: each item's "show" and its "season" (a number, or an object with "number"). */
    fun droppedSeasons(body: String): PrivaViaPage = page(body) { item ->
        val season = ItemTypeMapper.intValue(item, "season")
            ?: ItemTypeMapper.childObject("season", item)?.let { ItemTypeMapper.intValue(it, "number") }
            ?: throw PrivaViaIncompleteResponseException()
        ListItem(dropped = PrivaViaDroppedRecord(media(item, "show").ids, season))
    }

    /** Watched movies and episodes: "type", the "movie" or "show", an episode's "episode" and "watched_at". */
    fun watchedItems(body: String): PrivaViaPage = page(body) { item ->
        val watchedAt = ItemTypeMapper.string(item, "watched_at", "last_watched_at") ?: throw PrivaViaIncompleteResponseException()
        val record = when (ItemTypeMapper.stringValue(item, "type")) {
            "movie" -> PrivaViaWatchedRecord(PrivaViaMediaType.MOVIE, media(item, "movie"), watchedAt)
            "episode" -> {
                val episode = ItemTypeMapper.childObject("episode", item) ?: throw PrivaViaIncompleteResponseException()
                PrivaViaWatchedRecord(
                    PrivaViaMediaType.EPISODE,
                    media(item, "show"),
                    watchedAt,
                    ItemTypeMapper.intValue(episode, "season") ?: throw PrivaViaIncompleteResponseException(),
                    ItemTypeMapper.intValue(episode, "number", "episode") ?: throw PrivaViaIncompleteResponseException(),
                    ItemTypeMapper.stringValue(episode, "title", "name"),
                )
            }
            else -> throw PrivaViaIncompleteResponseException()
        }
        ListItem(watched = record)
    }

    /**
     * Changes of the watched history since a time (/sync/journal): "type", the "movie" or "show", an episode's
     * "episode", "removed" (an unwatch), "action_at" and "watched_at".
     */
    fun journalItems(body: String): PrivaViaPage = page(body) { item ->
        val movie = ItemTypeMapper.stringValue(item, "type") == "movie"
        val episode = if (movie) null else ItemTypeMapper.childObject("episode", item) ?: throw PrivaViaIncompleteResponseException()
        val ids = ItemTypeMapper.childObject("ids", episode ?: JsonObject(emptyMap()))
        ListItem(
            journal = PrivaViaJournalRecord(
                if (movie) PrivaViaMediaType.MOVIE else PrivaViaMediaType.EPISODE,
                media(item, if (movie) "movie" else "show").ids,
                ItemTypeMapper.optBoolean("removed", item) == true,
                ItemTypeMapper.string(item, "action_at") ?: throw PrivaViaIncompleteResponseException(),
                ItemTypeMapper.string(item, "watched_at"),
                episode?.let { ItemTypeMapper.intValue(it, "season") },
                episode?.let { ItemTypeMapper.intValue(it, "number", "episode") },
                ids?.let { ItemTypeMapper.longValue(it, "tmdb") },
                ids?.let { ItemTypeMapper.longValue(it, "tvdb") },
            ),
        )
    }

    private fun media(item: JsonObject, key: String): MediaInfo =
        ItemTypeMapper.mediaReference(ItemTypeMapper.childObject(key, item) ?: throw PrivaViaIncompleteResponseException())

    private fun page(body: String, read: (JsonObject) -> ListItem): PrivaViaPage {
        val root: JsonElement = runCatching { ItemTypeMapper.parse(body) }.getOrElse { throw PrivaViaIncompleteResponseException() }
        if (root is JsonArray) return PrivaViaPage(root.map { read(ItemTypeMapper.asObject(it)) })
        val fields = root as? JsonObject ?: throw PrivaViaIncompleteResponseException()
        if (ItemTypeMapper.optBoolean("full_sync_required", fields) == true) return PrivaViaPage(emptyList(), requiresFullSync = true)
        val items = fields["items"] as? JsonArray ?: throw PrivaViaIncompleteResponseException()
        return PrivaViaPage(
            items.map { read(ItemTypeMapper.asObject(it)) },
            nextCursor = ItemTypeMapper.string(fields, "next_cursor"),
            nextOffset = ItemTypeMapper.intValue(fields, "next_offset"),
            serverTime = ItemTypeMapper.string(fields, "server_time"),
        )
    }
}
