package app.ui.settings

import androidx.compose.runtime.staticCompositionLocalOf
import app.data.settings.PlayerPreferences

/** The player settings in force below this point; defaults when nothing provides them. */
val LocalPlayerPreferences = staticCompositionLocalOf { PlayerPreferences() }
