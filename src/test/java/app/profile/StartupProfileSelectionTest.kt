package app.profile

import android.os.Looper
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ViewModelProvider
import com.sysalin.tv.MainActivity
import com.sysalin.tv.awaitRoute
import com.sysalin.tv.awaitUntil
import com.sysalin.tv.clickText
import com.sysalin.tv.pressBack
import com.sysalin.tv.data.local.ProfileDataStore
import com.sysalin.tv.data.local.ProfileLockStateStore
import com.sysalin.tv.domain.model.UserProfile
import com.sysalin.tv.shows
import com.sysalin.tv.signOut
import com.sysalin.tv.startSignedIn
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A start with several stored profiles asks for one before the signed-in shell; the picked profile becomes the
 * active one, unless the device's pin lock is on and the profile is locked (then its PIN entry opens instead). (Own
 * JVM: it waits on the composed start.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class StartupProfileSelectionTest {

    private var activity: MainActivity? = null

    @After
    fun tearDown() = signOut(activity)

    @Test
    fun severalProfilesAreOfferedFirstAndALockedProfilesCardPicksItOnlyWhileThePinLockIsOff() {
        val store = ProfileDataStore(RuntimeEnvironment.getApplication())
        runBlocking {
            store.dataStore.edit {
                it[store.profilesKey] = store.encodeProfiles(listOf(
                    UserProfile(id = 1, name = "Ann", avatarColorHex = "#FF0000"),
                    UserProfile(id = 2, name = "Bo", avatarColorHex = "#00FF00"),
                ))
                it[store.pinLockKey] = true
            }
            ProfileLockStateStore(RuntimeEnvironment.getApplication()).setLockState(2, true)
        }
        val activity = startSignedIn().get().also { activity = it }
        awaitUntil { shows(activity, "Bo") }
        assertTrue(shows(activity, "Ann"))

        // The pin lock leaves a locked profile's pick to its PIN entry: the card picks nothing.
        clickText(activity, "Bo")
        awaitUntil { shows(activity, "Enter the PIN for Bo") }
        assertTrue(shows(activity, "Enter the PIN for Bo"))
        // Back leaves the entry for the cards.
        pressBack(activity)
        awaitUntil { shows(activity, "Ann") }
        awaitUntil { activity.navController != null }
        assertNull(activity.navController)
        assertEquals(1, activity.profileManager.activeProfileId.value)

        runBlocking { store.dataStore.edit { it[store.pinLockKey] = false } }
        val pinLock = ViewModelProvider(activity)[ProfileViewModel::class.java].pinEnabledFlow
        awaitUntil { !pinLock.value }
        // A frame for the cards to take the new flag.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        clickText(activity, "Bo")
        awaitRoute(activity) { it == "home" }
        assertEquals("home", activity.navController?.currentBackStackEntry?.destination?.route)
        assertEquals(2, activity.profileManager.activeProfileId.value)
    }
}
