package display.refresh

import android.view.Display

/** ModeSwitchAction's answer when the display stays on [mode]: no better mode, or already on it. */
data class KeepModeResult(val mode: Display.Mode)
