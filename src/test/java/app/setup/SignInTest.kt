package app.setup

import androidx.lifecycle.ViewModelProvider
import com.sun.net.httpserver.HttpServer
import com.sysalin.tv.MainActivity
import com.sysalin.tv.domain.model.AuthState
import com.sysalin.tv.awaitUntil
import com.sysalin.tv.signOut
import java.net.InetSocketAddress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import com.sysalin.tv.useCustomServer

/** The sign-in form's submit against a custom server on this machine: a refused password shows why, a good one signs in. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/auth/v1/token") { exchange ->
            val refused = exchange.requestBody.readBytes().decodeToString().contains("wrong")
            val body = if (refused) {
                """{"error":"invalid_grant","error_description":"Invalid login credentials"}"""
            } else {
                """{"access_token":"access","token_type":"bearer","expires_in":3600,"refresh_token":"refresh",
                    "user":{"id":"u1","aud":"authenticated","email":"one@example.org"}}"""
            }.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(if (refused) 400 else 200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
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
    fun aRefusedPasswordShowsWhyAndAGoodOneSignsIn() {
        useCustomServer("http://127.0.0.1:${server.address.port}")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { activity = it }
        val account = ViewModelProvider(activity)[AccountViewModel::class.java]

        account.signIn("one@example.org", "wrong")
        awaitUntil { !account.uiState.value.isLoading }
        assertFalse(account.uiState.value.error.isNullOrBlank())
        assertEquals(AuthState.SignedOut, activity.authManager.authState.value)

        account.signIn("one@example.org", "right")
        awaitUntil { activity.authManager.authState.value is AuthState.FullAccount && !account.uiState.value.isLoading }
        assertEquals("one@example.org", (activity.authManager.authState.value as AuthState.FullAccount).email)
        assertNull(account.uiState.value.error)
    }
}
