package app.profile

import android.os.Looper
import android.view.KeyEvent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.lifecycle.ViewModelProvider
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
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * With the pin lock on, Kid opened with its PIN stays open while it is the active profile; once Profile 1 is picked
 * again, the first commit's ProfileLockObserverLambda (LockStateLambda kind 2) locks Kid again, and its card asks for
 * the PIN. (Own JVM: it waits on the composed start.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class ProfileRelockFromStartTest {

    private var activity: MainActivity? = null

    @After
    fun tearDown() = signOut(activity)

    /** The sidebar's profile entry (the topmost clickable) goes back to the profile selection. */
    private fun openSelection(activity: MainActivity) {
        awaitRoute(activity) { it == "home" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        composeRoots(activity.window.decorView).forEach { it.measureAndLayoutForTest() }
        // Home's shell may not be drawn yet after a profile pick (it failed once in a full run).
        awaitUntil { semanticsNodes(activity).any { SemanticsActions.OnClick in it.config } }
        semanticsNodes(activity).filter { SemanticsActions.OnClick in it.config }.minBy { it.boundsInRoot.top }
            .config[SemanticsActions.OnClick].action!!.invoke()
        awaitUntil { shows(activity, "Kid") && shows(activity, "Profile 1") }
    }

    private fun type(activity: MainActivity, digits: String) = digits.forEach {
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_0 + (it - '0')))
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_0 + (it - '0')))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }

    @Test
    fun kidIsLockedAgainOnceAnotherProfileIsPicked() {
        val activity = startSignedIn().get().also { activity = it }
        awaitRoute(activity) { it == "home" }
        val viewModel = ViewModelProvider(activity)[ProfileViewModel::class.java]
        val kid = runBlocking {
            viewModel.repository.addProfile("Kid", "#E53935", null)!!.also {
                viewModel.setPinAfterOtp(it.id, "1234", null) {}
                viewModel.repository.setPinLockEnabled(true)
            }
        }

        openSelection(activity)
        clickText(activity, "Kid")
        awaitUntil { shows(activity, "Enter the PIN for Kid") }
        type(activity, "1234")
        awaitUntil { activity.profileManager.activeProfileId.value == kid.id }
        assertEquals(false, viewModel.lockStatesFlow.value[kid.id])

        openSelection(activity)
        clickText(activity, "Profile 1")
        awaitUntil { activity.profileManager.activeProfileId.value == 1 && viewModel.lockStatesFlow.value[kid.id] == true }
        openSelection(activity)
        clickText(activity, "Kid")
        awaitUntil { shows(activity, "Enter the PIN for Kid") }
        assertTrue(shows(activity, "Enter the PIN for Kid"))
        assertEquals(1, activity.profileManager.activeProfileId.value)
    }
}
