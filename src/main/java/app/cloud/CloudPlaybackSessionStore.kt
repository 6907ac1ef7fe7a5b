package app.cloud

import android.content.Context
import android.content.SharedPreferences
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Playback sessions of cloud library items.
 * The player session (app.player.StreamPlayerViewModel) is handed it. [prefs] and [keyFor] were worked out from
 * their one caller (app.tmdb.SortComparator kind 25, which orders session ids by the time stored for each, a
 * missing one reading 0): the store's own preferences file, named after the store, each session's time under
 * its id. Nothing in the code writes one yet.
 */
@Singleton
class CloudPlaybackSessionStore @Inject constructor(@ApplicationContext context: Context) {
    val prefs: SharedPreferences = context.getSharedPreferences("cloud_playback_sessions", Context.MODE_PRIVATE)

    companion object {
        fun keyFor(sessionId: String?): String = sessionId.toString()
    }
}
