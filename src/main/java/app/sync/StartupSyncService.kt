package app.sync

import android.content.Context
import android.util.Log
import app.auth.AuthManager
import app.privavia.LibraryOrder
import app.privavia.LibraryOrderStore
import app.privavia.PlaybackSync
import app.privavia.PrivaViaApiClient
import app.privavia.PrivaViaCredentialStore
import app.privavia.PrivaViaHttpVerb
import app.privavia.PrivaViaMediaType
import app.privavia.PrivaViaSyncParser
import app.privavia.PrivaViaSyncer
import app.privavia.SyncRepository
import app.privavia.WatchHistory
import app.privavia.AppUtils.Companion.toWatchItem
import app.search.CatalogRefreshCoroutine
import com.sysalin.tv.domain.model.ServerConfiguration
import com.sysalin.tv.domain.model.WatchProgress
import dagger.hilt.android.qualifiers.ApplicationContext
import io.github.jan.supabase.postgrest.result.PostgrestResult
import javax.inject.Inject
import javax.inject.Singleton
import json.ItemTypeMapper
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.flow.first
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import profile.ProfileManager
import progress.ExternalIds
import progress.ProgressAction
import repository.WatchProgressRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The sync that runs while the app is in the foreground. MainActivity.onStart starts it unless one
 * is active and onStop cancels it; an account switch stops it before the local reset and restarts
 * it once the account's profiles are synced.
 */
