package app.player

import com.sysalin.tv.data.local.AutoplaySettings

/** The player's settings as the player settings store gives them (PlayerSettingsDataStore.playerSettingsFlow). */
typealias PlaybackSettings = AutoplaySettings
