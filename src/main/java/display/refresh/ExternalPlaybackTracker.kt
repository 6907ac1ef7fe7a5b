package display.refresh

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import app.catalog.CatalogFilter
import app.catalog.CatalogRequest
import app.catalog.CatalogResolved
import app.cloud.CloudPlaybackSessionStore
import app.player.launchExternalPlayer
import channels.ChannelsRepository
import com.sysalin.tv.domain.model.ChannelLineup
import com.sysalin.tv.data.local.PlayerSettingsDataStore
import dagger.hilt.android.qualifiers.ApplicationContext
import io.sentry.config.resultCodeName
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import meta.MetaRepository

/**
 * Follows playback in an external player: the player is started through MainActivity's
 * [resultLauncher], so its result comes back to [handleActivityResult]. A session that was pending
 * when the process died is read back from [prefs] in MainActivity.onStart. The first commit's [ChannelLoader] names
 * this class too, for an account's [load] and [refresh] and its [metaRepository].
 */
@Singleton
class ExternalPlaybackTracker @Inject constructor(
    @ApplicationContext val context: Context,
    /** Read for the stored auto-next setting (settings AutoNextTask). */
    val settingsStore: PlayerSettingsDataStore,
    /** Keeps the request each cloud session plays (settings AutoNextTask). */
    val sessionStore: CloudPlaybackSessionStore,
    /** Each account's load state, which [ChannelLoader] waits on. */
    val metaRepository: MetaRepository,
    /** The channel lineup that [load] and [refresh] fetch for an account. */
    val channelsRepository: ChannelsRepository,
) {
    /** Runs on the main thread, where MainActivity reads and writes the tracker's fields. */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    var resultLauncher: ActivityResultLauncher<Intent>? = null

    /** Non-null while the external player covers the app. */
    var pendingSession: ExternalPlaybackSession? = null
    var launchInfo: ExternalLaunchInfo? = null

    /** Null when no value was ever stored, as told by "autoNextEnabledPresent". */
    var autoNextEnabled: Boolean? = null
    var cloudSessionToken: String? = null

    var restoreJob: Job? = null
    var overlayJob: Job? = null
    var loaderShowing = false
    var overlayDismissedByUser = false
    var suppressLateResume = false

    var launchedAt = 0L
    var awaitingReturn = false
    var autoNextStartedAt = 0L
    var autoNextActive = false

    /** The auto-next loader; null while none is showing. */
    val autoNextOverlayState = MutableStateFlow<AutoNextPrompt?>(null)
    val autoNextOverlay: StateFlow<AutoNextPrompt?> = autoNextOverlayState.asStateFlow()

    fun prefs(): SharedPreferences =
        context.getSharedPreferences("external_playback", Context.MODE_PRIVATE)

    /** The session stored in prefs, or null when none is pending. */
    fun restorePendingSession(): ExternalPlaybackSession? {
        val prefs = prefs()
        val sessionKey = prefs.getString("pendingSessionKey", null) ?: return null
        return ExternalPlaybackSession(sessionKey, prefs.getLong("pendingSessionLaunchedAt", 0L))
    }

    fun readLaunchInfo(): ExternalLaunchInfo? {
        val prefs = prefs()
        val url = prefs.getString("launchUrl", null) ?: return null
        return ExternalLaunchInfo(url, prefs.getString("launchTitle", null))
    }

    /** Holds [session] in memory again and waits for the external player to return. */
    fun resumeSession(session: ExternalPlaybackSession) {
        pendingSession = session
        launchedAt = session.launchedAt
        awaitingReturn = true
    }

    suspend fun watchRestoredSession() {
        // What is watched for a session read back from prefs can't be told from its one caller, MainActivity.onStart.
    }

    /**
     * Resolves [file] of [request]'s item for playback. No file of the code holds a cloud service
     * that resolves one, so nothing is resolved.
     */
    suspend fun resolveNextFile(request: CatalogRequest, file: CatalogFilter): CatalogResolved? = null

    /**
     * Offers [url] to the external players as the session [sessionKey], kept in prefs as
     * [restorePendingSession] and [readLaunchInfo] read it back; false when it could not be started.
     */
    fun startPlayback(
        params: FlowParams,
        url: String,
        title: String,
        headers: Map<String, String>?,
        autoNext: Boolean,
        sessionKey: String,
        context: Context,
        startPosition: Long = 0L,
    ): Boolean {
        try {
            launchExternalPlayer(context, url, title, headers ?: emptyMap(), false, startPosition)
        } catch (e: Exception) {
            Log.d("ExtAutoNext", "external player not started for ${params.videoId}", e)
            return false
        }
        val session = ExternalPlaybackSession(sessionKey, System.currentTimeMillis())
        resumeSession(session)
        launchInfo = ExternalLaunchInfo(url, title)
        prefs().edit()
            .putString("pendingSessionKey", sessionKey)
            .putLong("pendingSessionLaunchedAt", session.launchedAt)
            .putString("launchUrl", url)
            .putString("launchTitle", title)
            .apply()
        return true
    }

    /**
     * The player's hand-off of its stream (app.ui.ResolveStreamAction kind 2, written from its call): the [prefetched]
     * subtitles reach no extra of the intent launchExternalPlayer builds, so this is [startPlayback] from
     * [startPosition], with auto-next while episodes follow the one played in [options].
     */
    fun launch(
        params: FlowParams, url: String, title: String, headers: Map<*, *>, startPosition: Long,
        @Suppress("UNUSED_PARAMETER") prefetched: List<*>?, options: List<*>?, sessionKey: String, context: Context,
    ): Boolean = startPlayback(
        params, url, title, headers.entries.associate { "${it.key}" to "${it.value}" }, (options?.size ?: 0) > 1, sessionKey, context, startPosition,
    )

    /** The external player has returned, so the pending session ends, in memory and in prefs. */
    fun handleActivityResult(resultCode: Int, data: Intent?) {
        Log.d(
            "ExtAutoNext",
            "external player returned result=${resultCodeName(resultCode)} session=${pendingSession?.sessionKey}",
        )
        pendingSession = null
        awaitingReturn = false
        prefs().edit()
            .remove("pendingSessionKey")
            .remove("pendingSessionLaunchedAt")
            .apply()
    }

    /** Loads the channel lineup of [params]'s account (its cache first); a loaded one marks the account loaded. */
    suspend fun load(params: AccountViewModel): Result<ChannelLineup> = channelsRepository.loadLineup(false)
        .onSuccess { metaRepository.mark(params.token, params.accountId, MetaRepository.LOADED) }

    /** Fetches the channel lineup of [params]'s account again; a fetched one marks the account refreshed. */
    suspend fun refresh(params: AccountViewModel): Result<ChannelLineup> = channelsRepository.loadLineup(true)
        .onSuccess { metaRepository.mark(params.token, params.accountId, MetaRepository.REFRESHED) }
}