@Singleton
class StartupSyncService @Inject constructor(
    private val privaVia: PrivaViaApiClient,
    private val privaViaAuth: PrivaViaCredentialStore,
    private val library: LibraryOrderStore,
    private val watchedSync: PrivaViaSyncer,
    private val playbackSync: PlaybackSync,
    private val watchProgress: WatchProgressRepository,
    private val backend: ContentProgress,
    private val authManager: AuthManager,
    private val profiles: ProfileManager,
    private val server: ServerConfiguration,
    @ApplicationContext context: Context,
) {
    /**
     * Per profile: the backend's delta cursor and the last times saved progress went out to each service. They describe
     * the signed-in account's local data, so they are reset with it ([resetMarks]).
     */
    private val marks = context.getSharedPreferences("startup_sync", Context.MODE_PRIVATE)

    /** SupervisorJob keeps a failed sync from cancelling the scope, so the next start still runs. */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @Volatile
    var syncJob: Job? = null

    private val finishedAt = MutableStateFlow<Long?>(null)

    /** Worked out from its name (home collects it): epoch ms at which the last startup sync finished; null before the first. */
    val events: StateFlow<Long?> = finishedAt.asStateFlow()

    /**
     * Syncs watch progress with PrivaVia when the profile is connected to it, then with the app's backend when an
     * account is signed in; a failed side is logged and the other still runs.
     */
    suspend fun runStartupSync() {
        for ((name, step) in listOf("PrivaVia" to ::syncPrivaVia, "backend" to ::syncBackend)) {
            try {
                step()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Log.w("StartupSync", "$name sync failed", e)
            }
        }
        finishedAt.value = System.currentTimeMillis()
    }

    /**
     * Pulls PrivaVia's watched movies and episodes into the watched marks (an episode as "id:season:episode"; after
     * the first pull, the journal's watches and unwatches since then),
     * and its playback progress, except that of dropped shows and seasons, where the stored entry is older;
     * and keeps what it pulled as the library's stored order (LibraryOrderStore); then pushes the progress the player
     * saved since the last push: a finished title as watched (PrivaViaSyncer) with its paused playback there removed
     * (PlaybackSync), any other as playback (POST /sync/playback: no file names the push path; the body is the first
     * commit's PrivaViaMutationTarget.toRequestBody).
     */
    private suspend fun syncPrivaVia() {
        val auth = privaViaAuth.publicState.value
        if (!auth.isConnected) return
        val repository = SyncRepository(privaVia, auth.scope)
        val dropped = repository.getDroppedItems().mapNotNull { it.dropped }
        // After the first pull, only the journal's changes since the last one; a journal that asks for a full sync
        // (its 409) gets the whole watched list again.
        val sinceKey = "privavia_since_${auth.scope.profileId}"
        val lastPull = marks.getString(sinceKey, null)
        val journal = lastPull?.let { repository.fetchPaged("/sync/journal", mapOf("since" to it), PrivaViaSyncParser::journalItems) }
        if (journal == null || journal.requiresFullSync) {
            val serverTime = repository.getLastActivities().serverTime
            for (record in repository.getWatchedMovies().mapNotNull { it.watched }) {
                watchProgress.setWatched(videoId(record.media.ids.primaryId(), record.season, record.episode), true)
            }
            marks.edit().putString(sinceKey, serverTime).apply()
        } else {
            for (change in journal.items.mapNotNull { it.journal }) {
                watchProgress.setWatched(videoId(change.ids.primaryId(), change.season, change.episode), !change.removed)
            }
            journal.serverTime?.let { marks.edit().putString(sinceKey, it).apply() }
        }
        val local = watchProgress.progressFlow().first()
        val pulled = repository.getPlaybackItems()
        library.saveOrder(LibraryOrder(System.currentTimeMillis(), droppedRecords = dropped, playbackRecords = pulled))
        for (playback in pulled) {
            if (dropped.any { it.ids.sharesIdWith(playback.media.ids) && (it.season == null || it.season == playback.season) }) continue
            val id = playback.media.ids.primaryId()
            val videoId = videoId(id, playback.season, playback.episode)
            val at = ItemTypeMapper.parseTimestamp(playback.updatedAt)
            if (local.any { it.contentId == id && it.videoId == videoId && it.lastWatched >= at }) continue
            val durationMs = (playback.runtimeMinutes ?: playback.media.runtimeMinutes)?.let { it * 60_000L } ?: 0L
            watchProgress.saveProgress(
                WatchProgress(
                    contentId = id,
                    contentType = if (playback.type == PrivaViaMediaType.MOVIE) "movie" else "series",
                    name = playback.media.title ?: id,
                    poster = playback.media.poster,
                    videoId = videoId,
                    season = playback.season,
                    episode = playback.episode,
                    episodeTitle = playback.episodeTitle,
                    position = (durationMs * playback.progress / 100f).toLong(),
                    duration = durationMs,
                    lastWatched = at,
                    progressPercent = playback.progress,
                    source = "privavia",
                ),
            )
        }
        val key = "privavia_pushed_${auth.scope.profileId}"
        val since = marks.getLong(key, 0L)
        val saved = local.filter { it.source == "local" && it.lastWatched > since }
        val (finished, paused) = saved.partition { it.isCompleted() }
        for (entry in paused) {
            // The first commit's body for a progress of a movie or an episode (PrivaViaMutationTarget.toRequestBody).
            val target = WatchHistory(emptyList()).toWatchItem(actionOf(entry))?.takeIf { it.type != PrivaViaMediaType.SHOW } ?: continue
            val body = target.toRequestBody(entry.progressPercentage * 100.0)
            privaVia.request(PrivaViaHttpVerb.POST, "/sync/playback", emptyMap(), body.toString(), auth.scope, emptySet())
        }
        if (finished.isNotEmpty()) {
            watchedSync.syncItems(auth.scope, finished.mapIndexed { index, entry -> SyncItem(actionOf(entry), index) }, false)
            for (entry in finished) playbackSync.syncPlaybackItems(auth.scope, entry.contentId, entry.season, entry.episode)
        }
        saved.maxOfOrNull { it.lastWatched }?.let { marks.edit().putLong(key, it).apply() }
    }

    /**
     * For the signed-in account's active profile: pulls the watch-progress changes since the stored delta cursor
     * (sync_pull_watch_progress; the cursor comes from sync_get_watch_progress_delta_cursor, asked first so no
     * change made during the pull is skipped) into the store where the stored entry is older, then pushes the
     * progress saved here since the last push (sync_push_watch_progress).
     */
    private suspend fun syncBackend() {
        // The backend's REST calls need its publishable key, which only a custom server names in this build.
        if (server.publishableKey.isBlank()) return
        // A new process's session loads from storage after the start: the sync waits for it.
        authManager.auth.awaitInitialization()
        authManager.auth.currentUserOrNull() ?: return
        val profileId = profiles.activeProfileId.value
        val cursorKey = "backend_cursor_$profileId"
        val cursor = RpcCallLambda(backend.deltaSource, JsonObject(mapOf("p_profile_id" to JsonPrimitive(profileId))), 0).invoke() as Long
        val pulled = PullDeltaLambda(backend, profileId).invoke(marks.getLong(cursorKey, 0L), 1_000) as PostgrestResult
        val rows = ItemTypeMapper.parse(pulled.data) as? JsonArray ?: JsonArray(emptyList())
        val local = watchProgress.progressFlow().first()
        for (row in rows.map(ItemTypeMapper::asObject)) {
            val id = ItemTypeMapper.stringValue(row, "content_id") ?: continue
            val videoId = ItemTypeMapper.stringValue(row, "video_id") ?: id
            val at = ItemTypeMapper.longValue(row, "last_watched") ?: 0L
            if (local.any { it.contentId == id && it.videoId == videoId && it.lastWatched >= at }) continue
            watchProgress.saveProgress(
                WatchProgress(
                    contentId = id,
                    contentType = ItemTypeMapper.stringValue(row, "content_type") ?: "movie",
                    name = ItemTypeMapper.stringValue(row, "name", "title") ?: id,
                    poster = ItemTypeMapper.stringValue(row, "poster"),
                    videoId = videoId,
                    season = ItemTypeMapper.intValue(row, "season"),
                    episode = ItemTypeMapper.intValue(row, "episode"),
                    position = ItemTypeMapper.longValue(row, "position") ?: 0L,
                    duration = ItemTypeMapper.longValue(row, "duration") ?: 0L,
                    lastWatched = at,
                    source = "backend",
                ),
            )
        }
        marks.edit().putLong(cursorKey, cursor).apply()
        val pushedKey = "backend_pushed_$profileId"
        val saved = local.filter { it.source == "local" && it.lastWatched > marks.getLong(pushedKey, 0L) }
        if (saved.isEmpty()) return
        val entries = saved.map { entry ->
            buildJsonObject {
                put("content_id", entry.contentId)
                put("content_type", entry.contentType)
                put("video_id", entry.videoId)
                put("name", entry.name)
                put("season", entry.season)
                put("episode", entry.episode)
                put("position", entry.position)
                put("duration", entry.duration)
                put("last_watched", entry.lastWatched)
            }
        }
        CatalogRefreshCoroutine(1, null, null, null, backend.deltaSource, profileId, entries).run()
        marks.edit().putLong(pushedKey, saved.maxOf { it.lastWatched }).apply()
    }

    private fun actionOf(entry: WatchProgress): ProgressAction {
        val episode = if (entry.season != null && entry.episode != null) ProgressAction.Episode(entry.season, entry.episode) else null
        return ProgressAction(idsOf(entry.contentId), category = ProgressAction.Category(entry.contentType), title = entry.name, localId = entry.contentId, episode = episode)
    }

    private fun videoId(id: String, season: Int?, episode: Int?) = if (season != null && episode != null) "$id:$season:$episode" else id

    /** The ids of a content id of this app: an IMDb id, or "tmdb:", "tvdb:", "trakt:", "privavia:" and the id. */
    private fun idsOf(contentId: String): ExternalIds {
        val (kind, value) = contentId.split(':', limit = 2).let { if (it.size == 2) it[0] to it[1] else "imdb" to contentId }
        return ExternalIds(
            imdb = value.takeIf { kind == "imdb" },
            tmdb = value.toLongOrNull().takeIf { kind == "tmdb" },
            tvdb = value.takeIf { kind == "tvdb" },
            trakt = value.toLongOrNull().takeIf { kind == "trakt" },
            slug = value.takeIf { kind == "privavia" },
        )
    }

    fun resetMarks() = marks.edit().clear().apply()

    fun stop() {
        syncJob?.cancel()
        syncJob = null
    }

    fun restart() {
        stop()
        syncJob = scope.launch { runStartupSync() }
    }
}
