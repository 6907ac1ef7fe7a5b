package app.auth

import com.richflix.tv.R
import com.sysalin.tv.MainActivity
import com.sysalin.tv.awaitRoute
import com.sysalin.tv.awaitUntil
import com.sysalin.tv.clickText
import com.sysalin.tv.data.local.ProfileLockStateStore
import com.sysalin.tv.domain.model.AuthState
import com.sysalin.tv.pressBack
import com.sysalin.tv.pressKey
import com.sysalin.tv.settleDrawn
import com.sysalin.tv.semanticsNodes
import com.sysalin.tv.shows
import android.view.KeyEvent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.sysalin.tv.signOut
import com.sysalin.tv.signIn
import androidx.lifecycle.ViewModelProvider
import app.setup.AccountViewModel
import org.robolectric.Robolectric
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import com.sysalin.tv.useCustomServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Two accounts sign in on the device (served on this machine) and are kept; the account page, opened from the
 * settings home, lists both, and choosing the other one switches the session to it (its saved refresh token).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class AccountSwitchFromStartTest {

    private val server = savedAccountServer()
    private var activity: MainActivity? = null

    @After
    fun tearDown() {
        signOut(activity)
        server.stop(0)
    }

    @Test
    fun theAccountPageListsTheSavedAccountsAndSwitchesToTheChosenOne() {
        useCustomServer("http://127.0.0.1:${server.address.port}")
        // u2 signs in with the form's submit, then u1's session comes in: the device keeps both.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { activity = it }
        ViewModelProvider(activity)[AccountViewModel::class.java].signIn("two@example.org", "secret")
        awaitUntil { (activity.authManager.authState.value as? AuthState.FullAccount)?.userId == "u2" }
        signIn(activity)
        awaitUntil { (activity.authManager.authState.value as? AuthState.FullAccount)?.userId == "u1" }
        awaitRoute(activity) { it == "home" }
        activity.navController!!.navigate("settings")
        awaitRoute(activity) { it == "settings" }
        settleDrawn(activity.window.decorView)
        clickText(activity, activity.getString(R.string.settings_account))
        awaitRoute(activity) { it == "account" }
        settleDrawn(activity.window.decorView)
        // The signed-in account's e-mail also stands in the page's details: the list's rows are the clickable ones.
        val rows = semanticsNodes(activity).filter { SemanticsActions.OnClick in it.config }
        assertTrue(listOf("one@example.org", "two@example.org").all { email -> rows.any { it.shows(email) } })

        // With the remote: down from the page's button reaches the list's first row, two@example.org, and CENTER picks it.
        pressKey(activity, KeyEvent.KEYCODE_DPAD_DOWN)
        assertTrue(semanticsNodes(activity).single { it.config.getOrNull(SemanticsProperties.Focused) == true }
            .shows("two@example.org"))
        // A profile locked on the device: the switch keeps the account's lock flags (none) in their place.
        val locks = ProfileLockStateStore(activity)
        runBlocking { locks.setLockState(2, true) }
        pressKey(activity, KeyEvent.KEYCODE_DPAD_CENTER)
        awaitUntil { (activity.authManager.authState.value as? AuthState.FullAccount)?.userId == "u2" &&
            activity.accountSwitcher.state.value == AccountSettings.Idle }
        assertEquals("u2", (activity.authManager.authState.value as AuthState.FullAccount).userId)
        assertEquals(emptyMap<Int, Boolean>(), runBlocking { locks.lockStates.first() })
        // Back through the settings to home, which the shell shows to a signed-in account only, with the device's
        // profiles (an account's own profiles have no source in the code).
        pressBack(activity)
        pressBack(activity)
        awaitRoute(activity) { it == "home" }
        assertEquals("home", activity.navController!!.currentBackStackEntry!!.destination.route)
        assertTrue(activity.profileManager.allProfiles.value.isNotEmpty())
    }
}
