package app.theme

import androidx.compose.runtime.staticCompositionLocalOf

/** The UI options in force on a screen; stream cards draw a focus border when there are several. */
class UiConfig(val options: List<String> = emptyList())

val LocalUiConfig = staticCompositionLocalOf { UiConfig() }
