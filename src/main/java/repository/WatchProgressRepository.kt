package repository

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import app.data.SortComparator
import com.sysalin.tv.data.local.ProfileDataStoreFactory
import com.sysalin.tv.domain.model.WatchProgress
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import org.json.JSONArray
import org.json.JSONObject
import profile.ProfileManager

/**
 * Watch progress and watched items of the active profile, kept in the profile's "watch_progress" store:
 * progress as a JSON array of entries, watched ids as a string set.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@Singleton
class WatchProgressRepository @Inject constructor(
    private val dataStoreFactory: ProfileDataStoreFactory,
    private val profileManager: ProfileManager,
) {
    private val activeData: Flow<Preferences> =
        profileManager.activeProfileId.flatMapLatest { dataStoreFactory.forProfile(it, STORE_NAME).data }

    /** Progress entries, most recently watched first. */
    fun progressFlow(): Flow<List<WatchProgress>> =
        activeData.map { prefs -> parse(prefs[progressKey]).sortedWith(SortComparator(29)) }

    fun watchedItemsFlow(): Flow<Set<String>> = activeData.map { it[watchedIdsKey] ?: emptySet() }

    /** Ids of watched items and of finished progress entries. */
    val watchedHistoryItemsFlow: Flow<Set<String>> = activeData.map { prefs ->
        (prefs[watchedIdsKey] ?: emptySet()) + parse(prefs[progressKey]).filter { it.isCompleted() }.map { it.contentId }
    }

    /** "contentId:season:episode" of each finished episode. */
    val watchedHistoryEpisodeKeysFlow: Flow<Set<String>> = progressFlow().map { list ->
        list.filter { it.season != null && it.episode != null && it.isCompleted() }
            .mapTo(LinkedHashSet()) { "${it.contentId}:${it.season}:${it.episode}" }
    }

    /** Progress entries whose content id starts with [prefix]. */
    fun observeByPrefix(prefix: String): Flow<List<WatchProgress>> =
        progressFlow().map { list -> list.filter { it.contentId.startsWith(prefix) } }

    /** Every progress entry of the active profile, most recently watched first. */
    fun observeAll(): Flow<List<WatchProgress>> = progressFlow()

    /** The same entries as [observeAll] (home's watch-progress row reads it without an id). */
    fun observe(): Flow<List<WatchProgress>> = observeAll()

    /** The most recently watched progress entry of [contentId]; null while it has none. */
    fun observe(contentId: String): Flow<WatchProgress?> =
        progressFlow().map { list -> list.firstOrNull { it.contentId == contentId } }

    /**
     * Stores [progress] in the active profile's store, in place of the entry of the same content and
     * video (each episode of a series keeps its own entry).
     */
    suspend fun saveProgress(progress: WatchProgress) = editActive { prefs ->
        val others = parse(prefs[progressKey]).filterNot { it.contentId == progress.contentId && it.videoId == progress.videoId }
        prefs[progressKey] = toJson(others + progress)
    }

    /** Drops every progress entry of [contentId], all its videos included. */
    suspend fun removeProgress(contentId: String) = editActive { prefs ->
        prefs[progressKey] = toJson(parse(prefs[progressKey]).filterNot { it.contentId == contentId })
    }

    /** Each watched id (a title's, or an episode's "id:season:episode") with its status, true (watched). */
    suspend fun fetchStatusMap(): Map<String, Boolean> = watchedItemsFlow().first().associateWith { true }

    /** Adds [id] to the watched ids, or with [watched] false takes it out. */
    suspend fun setWatched(id: String, watched: Boolean) = editActive { prefs ->
        val ids = prefs[watchedIdsKey] ?: emptySet()
        prefs[watchedIdsKey] = if (watched) ids + id else ids - id
    }

    private suspend fun editActive(block: (MutablePreferences) -> Unit) {
        dataStoreFactory.forProfile(profileManager.activeProfileId.value, STORE_NAME).edit { block(it) }
    }

    /** The JSON array [parse] reads back. */
    private fun toJson(list: List<WatchProgress>): String {
        val array = JSONArray()
        for (p in list) {
            array.put(
                JSONObject()
                    .put("contentId", p.contentId)
                    .put("contentType", p.contentType)
                    .put("name", p.name)
                    .put("poster", p.poster ?: JSONObject.NULL)
                    .put("backdrop", p.backdrop ?: JSONObject.NULL)
                    .put("logo", p.logo ?: JSONObject.NULL)
                    .put("videoId", p.videoId)
                    .put("season", p.season ?: JSONObject.NULL)
                    .put("episode", p.episode ?: JSONObject.NULL)
                    .put("episodeTitle", p.episodeTitle ?: JSONObject.NULL)
                    .put("position", p.position)
                    .put("duration", p.duration)
                    .put("lastWatched", p.lastWatched)
                    .put("progressPercent", p.progressPercent?.toDouble() ?: JSONObject.NULL)
                    .put("source", p.source)
                    .put("providerName", p.providerName ?: JSONObject.NULL)
                    .put("providerWatchId", p.providerWatchId ?: JSONObject.NULL)
                    .put("requiredWatchPercent", p.requiredWatchPercent.toDouble())
                    .put("allEpisodes", JSONArray(p.allEpisodes.toList())),
            )
        }
        return array.toString()
    }

    private fun parse(json: String?): List<WatchProgress> {
        if (json.isNullOrEmpty()) return emptyList()
        val array = JSONArray(json)
        return (0 until array.length()).map { i ->
            val o = array.getJSONObject(i)
            fun str(name: String): String? = if (o.isNull(name)) null else o.optString(name)
            fun int(name: String): Int? = if (o.isNull(name)) null else o.optInt(name)
            val episodes = o.optJSONArray("allEpisodes")
            WatchProgress(
                contentId = o.getString("contentId"),
                contentType = o.optString("contentType"),
                name = o.optString("name"),
                poster = str("poster"),
                backdrop = str("backdrop"),
                logo = str("logo"),
                videoId = o.optString("videoId"),
                season = int("season"),
                episode = int("episode"),
                episodeTitle = str("episodeTitle"),
                position = o.optLong("position"),
                duration = o.optLong("duration"),
                lastWatched = o.optLong("lastWatched"),
                progressPercent = if (o.isNull("progressPercent")) null else o.optDouble("progressPercent").toFloat(),
                source = o.optString("source", "local"),
                providerName = str("providerName"),
                providerWatchId = str("providerWatchId"),
                requiredWatchPercent = o.optDouble("requiredWatchPercent", 0.9).toFloat(),
                allEpisodes = if (episodes == null) emptySet() else (0 until episodes.length()).mapTo(LinkedHashSet()) { episodes.getInt(it) },
            )
        }
    }

    /**
     * The push of one entry to the sync server and the retry of failed pushes, as the first commit's
     * watchProgressRepo_pushProgress (app/ui/CoroutineTasks.kt) calls them, written from that call: no line shows a
     * progress sync server, so a push has nowhere to go and succeeds, and nothing is left to retry.
     */
    val progressSync = ProgressSync()

    @Suppress("UNUSED_PARAMETER")
    fun schedulePendingSync(profileId: Int) = Unit

    class ProgressSync {
        @Suppress("UNUSED_PARAMETER", "RedundantSuspendModifier")
        suspend fun pushProgress(videoId: String, progress: WatchProgress, profileId: Int): Result<Unit> = Result.success(Unit)
    }

    companion object {
        const val STORE_NAME = "watch_progress"
        private val progressKey = stringPreferencesKey("progress_entries")
        private val watchedIdsKey = stringSetPreferencesKey("watched_ids")
    }
}

/** Whether the item is watched, under its own id or its IMDb id. */
fun WatchProgressRepository.observeWatched(id: String, imdbId: String?): Flow<Boolean> =
    watchedItemsFlow().map { ids -> id in ids || (imdbId != null && imdbId in ids) }
