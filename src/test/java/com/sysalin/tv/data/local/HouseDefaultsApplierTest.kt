/*
 * Builds a HouseDefaultsApplier over real stores in the Robolectric application and runs it three
 * times: on a fresh state, after the user picks a layout, and after the stored applied version is
 * lowered. Layout and experience mode are read back after each run to see whether defaults were
 * written.
 */
package com.sysalin.tv.data.local

import android.content.Context
import com.sysalin.tv.domain.model.ExperienceMode
import com.sysalin.tv.domain.model.HomeLayout
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The house defaults are written once per defaults version and then leave the user's choices alone. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HouseDefaultsApplierTest {

    /**
     * Every store here is built on this one context, so the applier writes where the assertions
     * read.
     */
    private val context: Context = RuntimeEnvironment.getApplication()
    private val layout = LayoutPreferenceDataStore(context)
    private val experience = ExperienceModeDataStore(context)
    private val profiles = ProfileDataStore(context)
    private val factory = ProfileDataStoreFactory(context)
    private val applier = HouseDefaultsApplier(
        context, layout, experience,
        TrailerSettingsDataStore(factory, profiles), PlayerSettingsDataStore(factory, profiles),
        TmdbSettingsDataStore(factory, profiles), StreamBadgeSettingsDataStore(factory, profiles),
    )

    /**
     * Writes applied_version straight into the applier's preferences file; commit writes
     * synchronously, so the value is stored before the next apply reads it.
     */
    private fun storedVersion(version: Int) =
        context.getSharedPreferences("rimeo_house_defaults", Context.MODE_PRIVATE).edit().putInt("applied_version", version).commit()

    @Test
    fun defaultsApplyOnceAndAnOlderVersionAppliesThemAgain() = runBlocking {
        // No version is stored yet, so this run writes the defaults: grid layout, hero section
        // off, advanced mode.
        applier.applyHouseDefaults()
        assertEquals(HomeLayout.GRID, layout.homeLayout.first())
        assertEquals(false, layout.heroSectionEnabled.first())
        assertEquals(ExperienceMode.ADVANCED, experience.experienceMode.first())

        layout.setLayout(HomeLayout.CLASSIC)
        // The version stored by the first run makes this run skip, so the user's CLASSIC stays.
        applier.applyHouseDefaults()
        assertEquals(HomeLayout.CLASSIC, layout.homeLayout.first())

        // Version 2 counts as older than the applier's current one, since the next run overwrites
        // CLASSIC with GRID again.
        storedVersion(2)
        applier.applyHouseDefaults()
        assertEquals(HomeLayout.GRID, layout.homeLayout.first())
    }
}
