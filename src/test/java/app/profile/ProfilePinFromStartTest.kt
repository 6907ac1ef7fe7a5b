package app.profile

import android.os.Looper
import android.view.KeyEvent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.lifecycle.ViewModelProvider
import com.sysalin.tv.MainActivity
import com.sysalin.tv.awaitRoute
import com.sysalin.tv.awaitUntil
import com.sysalin.tv.clickText
import com.sysalin.tv.semanticsNodes
import com.sysalin.tv.shows
import com.sysalin.tv.signOut
import com.sysalin.tv.startSignedIn
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Profile management drawn from the start: "Kid" is made from the add tile, gets a PIN from its edit menu and the pin
 * lock goes on; after a restart the startup selection asks for Kid's PIN, refuses a wrong one and picks Kid with the
 * right one; then Kid (the active profile) is deleted from its menu after its PIN, which leaves the app on Profile 1. (Own JVM: it waits on the composed start.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class ProfilePinFromStartTest {

    private var activity: MainActivity? = null

    @After
    fun tearDown() = signOut(activity)

    /** Presses [code] on the remote. */
    private fun key(activity: MainActivity, code: Int) {
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, code))
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, code))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }

    /** Types [digits] on the remote's number keys. */
    private fun type(activity: MainActivity, digits: String) = digits.forEach { key(activity, KeyEvent.KEYCODE_0 + (it - '0')) }

    private fun openManagement(activity: MainActivity) {
        awaitRoute(activity) { it == "home" }
        activity.navController!!.navigate("manage_profiles")
        awaitUntil { shows(activity, "PIN lock") }
    }

    @Test
    fun kidIsMadeLockedByItsPinPickedWithItAfterARestartAndDeleted() {
        val first = startSignedIn()
        val activity = first.get().also { activity = it }
        openManagement(activity)

        // The add tile is the clickable right of the profile card, on its row.
        val card = semanticsNodes(activity).first { it.shows("Profile 1") }.boundsInRoot
        semanticsNodes(activity).first {
            val b = it.boundsInRoot
            SemanticsActions.OnClick in it.config && b.left >= card.right && b.top < card.bottom && b.bottom > card.top
        }.config[SemanticsActions.OnClick].action!!.invoke()
        awaitUntil { shows(activity, "Add profile") }
        semanticsNodes(activity).first { SemanticsActions.SetText in it.config }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Kid"))
        clickText(activity, "Save")
        awaitUntil { shows(activity, "Kid") && shows(activity, "PIN lock") }

        // Kid's card opens the first commit's edit menu (ProfileEditDialogContent); its name editor keeps the name.
        clickText(activity, "Kid")
        awaitUntil { shows(activity, "Set PIN") && !shows(activity, "Remove PIN") }
        clickText(activity, "Name")
        awaitUntil { semanticsNodes(activity).any { SemanticsActions.SetText in it.config } }
        // The name's cursor stands after it, so typed text adds to the name.
        assertEquals(TextRange(3), semanticsNodes(activity).first { SemanticsActions.SetText in it.config }.config[SemanticsProperties.TextSelectionRange])
        clickText(activity, "Cancel")
        awaitUntil { shows(activity, "PIN lock") }
        clickText(activity, "Kid")
        awaitUntil { shows(activity, "Set PIN") }
        clickText(activity, "Set PIN")
        awaitUntil { shows(activity, "Enter a new PIN") }
        type(activity, "1234")
        awaitUntil { shows(activity, "Enter the new PIN again") }
        type(activity, "1234")
        awaitUntil { shows(activity, "PIN lock") }
        clickText(activity, "Kid")
        awaitUntil { shows(activity, "Change PIN") && shows(activity, "Remove PIN") }
        key(activity, KeyEvent.KEYCODE_BACK)
        awaitUntil { shows(activity, "PIN lock") }
        clickText(activity, "PIN lock")
        val pinLock = ViewModelProvider(activity)[ProfileViewModel::class.java].pinEnabledFlow
        awaitUntil { pinLock.value }
        assertTrue(pinLock.value)
        first.pause().stop().destroy()

        // The restart offers both profiles; Kid's card asks for its PIN.
        val second = startSignedIn().get().also { this.activity = it }
        awaitUntil { shows(second, "Kid") }
        clickText(second, "Kid")
        awaitUntil { shows(second, "Enter the PIN for Kid") }
        type(second, "0000")
        awaitUntil { shows(second, "Incorrect PIN") }
        assertTrue(shows(second, "Incorrect PIN"))
        assertEquals(1, second.profileManager.activeProfileId.value)
        type(second, "1234")
        awaitRoute(second) { it == "home" }
        assertEquals(2, second.profileManager.activeProfileId.value)

        openManagement(second)
        clickText(second, "Kid")
        awaitUntil { shows(second, "Delete profile") }
        clickText(second, "Delete profile")
        // Kid has a PIN: it is asked for before the confirmation.
        awaitUntil { shows(second, "Enter the PIN for Kid") }
        type(second, "1234")
        awaitUntil { shows(second, "Delete Kid?") }
        clickText(second, "Delete")
        awaitUntil { shows(second, "PIN lock") && !shows(second, "Kid") }
        assertEquals(listOf("Profile 1"), second.profileManager.allProfiles.value.map { it.name })
        // Kid was the active profile: the app goes back to Profile 1.
        assertEquals(1, second.profileManager.activeProfileId.value)
    }
}
