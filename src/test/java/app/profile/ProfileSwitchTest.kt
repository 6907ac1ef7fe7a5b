package app.profile

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import com.sysalin.tv.MainActivity
import com.sysalin.tv.awaitRoute
import com.sysalin.tv.awaitUntil
import com.sysalin.tv.clickText
import com.sysalin.tv.composeRoots
import com.sysalin.tv.semanticsNodes
import com.sysalin.tv.shows
import com.sysalin.tv.signOut
import com.sysalin.tv.startSignedIn
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The signed-in shell's sidebar offers the profile entry to a full account; it goes back to the profile selection. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class ProfileSwitchTest {

    private var activity: MainActivity? = null

    @After
    fun tearDown() = signOut(activity)

    private fun nodes(activity: MainActivity): List<SemanticsNode> {
        // A started activity draws no frames: lay the roots out as a frame would.
        composeRoots(activity.window.decorView).forEach { it.measureAndLayoutForTest() }
        return semanticsNodes(activity)
    }

    private fun shows(activity: MainActivity, text: String) = nodes(activity).any { it.shows(text) }

    @Test
    fun theSidebarsProfileEntryGoesBackToTheProfileSelection() {
        val activity = startSignedIn().get().also { activity = it }
        awaitRoute(activity) { it == "home" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertFalse(shows(activity, "Profile 1"))
        // The collapsed sidebar shows its entries without labels; the profile entry stands above the routes.
        val entry = nodes(activity).filter { SemanticsActions.OnClick in it.config }.minBy { it.boundsInRoot.top }
        entry.config[SemanticsActions.OnClick].action!!.invoke()
        awaitUntil { shows(activity, "Profile 1") }
        assertTrue(shows(activity, "Profile 1"))
        // Picking the profile there leaves the selection for the shell again.
        clickText(activity, "Profile 1")
        awaitUntil { !shows(activity, "Profile 1") }
        assertFalse(shows(activity, "Profile 1"))
    }
}
