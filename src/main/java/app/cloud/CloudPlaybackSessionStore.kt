package app.cloud

import android.content.Context
import android.content.SharedPreferences
import app.catalog.CatalogRequest
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Playback sessions of cloud library items.
 * The player session (app.player.StreamPlayerViewModel) is handed it. [prefs] and [keyFor] were worked out from
 * their one caller (app.tmdb.SortComparator kind 25, which orders session ids by the time stored for each, a
 * missing one reading 0): the store's own preferences file, named after the store, each session's time under
 * its id. Nothing in the code writes a time yet.
 */
@Singleton
class CloudPlaybackSessionStore @Inject constructor(@ApplicationContext context: Context) {
    val prefs: SharedPreferences = context.getSharedPreferences("cloud_playback_sessions", Context.MODE_PRIVATE)

    /** Keeps [request] as the one session [sessionId] plays (settings AutoNextTask), beside the session's time. */
    fun save(sessionId: String, request: CatalogRequest) {
        prefs.edit().putString("request:" + keyFor(sessionId), request.item.id + ":" + request.fileKey).apply()
    }

    companion object {
        fun keyFor(sessionId: String?): String = sessionId.toString()
    }
}
