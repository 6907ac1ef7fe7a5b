/*
 * Builds MainActivity directly with Robolectric, without the signed-in start helper, and checks
 * its start-up behaviour. The tests cover the first Compose root and readiness, how launch and new
 * intents fill deepLinkFlow and streamIntentFlow, how an armed BACK is consumed, and how a pending
 * session-expired notice becomes a toast. Tests that need frames or toasts idle the main looper,
 * where the activity's posted work runs.
 */
package com.sysalin.tv

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.KeyEvent
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import com.richflix.tv.R
import com.sysalin.tv.data.local.AuthSessionNoticeStore
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The start: the app's own MainActivity under SysalinApplication, injected by Hilt. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class MainActivityTest {

    @Test
    fun theFirstScreenComposesAndALaunchLinkIsPublished() {
        // The link is padded with spaces; the assertion below expects deepLinkFlow to hold it
        // trimmed.
        val launch = Intent(Intent.ACTION_VIEW, Uri.parse(" sysalin://detail/movie/tt1 "))
        val activity = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
        // Idling the main looper runs posted work, so the Compose root and activityReady are in
        // place before the checks.
        shadowOf(Looper.getMainLooper()).idle()

        val root = composeRoots(activity.window.decorView).firstOrNull()
        assertNotNull(root)
        assertNotNull(root!!.semanticsOwner.rootSemanticsNode)
        assertTrue(activity.activityReady)
        assertEquals("sysalin://detail/movie/tt1", activity.deepLinkFlow.value)
        // Signed out, the start shows the profile selection and no navigation graph.
        assertNull(activity.navController)
    }

    @Test
    fun newIntentsUpdateTheLinkAndOnlyStreamLaunchesReachTheStreamFlow() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        // Data without a launchMode extra updates the link only; streamIntentFlow stays null.
        controller.newIntent(Intent().setData(Uri.parse("sysalin://movie/tt2")).putExtra("contentId", "tt2"))
        assertEquals("sysalin://movie/tt2", activity.deepLinkFlow.value)
        assertNull(activity.streamIntentFlow.value)

        // Blank data keeps the previous link.
        val stream = Intent().setData(Uri.parse(" ")).putExtra("contentId", "tt3").putExtra("launchMode", "stream")
        // Data of a single space is blank, so deepLinkFlow keeps the tt2 link, while the
        // launchMode stream extra publishes the intent to streamIntentFlow.
        controller.newIntent(stream)
        assertEquals("sysalin://movie/tt2", activity.deepLinkFlow.value)
        // Intent does not override equals, so this passes only if the flow holds this same Intent
        // object.
        assertEquals(stream, activity.streamIntentFlow.value)
    }

    @Test
    fun anArmedBackIsSwallowedDownAndUpThenDisarmed() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.backPressArmed.value = true
        // With the flag set, both the DOWN and the UP of BACK return true; the flag survives DOWN
        // and is cleared only on UP, so one full press disarms it.
        assertTrue(activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)))
        assertTrue(activity.backPressArmed.value)
        assertTrue(activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)))
        assertEquals(false, activity.backPressArmed.value)
    }

    @Test
    fun aSessionThatExpiredIsToldOnceWhenTheAppComesBack() {
        // The cast lets the test edit the notice store's preferences directly by key name.
        @Suppress("UNCHECKED_CAST")
        val store = AuthSessionNoticeStore.getAuthSessionNoticeStore(RuntimeEnvironment.getApplication()) as DataStore<Preferences>
        // Setting notice_pending before the activity is built means the start finds a pending
        // notice.
        runBlocking { store.edit { it[booleanPreferencesKey("notice_pending")] = true } }

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The store is read and written off the main thread; frames and toasts run on it.
        var waited = 0
        // Polls up to 200 rounds, each advancing the main looper by 20 ms and sleeping 10 ms of
        // real time so off-thread store work can finish; that gives roughly 2 seconds of real
        // waiting before the assertion runs.
        while (ShadowToast.getLatestToast() == null && waited++ < 200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
        assertEquals(activity.getString(R.string.auth_session_expired_notice), ShadowToast.getTextOfLatestToast())
        // Suspends until primary_notice reads false, then checks that notice_pending was cleared
        // as well.
        val prefs = runBlocking { store.data.first { it[booleanPreferencesKey("primary_notice")] == false } }
        // The !! fails the test if the key was removed rather than set to false.
        assertFalse(prefs[booleanPreferencesKey("notice_pending")]!!)
    }
}
