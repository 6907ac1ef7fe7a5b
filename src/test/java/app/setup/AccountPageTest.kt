package app.setup

import com.richflix.tv.R
import com.sun.net.httpserver.HttpServer
import com.sysalin.tv.MainActivity
import com.sysalin.tv.awaitRoute
import com.sysalin.tv.awaitUntil
import com.sysalin.tv.clickText
import com.sysalin.tv.domain.model.AuthState
import com.sysalin.tv.shows
import com.sysalin.tv.signOut
import com.sysalin.tv.startSignedIn
import com.sysalin.tv.useCustomServer
import com.sysalin.tv.clickInDialog
import com.sysalin.tv.settleDrawn
import java.net.InetSocketAddress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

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

    @Test
    fun theConfirmedSignOutSignsTheShownAccountOut() {
        useCustomServer("http://127.0.0.1:${server.address.port}")
        val activity = startSignedIn().get().also { activity = it }
        awaitRoute(activity) { it == "home" }
        activity.navController!!.navigate("auth_qr_sign_in")
        awaitRoute(activity) { it == "auth_qr_sign_in" }
        settleDrawn(activity.window.decorView)
        assertTrue(shows(activity, "one@example.org"))

        val signOutLabel = activity.getString(R.string.account_sign_out)
        clickText(activity, signOutLabel)
        settleDrawn(activity.window.decorView)
        // The question is a dialog; the account stays signed in until it is confirmed there.
        assertTrue(activity.authManager.authState.value is AuthState.FullAccount)
        clickInDialog(activity, signOutLabel)

        awaitUntil { activity.authManager.authState.value == AuthState.SignedOut }
        assertEquals(AuthState.SignedOut, activity.authManager.authState.value)
        assertNull(activity.authManager.auth.currentSessionOrNull())
        assertEquals(1, logouts.size)
    }
}
