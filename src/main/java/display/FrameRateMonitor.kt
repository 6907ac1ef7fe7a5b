/*
 * Logs the default display's current mode from a singleton that holds the application context;
 * each call reads the mode again, and nothing is kept between calls.
 */
package display

import android.content.Context
import android.hardware.display.DisplayManager
import android.util.Log
import android.view.Display
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FrameRateMonitor @Inject constructor(
    @ApplicationContext private val context: Context,
) {
    /** Logs the default display's current mode: its size and refresh rate. */
    fun reportCurrentFrameRate() {
        // When the display service or the default display is missing, the call returns quietly
        // with nothing logged.
        val displayManager = context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager? ?: return
        val display = displayManager.getDisplay(Display.DEFAULT_DISPLAY) ?: return
        val mode = display.mode
        Log.d(
            "FrameRateMonitor",
            "Display mode ${mode.modeId}: ${mode.physicalWidth}x${mode.physicalHeight} @ ${mode.refreshRate}Hz",
        )
    }
}
