package app.player

import com.sysalin.tv.data.local.AutoplaySettings

/** The player's settings as the player settings store gives them (PlayerSettingsDataStore.playerSettingsFlow). */
typealias PlaybackSettings = AutoplaySettings

/** Whether skipping intro, recap and credit segments can run: the skip segments come with the title (SkipIntroRepository), so always. */
val PlaybackSettings.segmentSkipAvailable: Boolean get() = true
