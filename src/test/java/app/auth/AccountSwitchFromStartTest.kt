package app.auth

import com.richflix.tv.R
import com.sysalin.tv.MainActivity
import com.sysalin.tv.awaitRoute
import com.sysalin.tv.awaitUntil
import com.sysalin.tv.clickText
import com.sysalin.tv.data.local.ProfileDataStore
import com.sysalin.tv.data.local.ProfileLockStateStore
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.sysalin.tv.domain.model.AuthState
import com.sysalin.tv.pressBack
import com.sysalin.tv.awaitShown
import com.sysalin.tv.focusedShows
import android.content.Context
import com.sysalin.tv.domain.model.WatchProgress
import repository.WatchProgressRepository
import org.robolectric.RuntimeEnvironment
import com.sysalin.tv.pressKey
import com.sysalin.tv.settleDrawn
import com.sysalin.tv.semanticsNodes
import com.sysalin.tv.shows
import android.view.KeyEvent
import androidx.compose.ui.semantics.SemanticsActions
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
 * Signed in, the account page (opened from the settings home) counts the account's data held here and adds a second
 * account: its last row, Sign in, begins the switch and shows the sign-in form (its e-mail field focused each time), with
 * the first account's session kept (served on this machine, where a sign-out would revoke it); the form's Cancel brings
 * that account back (also when Sign
 * in comes again while the Cancel's switch still ends), the added
 * account's sign-in completes the switch, the page lists both, and choosing one switches the session to it (its saved
 * refresh token), both ways. A saved session the server refuses leaves the signed-in account in place and the page
 * says so.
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

    private fun openAccountPage(activity: MainActivity) {
        awaitRoute(activity) { it == "home" }
        activity.navController!!.navigate("settings")
        awaitRoute(activity) { it == "settings" }
        settleDrawn(activity.window.decorView)
        clickText(activity, activity.getString(R.string.settings_account))
        awaitRoute(activity) { it == "account" }
        settleDrawn(activity.window.decorView)
    }

    private fun signedIn(activity: MainActivity, userId: String) {
        val state = { (activity.authManager.authState.value as? AuthState.FullAccount)?.userId to activity.accountSwitcher.state.value }
        awaitUntil { state() == userId to AccountSettings.Idle }
        assertEquals(userId to AccountSettings.Idle, state())
    }

    /** The form's e-mail field takes the focus, each time the form opens. */
    private fun emailFocused(activity: MainActivity): Boolean {
        awaitUntil { focusedShows(activity, activity.getString(R.string.auth_email_placeholder)) }
        return focusedShows(activity, activity.getString(R.string.auth_email_placeholder))
    }

    @Test
    fun theAccountPageAddsASecondAccountAndSwitchesBetweenThem() {
        useCustomServer("http://127.0.0.1:${server.address.port}")
        // A saved account whose session the server refuses.
        RuntimeEnvironment.getApplication().getSharedPreferences("richflix_account_vault", Context.MODE_PRIVATE).edit()
            .putString("accounts", """[{"userId":"u3","email":"three@example.org","refreshToken":"r9","profiles":[]}]""").commit()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { activity = it }
        signIn(activity)
        val progress = WatchProgressRepository(activity.themeDataStore.dataStoreFactory, activity.profileManager)
        runBlocking { listOf("tt1", "tt2").forEach { progress.saveProgress(WatchProgress(it, "movie", it, videoId = it, position = 1, duration = 9, lastWatched = 1)) } }
        openAccountPage(activity)
        // The page counts the signed-in account's data held here: two titles in progress (the other counts 0).
        awaitShown(activity, "2")
        assertTrue(shows(activity, "2"))
        // With the remote: down from the page's button through the rows (three, one) to Sign in, and CENTER.
        repeat(3) { pressKey(activity, KeyEvent.KEYCODE_DPAD_DOWN) }
        assertTrue(focusedShows(activity, activity.getString(R.string.auth_email_sign_in)))
        pressKey(activity, KeyEvent.KEYCODE_DPAD_CENTER)
        awaitShown(activity, activity.getString(R.string.auth_password_placeholder))
        assertTrue(emailFocused(activity))
        // The form's Cancel brings the signed-in account back from its saved session. Sign in again while the Cancel's
        // end still runs (its profile flag write held back, as by a slow store) shows the form, whose Cancel restores
        // the account again; then Sign in again.
        val held = CompletableDeferred<Unit>()
        CoroutineScope(Dispatchers.IO).launch { ProfileDataStore(activity).dataStore.edit { held.await() } }
        clickText(activity, activity.getString(R.string.action_cancel))
        openAccountPage(activity)
        clickText(activity, activity.getString(R.string.auth_email_sign_in))
        held.complete(Unit)
        awaitShown(activity, activity.getString(R.string.auth_password_placeholder))
        assertTrue(emailFocused(activity))
        clickText(activity, activity.getString(R.string.action_cancel))
        signedIn(activity, "u1")
        openAccountPage(activity)
        clickText(activity, activity.getString(R.string.auth_email_sign_in))
        awaitShown(activity, activity.getString(R.string.auth_password_placeholder))
        assertTrue(emailFocused(activity))
        ViewModelProvider(activity)[AccountViewModel::class.java].signIn("two@example.org", "secret")
        signedIn(activity, "u2")

        openAccountPage(activity)
        val rows = semanticsNodes(activity).filter { SemanticsActions.OnClick in it.config }
        assertTrue(listOf("one@example.org", "two@example.org").all { email -> rows.any { it.shows(email) } })
        // Down to the second row, one@example.org (u1, whose session was never signed out), and CENTER picks it.
        repeat(2) { pressKey(activity, KeyEvent.KEYCODE_DPAD_DOWN) }
        assertTrue(focusedShows(activity, "one@example.org"))
        // A profile locked on the device: the switch keeps the account's lock flags (none) in their place.
        val locks = ProfileLockStateStore(activity)
        runBlocking { locks.setLockState(2, true) }
        pressKey(activity, KeyEvent.KEYCODE_DPAD_CENTER)
        signedIn(activity, "u1")
        assertEquals(emptyMap<Int, Boolean>(), runBlocking { locks.lockStates.first() })

        clickText(activity, "three@example.org")
        val refused = activity.getString(R.string.profile_account_switch_failed, "three@example.org")
        awaitShown(activity, refused)
        assertTrue(shows(activity, refused))
        signedIn(activity, "u1")
        clickText(activity, "two@example.org")
        signedIn(activity, "u2")
        // Back through the settings to home, which the shell shows to a signed-in account only, with the device's
        // profiles (an account's own profiles have no source in the code).
        pressBack(activity)
        pressBack(activity)
        awaitRoute(activity) { it == "home" }
        assertEquals("home", activity.navController!!.currentBackStackEntry!!.destination.route)
        assertTrue(activity.profileManager.allProfiles.value.isNotEmpty())
    }
}
