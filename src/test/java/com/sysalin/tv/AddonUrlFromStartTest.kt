package com.sysalin.tv

import android.view.InputDevice
import android.view.KeyEvent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import com.richflix.tv.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowInputDevice
import org.robolectric.shadows.ShadowInputEvent
import org.robolectric.util.ReflectionHelpers

/**
 * Settings → Add-ons: a typed malformed URL shows the install's error and installs nothing; a typed manifest URL of an
 * addon on this machine lists it, and its catalog shows on home, its first poster focused. The phone (QR) popup opens and closes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class AddonUrlFromStartTest : ServedStart() {

    init {
        server.serve("/a/manifest.json", """{"id":"org.a","name":"Served A","version":"1","resources":["catalog"],"catalogs":[{"type":"movie","id":"top","name":"Top"}]}""")
        server.serve("/a/catalog/movie/top.json", """{"metas":[{"id":"tt1","type":"movie","name":"One"}]}""")
    }

    /** Opens the URL field, types [url] into it and presses its install button with the remote. */
    private fun typeAndInstall(activity: MainActivity, url: String) {
        if (semanticsNodes(activity).none { SemanticsActions.SetText in it.config }) clickText(activity, activity.getString(R.string.addon_install_url))
        settleDrawn(activity.window.decorView, 3)
        semanticsNodes(activity).first { SemanticsActions.SetText in it.config }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(url))
        settleDrawn(activity.window.decorView, 2)
        // The remote's DOWN (from a D-pad device that is not virtual; a keyboard's arrow stays in the field) moves from
        // the field to the install button, and CENTER presses it.
        val remote = ShadowInputDevice.makeInputDeviceNamed("remote")
            .also { ReflectionHelpers.setField(it, "mId", 1); ReflectionHelpers.setField(it, "mSources", InputDevice.SOURCE_DPAD) }
        listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).map { KeyEvent(it, KeyEvent.KEYCODE_DPAD_DOWN) }
            .forEach { Shadow.extract<ShadowInputEvent>(it).setDevice(remote); activity.dispatchKeyEvent(it) }
        pressKey(activity, KeyEvent.KEYCODE_DPAD_CENTER)
    }

    @Test
    fun aTypedManifestUrlInstallsTheAddonAndAMalformedOneShowsTheError() {
        val activity = startSignedIn().get().also { activity = it }
        awaitRoute(activity) { it == "home" }
        activity.navController!!.navigate("settings")
        awaitRoute(activity) { it == "settings" }
        settleDrawn(activity.window.decorView, 2)
        clickText(activity, activity.getString(R.string.account_stat_addons))
        awaitRoute(activity) { it == "addon_manager" }
        settleDrawn(activity.window.decorView, 5)

        typeAndInstall(activity, "not a url")
        // The install's own error (the URL has no scheme) shows on the screen.
        val showsError = {
            settleDrawn(activity.window.decorView, 1)
            semanticsNodes(activity).any { node ->
                node.config.getOrNull(SemanticsProperties.Text)?.any { "URL scheme" in it.text } == true
            }
        }
        awaitUntil(showsError)
        assertTrue(showsError())
        assertTrue(runBlocking { activity.addonRepository.installedAddons.first() }.isEmpty())
        // Opened again, the field keeps the failed address with its cursor at the end, so typing goes on after it.
        clickText(activity, activity.getString(R.string.addon_install_url))
        settleDrawn(activity.window.decorView, 3)
        val field = semanticsNodes(activity).first { SemanticsActions.SetText in it.config }
        assertEquals(TextRange(9), field.config[SemanticsProperties.TextSelectionRange])

        typeAndInstall(activity, "http://127.0.0.1:${server.address.port}/a/manifest.json")
        awaitUntil { shows(activity, "Served A") }
        assertTrue(shows(activity, "Served A"))
        assertEquals(listOf("org.a"), runBlocking { activity.addonRepository.installedAddons.first() }.map { it.id })

        // The phone popup has no configuration server to show; it opens, and Back closes it.
        clickText(activity, activity.getString(R.string.addon_manage_from_phone_subtitle))
        settleDrawn(activity.window.decorView, 3)
        val qr = ShadowDialog.getLatestDialog()
        settleDrawn(qr.window!!.decorView, 3)
        assertTrue(composeRoots(qr.window!!.decorView).flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }
            .any { it.shows(activity.getString(R.string.addon_qr_scan_instruction)) })
        qr.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        qr.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        settleDrawn(activity.window.decorView, 3)
        assertFalse(qr.isShowing)

        pressBack(activity)
        awaitRoute(activity) { it == "settings" }
        pressBack(activity)
        awaitRoute(activity) { it == "home" }
        awaitUntil { settleDrawn(activity.window.decorView, 1); shows(activity, "Top") }
        assertTrue(shows(activity, "Top"))
        // Home was left before any card had focus: back on it, its first card takes focus as on a fresh start.
        val oneFocused = { poster(activity, "One").config.getOrNull(SemanticsProperties.Focused) == true }
        awaitUntil { settleDrawn(activity.window.decorView, 1); oneFocused() }
        assertTrue(oneFocused())
    }
}
