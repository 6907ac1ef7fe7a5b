/*
 * Switches the active profile in ProfileDataStore and reads TmdbSettingsDataStore.settings after
 * each switch. Every first() must reflect the profile active at that moment, not a value from the
 * profile read before it.
 */
package com.sysalin.tv.data.local

import android.content.Context
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A profile's settings store is read afresh when the active profile changes (PreferenceFlowLambda). */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ProfileSettingsFlowTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val profiles = ProfileDataStore(context)
    private val tmdb = TmdbSettingsDataStore(ProfileDataStoreFactory(context), profiles)

    @Test
    fun eachProfileReadsItsOwnSettings() = runBlocking {
        profiles.setActiveProfile(1)
        // Only profile 1 is written; profile 2 has no stored value, so it reads false.
        tmdb.setEnabled(true)
        assertEquals(true, tmdb.settings.first().enabled)
        profiles.setActiveProfile(2)
        assertEquals(false, tmdb.settings.first().enabled)
        // Switching back shows that profile 1's write outlived the read of profile 2.
        profiles.setActiveProfile(1)
        assertEquals(true, tmdb.settings.first().enabled)
    }
}
