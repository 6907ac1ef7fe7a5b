package app.player

import androidx.media3.ui.PlayerView
import kotlinx.coroutines.CoroutineScope

// Names in no file, written from the player kinds of androidx.lifecycle.r_2 alone (kind 9 applies a colour
// theme, kind 10 starts a session's initial playback). No caller builds those kinds yet.

/** [ColorTheme] names no theme, so there is none to apply. */
object DiagnosticsRenderer {
    fun applyTheme(view: PlayerView, theme: ColorTheme) {
    }
}

/** The session's info line, in its debug log. */
object PlayerLogger {
    fun logInfo(session: PlayerViewModel, message: String) {
        DebugLog.logEvent(session, "info", message)
    }
}

object PlayerSessionUtils {
    /** Starts the session's player: the stream and its headers are the session's own ([PlayerViewModel.startExoPlayback]), which resumes unless told to start from the beginning. */
    fun preparePlayer(session: PlayerViewModel, url: String?, headers: Map<String, String>, resume: Boolean) {
        session.startExoPlayback()
    }
}

/** A suspend body launched at a session's start with its content id and type (kind 2); no line shows its work. */
class PlayerSuspendLambda(
    val session: PlayerViewModel,
    val contentId: String,
    val contentType: String?,
    val extra: Any?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    }
}
