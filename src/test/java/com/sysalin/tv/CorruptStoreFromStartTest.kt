package com.sysalin.tv

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import com.sysalin.tv.data.local.AuthSessionNoticeStore
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** A corrupt notice store file is replaced by empty preferences when the start reads it, so the app starts with no notice. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class CorruptStoreFromStartTest {

    @Test
    fun aCorruptNoticeStoreIsReplacedByEmptyPreferences() {
        val app = RuntimeEnvironment.getApplication()
        val file = File(app.filesDir, "datastore/auth_session_notice_store.preferences_pb")
        file.parentFile!!.mkdirs()
        // Field 1 with wire type 7, which no protobuf message has.
        val corrupt = byteArrayOf(0x0F, 0x01)
        file.writeBytes(corrupt)

        Robolectric.buildActivity(MainActivity::class.java).setup()
        // The resumed activity's notice check reads the store; the corruption handler writes the empty preferences back.
        awaitUntil { !file.readBytes().contentEquals(corrupt) }
        assertEquals(0L, file.length())
        @Suppress("UNCHECKED_CAST")
        val store = AuthSessionNoticeStore.getAuthSessionNoticeStore(app) as DataStore<Preferences>
        assertNull(runBlocking { store.data.first() }[booleanPreferencesKey("notice_pending")])
        assertNull(ShadowToast.getLatestToast())
    }
}
