package app.setup

import android.os.Looper
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getAllSemanticsNodes
import com.richflix.tv.R
import com.sun.net.httpserver.HttpServer
import com.sysalin.tv.MainActivity
import com.sysalin.tv.awaitRoute
import com.sysalin.tv.awaitUntil
import com.sysalin.tv.clickText
import com.sysalin.tv.composeRoots
import com.sysalin.tv.domain.model.AuthState
import com.sysalin.tv.shows
import com.sysalin.tv.signOut
import com.sysalin.tv.startSignedIn
import com.sysalin.tv.useCustomServer
import java.net.InetSocketAddress
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The account page the settings open (auth_qr_sign_in) shows the signed-in account; its sign-out, once confirmed in
 * its dialog, signs the account out at the server (a custom one on this machine) and on the device. (Own JVM: it
 * draws the page.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class AccountPageTest {

    private val logouts = mutableListOf<String>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/auth/v1/logout") { exchange ->
            logouts += exchange.requestURI.toString()
            exchange.sendResponseHeaders(204, -1)
            exchange.close()
        }
        start()
    }
    private var activity: MainActivity? = null

    @After
    fun tearDown() {
        signOut(activity)
        server.stop(0)
    }

    /** The page lays out when it draws; the test draws no frames, so it lays [root]'s Compose roots out itself. */
    private fun settle(root: View) = repeat(10) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        composeRoots(root).forEach { it.measureAndLayoutForTest() }
    }

    @Test
    fun theConfirmedSignOutSignsTheShownAccountOut() {
        useCustomServer("http://127.0.0.1:${server.address.port}")
        val activity = startSignedIn().get().also { activity = it }
        awaitRoute(activity) { it == "home" }
        activity.navController!!.navigate("auth_qr_sign_in")
        awaitRoute(activity) { it == "auth_qr_sign_in" }
        settle(activity.window.decorView)
        assertTrue(shows(activity, "one@example.org"))

        val signOutLabel = activity.getString(R.string.account_sign_out)
        clickText(activity, signOutLabel)
        settle(activity.window.decorView)
        // The question is a dialog, a window of its own; the account stays signed in until it is confirmed.
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        settle(dialog)
        assertTrue(activity.authManager.authState.value is AuthState.FullAccount)
        composeRoots(dialog).flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
            .first { it.shows(signOutLabel) && SemanticsActions.OnClick in it.config }
            .config[SemanticsActions.OnClick].action!!.invoke()

        awaitUntil { activity.authManager.authState.value == AuthState.SignedOut }
        assertEquals(AuthState.SignedOut, activity.authManager.authState.value)
        assertNull(activity.authManager.auth.currentSessionOrNull())
        assertEquals(1, logouts.size)
    }
}
