package com.sysalin.tv

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import app.setup.AccountViewModel
import com.sysalin.tv.domain.model.AuthState
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.text.AnnotatedString
import app.di.ServiceModule
import com.richflix.tv.R
import com.sun.net.httpserver.HttpServer
import com.sysalin.tv.data.local.ConfigurationStore
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The sign-in screen's server menu: a typed address of a server on this machine is checked, stored as the custom
 * server and the app restarts, so the next start's sign-in reaches it and its menu offers the official server, which
 * drops it again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class CustomServerFromStartTest {

    private val activities = mutableListOf<MainActivity>()
    private val signIns = CopyOnWriteArrayList<String>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        serve("/config", """{"backend_url":"http://127.0.0.1:${address.port}","publishable_key":"key","email_password_auth":true}""")
        createContext("/auth/v1/token") { exchange ->
            signIns += exchange.requestBody.readBytes().decodeToString()
            val body = """{"access_token":"access","token_type":"bearer","expires_in":3600,"refresh_token":"refresh",
                "user":{"id":"u2","aud":"authenticated","email":"two@example.org"}}""".toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }
    private val base = "http://127.0.0.1:${server.address.port}"

    @After
    fun tearDown() {
        // Each start's auth keeps its session under its own server: none is left behind.
        activities.forEach(::signOut)
        server.stop(0)
    }

    @Test
    fun aTypedServerAddressIsStoredAndTheNextSignInUsesIt() {
        val start = startSignedIn()
        val activity = start.get().also { activities += it }
        awaitRoute(activity) { it == "home" }
        activity.navController!!.navigate("auth_sign_in")
        awaitRoute(activity) { it == "auth_sign_in" }
        settleDrawn(activity.window.decorView, 3)
        clickText(activity, activity.getString(R.string.server_options_title))
        settleDrawn(activity.window.decorView, 2)
        clickText(activity, activity.getString(R.string.server_options_connect_custom))
        settleDrawn(activity.window.decorView, 2)

        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        settleDrawn(dialog, 3)
        val nodes = { composeRoots(dialog).flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) } }
        nodes().first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("$base/config"))
        clickInDialog(activity, activity.getString(R.string.custom_server_check))
        awaitUntil { settleDrawn(dialog, 1); nodes().any { it.shows(base) } }
        clickInDialog(activity, activity.getString(R.string.server_options_connect_custom))

        val stored = ServiceModule.loadServerConfiguration(ConfigurationStore(RuntimeEnvironment.getApplication()))
        assertEquals(base to true, stored.backendUrl to stored.isCustom)
        assertEquals("key" to "$base/config", stored.publishableKey to stored.discoveryUrl)
        val restart = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertTrue(restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)

        // The restart ends the process, which Robolectric can't: the test plays the next process. The task is cleared,
        // the app is built anew on the same storage (its package's application, as in a new process), so its
        // singletons read the stored server again, and the restart's intent starts the activity, whose sign-in goes
        // to the typed server.
        start.pause().stop().destroy()
        startNextProcess()
        val next = Robolectric.buildActivity(MainActivity::class.java, restart).setup().get().also { activities += it }
        ViewModelProvider(next)[AccountViewModel::class.java].signIn("two@example.org", "secret")
        awaitUntil { (next.authManager.authState.value as? AuthState.FullAccount)?.userId == "u2" }
        assertTrue(signIns.single().contains("two@example.org"))
        assertEquals("two@example.org", (next.authManager.authState.value as AuthState.FullAccount).email)

        // With the custom server stored, the menu (ScreenContentLambda3's server case) offers the official server
        // first and changing the custom one; the official item closes the menu and asks, and confirming drops the
        // stored custom server and restarts the app.
        awaitRoute(next) { it != null }
        next.navController!!.navigate("auth_sign_in")
        awaitRoute(next) { it == "auth_sign_in" }
        settleDrawn(next.window.decorView, 3)
        clickText(next, next.getString(R.string.server_options_title))
        settleDrawn(next.window.decorView, 2)
        assertTrue(shows(next, next.getString(R.string.server_options_change_custom)))
        clickText(next, next.getString(R.string.server_options_use_official))
        settleDrawn(next.window.decorView, 2)
        assertEquals(false, shows(next, next.getString(R.string.server_options_change_custom)))
        assertTrue("the official server's question shows", ShadowDialog.getLatestDialog()?.isShowing == true)
        clickInDialog(next, next.getString(R.string.server_options_use_official))
        assertEquals(false, ServiceModule.loadServerConfiguration(ConfigurationStore(RuntimeEnvironment.getApplication())).isCustom)
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }
}
