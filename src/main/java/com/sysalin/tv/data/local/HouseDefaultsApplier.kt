/*
 * Writes a fixed set of home layout, experience mode, trailer, player, TMDB and stream badge
 * settings once per defaults version, and records that version in private shared preferences. The
 * setters run in order inside runCatching, so any failure is swallowed and the version is not
 * recorded, which lets the next call retry the whole set.
 */
package com.sysalin.tv.data.local

import android.content.Context
import com.sysalin.tv.domain.model.ExperienceMode
import com.sysalin.tv.domain.model.HomeLayout

class HouseDefaultsApplier(
    private val context: Context,
    private val layoutPreferenceDataStore: LayoutPreferenceDataStore,
    private val experienceModeDataStore: ExperienceModeDataStore,
    private val trailerSettingsDataStore: TrailerSettingsDataStore,
    private val playerSettingsDataStore: PlayerSettingsDataStore,
    private val tmdbSettingsDataStore: TmdbSettingsDataStore,
    private val streamBadgeSettingsDataStore: StreamBadgeSettingsDataStore
) {
    suspend fun applyHouseDefaults() {
        val prefs = context.getSharedPreferences("rimeo_house_defaults", Context.MODE_PRIVATE)
        // A stored 0 (never applied) or 2 is below 3, so the defaults are applied; 3 or higher
        // returns at once.
        if (prefs.getInt("applied_version", 0) >= HOUSE_DEFAULTS_VERSION) return

        runCatching {
            layoutPreferenceDataStore.setLayout(HomeLayout.GRID)
            layoutPreferenceDataStore.setHeroSectionEnabled(false)
            layoutPreferenceDataStore.setPosterLabelsEnabled(false)
            experienceModeDataStore.setExperienceMode(ExperienceMode.ADVANCED)
            trailerSettingsDataStore.setEnabled(false)
            playerSettingsDataStore.setPauseOverlayEnabled(false)
            tmdbSettingsDataStore.setEnabled(true)
            streamBadgeSettingsDataStore.setMultiRatingEnabled(false)
            // This is written last, so it marks success only after every setter has returned.
            prefs.edit().putInt("applied_version", HOUSE_DEFAULTS_VERSION).apply()
        }
    }

    companion object {
        private const val HOUSE_DEFAULTS_VERSION = 3
    }
}
