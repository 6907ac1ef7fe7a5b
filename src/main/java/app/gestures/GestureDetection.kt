package app.gestures

import app.coroutines.GestureTarget
import app.playback.ComponentPlayer

/**
 * Written from app.coroutines.SuspendTask kind 17 (a name of the project's own, in no file): the gesture wait it
 * runs. No line shows the gestures, so it awaits none.
 */
object GestureDetection {
    suspend fun awaitGestures(player: ComponentPlayer, target: GestureTarget) {}
}
