package com.sysalin.tv

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.KeyEvent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.platform.app.InstrumentationRegistry
import com.sun.net.httpserver.HttpServer
import com.sysalin.tv.data.local.ProfileDataStore
import java.net.InetSocketAddress
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start as a television hosts it (the screen runner's path): out of touch mode, with window focus, keys passing
 * the view root. D-pad keys move between the profile cards and CENTER runs the focused card's select, which stores
 * the profile as the picked one; signed out, the start stays on the selection (the startup shell needs a signed-in
 * account for the graph). Signed in, the grid home starts with its first card focused, and the add-ons page with its list focused. A sysalin:// link from another
 * app opens the app.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class HostKeysFromStartTest {

    @Test
    fun dpadKeysMoveBetweenTheProfileCardsAndCenterPicksTheFocusedOne() {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().windowFocusChanged(true).get()
        val root = activity.window.decorView
        fun focused() = semanticsNodes(activity).singleOrNull { it.config.getOrNull(SemanticsProperties.Focused) == true }
        fun press(code: Int) = pressDrawn(root, code, 5)
        settleDrawn(root)
        assertTrue(focused()!!.shows("Profile 1"))
        press(KeyEvent.KEYCODE_DPAD_RIGHT)
        assertFalse(focused()!!.shows("Profile 1"))
        press(KeyEvent.KEYCODE_DPAD_LEFT)
        assertTrue(focused()!!.shows("Profile 1"))

        val store = ProfileDataStore(activity)
        fun picked() = runBlocking { store.dataStore.data.first()[store.flagKey] == true }
        assertFalse(picked())
        press(KeyEvent.KEYCODE_DPAD_CENTER)
        awaitUntil { picked() }
        assertTrue(shows(activity, "Profile 1"))
        assertNull(activity.navController)
    }

    @Test
    fun signedInTheGridHomeAndTheAddonsPageStartWithTheirFirstItemFocused() {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            serve("/a/manifest.json", """{"id":"org.a","name":"A","version":"1","types":["movie"],"resources":["catalog"],
                "catalogs":[{"type":"movie","id":"top","name":"Top"}]}""")
            serve("/a/catalog/movie/top.json", """{"metas":[{"id":"tt1","type":"movie","name":"One"},{"id":"tt2","type":"movie","name":"Two"}]}""")
            start()
        }
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().windowFocusChanged(true).get()
        try {
            signIn(activity)
            runBlocking { activity.addonRepository.install("http://127.0.0.1:${server.address.port}/a/manifest.json") }
            awaitRoute(activity) { it == "home" }
            settleDrawn(activity.window.decorView, 30)
            val focused = semanticsNodes(activity).single { it.config.getOrNull(SemanticsProperties.Focused) == true }
            assertEquals(listOf("One"), focused.config.getOrNull(SemanticsProperties.ContentDescription))
            activity.navController!!.navigate("addon_manager")
            settleDrawn(activity.window.decorView, 30)
            val inList = semanticsNodes(activity).single { it.config.getOrNull(SemanticsProperties.Focused) == true }
            assertTrue(inList.shows("Reload add-on manifests and catalogs"))
        } finally {
            signOut(activity)
            server.stop(0)
        }
    }

    @Test
    fun aSysalinLinkResolvesToTheMainActivity() {
        val context = RuntimeEnvironment.getApplication()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("sysalin://meta/movie/tt1")).addCategory(Intent.CATEGORY_BROWSABLE)
        val found = context.packageManager.resolveActivity(link, PackageManager.MATCH_DEFAULT_ONLY)
        assertEquals(MainActivity::class.java.name, found?.activityInfo?.name)
    }
}
