/*
 * Starts the signed-in app on a TV-sized screen, seeds profile 1's theme store and adds Kid. It
 * then walks the profile management screen through Kid's copy-settings flow and reads Kid's own
 * store to confirm the value arrived. A second test composes the copy panel alone in a bare
 * activity and checks that both listed profiles are shown. Each UI step waits for the text the
 * next step needs before clicking.
 */
package app.profile

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.focus.FocusRequester
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ViewModelProvider
import app.ui.SourceDialogContent
import com.sysalin.tv.MainActivity
import com.sysalin.tv.awaitRoute
import com.sysalin.tv.awaitUntil
import com.sysalin.tv.clickInDialog
import com.sysalin.tv.clickText
import com.sysalin.tv.settleDrawn
import com.sysalin.tv.domain.model.UserProfile
import com.sysalin.tv.shows
import com.sysalin.tv.signOut
import com.sysalin.tv.startSignedIn
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * A profile's settings copied from its edit menu (ProfileEditDialogContent's copy button, the first commit's copy
 * dialog): Kid takes Profile 1's theme store, and the list shows the first commit's success message. (Own JVM: it
 * waits on the composed start.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class ProfileCopyFromStartTest {

    /**
     * Held in a field so tearDown can sign out whatever activity the test started, even after a
     * failed assertion.
     */
    private var activity: MainActivity? = null

    @After
    fun tearDown() = signOut(activity)

    @Test
    fun kidTakesProfileOnesSettings() {
        val activity = startSignedIn().get().also { activity = it }
        awaitRoute(activity) { it == "home" }
        val viewModel = ViewModelProvider(activity)[ProfileViewModel::class.java]
        val store = viewModel.themeSettingsStore
        // Profile 1's store is seeded before Kid exists, so the copy has a known value to carry.
        // The !! fails the test if the profile is not added.
        val kid = runBlocking {
            store.dataStoreFactory.forProfile(1, "theme_settings").edit { it[store.amoledModeKey] = true }
            viewModel.repository.addProfile("Kid", "#E53935", null)!!
        }
        activity.navController!!.navigate("manage_profiles")
        awaitUntil { shows(activity, "Kid") }

        clickText(activity, "Kid")
        awaitUntil { shows(activity, "Copy settings") }
        clickText(activity, "Copy settings")
        // The copy confirmation is a dialog, so its button is clicked through clickInDialog once a
        // dialog exists.
        awaitUntil { ShadowDialog.getLatestDialog() != null }
        clickInDialog(activity, "Copy")
        awaitUntil { shows(activity, "Copied settings from Profile 1 to Kid") }
        // Reads the key from Kid's store, using the id that addProfile returned.
        val copied = runBlocking { store.dataStoreFactory.forProfile(kid.id, "theme_settings").data.first()[store.amoledModeKey] }
        assertEquals(true, copied)
    }

    /** The copy-settings panel (SourceDialogContent's copy branch) lists two profiles in view. */
    @Test
    fun theCopyPanelShowsTwoProfiles() {
        val host = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val panel = SourceDialogContent(listOf(UserProfile(2, "Anna", "#E53935"), UserProfile(3, "Ben", "#E53935")),
            mutableStateOf<Any?>(null), false, null, FocusRequester(), mutableStateOf<Any?>(false), null, {}, { _: Any?, _: Any? -> })
        // The panel is invoked as Column content, then drawing is settled before the names are
        // looked up.
        host.setContent { Column { panel(this, currentComposer, 0) } }
        settleDrawn(host.window.decorView, 20)
        listOf("Anna", "Ben").forEach { name -> assertTrue("$name is in view", shows(host, name)) }
    }
}
