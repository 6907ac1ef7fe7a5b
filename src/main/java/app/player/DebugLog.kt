package app.player

import android.util.Log

/** The player session's debug log: one line per event, with its details. */
object DebugLog {
    fun logEvent(session: PlayerViewModel, event: String, details: String) {
        Log.d("PlayerSession", "$event $details")
    }
}
