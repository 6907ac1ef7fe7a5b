/*
 * Checks the account service's connect dialog after the token endpoint refuses a device code: the
 * expired-code message shows and the Connect button holds the focus again. The init block serves a
 * device code with a zero interval and answers every token request with an error. The test points
 * the app at this server through the server_configuration preferences before the activity starts.
 */
package app.privavia

import android.content.Context
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.richflix.tv.R
import com.sysalin.tv.ServedStart
import com.sysalin.tv.awaitRoute
import com.sysalin.tv.awaitUntil
import com.sysalin.tv.clickInDialog
import com.sysalin.tv.clickText
import com.sysalin.tv.composeRoots
import com.sysalin.tv.serve
import com.sysalin.tv.settleDrawn
import com.sysalin.tv.shows
import com.sysalin.tv.startSignedIn
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** PrivaVia's connect dialog: after a refused code its message shows and Connect has the focus again, so CENTER retries. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class PrivaViaRefusalFromStartTest : ServedStart() {

    init {
        server.serve("/oauth/device/code", """{"device_code":"d1","user_code":"AB12","verification_uri":"http://127.0.0.1/activate","expires_in":600,"interval":0}""")
        // Every token request gets 400 with an expired_token body, whatever it sends.
        server.createContext("/oauth/token") { exchange ->
            val body = """{"error":"expired_token"}""".toByteArray()
            exchange.sendResponseHeaders(400, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
    }

    @Test
    fun connectHasTheFocusAgainAfterARefusedCode() {
        // commit writes synchronously, so the URL is stored before the activity starts.
        RuntimeEnvironment.getApplication().getSharedPreferences("server_configuration", Context.MODE_PRIVATE)
            .edit().putString("privavia_url", "http://127.0.0.1:${server.address.port}").commit()
        val activity = startSignedIn().get().also { activity = it }
        awaitRoute(activity) { it == "home" }
        activity.navController!!.navigate("trakt")
        awaitRoute(activity) { it == "trakt" }
        settleDrawn(activity.window.decorView)
        clickText(activity, activity.getString(R.string.privavia_name))
        settleDrawn(activity.window.decorView)
        val connect = activity.getString(R.string.bellebex_connect_provider, "PrivaVia")
        clickInDialog(activity, connect)
        // The connect dialog is the latest dialog shown; its nodes are read from the dialog
        // window's compose roots, not the activity's.
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        // The message and a focused Connect node must both appear in the same pass; mergingEnabled
        // folds child text into the button's node, so shows(connect) can match it.
        val focusedAfterMessage = {
            settleDrawn(dialog, 1)
            val nodes = composeRoots(dialog).flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
            nodes.any { it.shows(activity.getString(R.string.privavia_code_expired)) } &&
                nodes.any { it.shows(connect) && it.config.getOrNull(SemanticsProperties.Focused) == true }
        }
        awaitUntil(focusedAfterMessage)
        assertTrue(focusedAfterMessage())
    }
}
