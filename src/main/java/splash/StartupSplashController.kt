package splash

import androidx.compose.runtime.mutableStateOf

/**
 * Whether the startup splash has finished. It is read during composition, so finishing it
 * recomposes the screens it covers and lets the splash fade out; once finished it stays so.
 */
class StartupSplashController {
    private val finished = mutableStateOf(false)

    fun isFinished(): Boolean = finished.value

    fun finish() {
        finished.value = true
    }
}
