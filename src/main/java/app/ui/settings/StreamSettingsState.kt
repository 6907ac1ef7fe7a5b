package app.ui.settings

import app.settings.StreamDisplaySettings

/** The home layout page's streams section (SettingsComposeLambda mode 2): how stream cards are drawn. */
data class StreamSettingsState(val settings: StreamDisplaySettings = StreamDisplaySettings())
