package com.sysalin.tv.data.local

import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStoreFile
import app.ui.settings.DebugInput
import app.ui.settings.SubtitleLanguageSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Player settings an older version stored are migrated (the first commit's r_2 kind 3) when the store opens, before
 * the playback page reads them; each migration done is flagged so it is not done again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PlayerSettingsMigrationTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val profiles = ProfileDataStore(context)

    @Test
    fun oldValuesAreMigratedBeforeThePageReadsThem() = runBlocking {
        profiles.setActiveProfile(1)
        // Stored by an older version, whose store is closed before this one opens the file.
        val older = Job()
        PreferenceDataStoreFactory.create(scope = CoroutineScope(Dispatchers.IO + older)) {
            context.preferencesDataStoreFile(ProfileDataStoreFactory.fileName(1, PlayerSettingsDataStore.STORE_NAME))
        }.edit {
            it[stringPreferencesKey("subtitle_language")] = " Forced"
            it[stringPreferencesKey("secondary_subtitle_language")] = "DE"
            it[stringPreferencesKey("audio_languages")] = " EN "
            it[intPreferencesKey("target_buffer_size")] = 10000
        }
        older.cancelAndJoin()

        val settings = PlayerSettingsDataStore(ProfileDataStoreFactory(context), profiles)
        val page = DebugInput(settings, profiles).settings.first()
        assertEquals(SubtitleLanguageSettings("de", false), page.subtitleSettings)
        assertEquals("en", page.preferredAudioLanguage)
        val stored = PlayerSettingsDataStore.getDataStore(settings).data.first()
        assertEquals(true, stored[settings.forcedSubtitlesKey])
        assertEquals(0, stored[settings.targetBufferSizeKey])
        assertEquals(true, stored[settings.hwTuneKey])
    }
}
