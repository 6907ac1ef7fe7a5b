package app.auth

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import androidx.datastore.preferences.core.edit
import app.profile.ProfileViewModel
import com.sun.net.httpserver.HttpServer
import com.sysalin.tv.MainActivity
import com.sysalin.tv.data.local.ProfileDataStore
import com.sysalin.tv.domain.model.AuthState
import com.sysalin.tv.signIn
import com.sysalin.tv.signOut
import java.net.InetSocketAddress
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import com.sysalin.tv.useCustomServer

/**
 * A switch to an account saved on the device, against a custom server on this machine: the saved refresh token
 * gets the account a new session, and the device's profile flags taken before the switch are put back after it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class SavedAccountSwitchTest {

    private val server = savedAccountServer()
    private var activity: MainActivity? = null

    @After
    fun tearDown() {
        signOut(activity)
        server.stop(0)
        // The profile store outlives the test in this JVM: leave no flags behind.
        runBlocking { ProfileDataStore(RuntimeEnvironment.getApplication()).dataStore.edit { it.clear() } }
    }

    private fun start(): MainActivity {
        useCustomServer("http://127.0.0.1:${server.address.port}")
        RuntimeEnvironment.getApplication().getSharedPreferences("richflix_account_vault", Context.MODE_PRIVATE).edit()
            .putString("accounts", """[{"userId":"u1","email":"one@example.org","refreshToken":"r1","profiles":[]},
                {"userId":"u2","email":"two@example.org","refreshToken":"r2","profiles":[]}]""").commit()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { activity = it }
        signIn(activity)
        runBlocking { activity.authManager.authState.first { it is AuthState.FullAccount } }
        return activity
    }

    @Test
    fun aSavedAccountGetsANewSessionFromItsRefreshToken() {
        val activity = start()
        val result = runBlocking { activity.accountSwitcher.switchToAccount(1, "u2") }
        assertTrue(result.exceptionOrNull()?.toString(), result.isSuccess)
        assertEquals("u2", (activity.authManager.authState.value as AuthState.FullAccount).userId)
        assertEquals(AccountSettings.Idle, activity.accountSwitcher.state.value)
    }

    @Test
    fun theDevicesPinLockAndAutoplayFlagsAreKeptAcrossASwitch() {
        val activity = start()
        val repository = ViewModelProvider(activity)[ProfileViewModel::class.java].repository
        runBlocking {
            repository.setPinLockEnabled(true)
            repository.setAutoplayEnabled(false)
            repository.pinLockFlow.first { it }
            repository.autoplayFlow.first { !it }
        }
        assertTrue(runBlocking { activity.accountSwitcher.switchToAccount(1, "u2") }.isSuccess)
        // The flags are written back after the switch; give a wrong value time to show.
        runBlocking { withTimeoutOrNull(1_000) { repository.pinLockFlow.first { !it } } }
        assertTrue(repository.pinLockFlow.value)
        assertFalse(repository.autoplayFlow.value)
    }
}

/**
 * Gives u2 (two@example.org) a session, on this machine, for a password sign-in and for its refresh tokens "r2" and
 * "r3", and u1 (one@example.org, as `signIn` imports it) one for its refresh token "refresh" until u1 signs out, which
 * revokes it as a real server does; the user is only told to the session's access token.
 */
fun savedAccountServer(): HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
    val user = """{"id":"u2","aud":"authenticated","email":"two@example.org"}"""
    val one = """{"id":"u1","aud":"authenticated","email":"one@example.org"}"""
    var oneRevoked = false
    fun answer(exchange: com.sun.net.httpserver.HttpExchange, code: Int, json: String) {
        val body = json.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(code, body.size.toLong())
        exchange.responseBody.use { it.write(body) }
    }
    createContext("/auth/v1/token") { exchange ->
        val request = exchange.requestBody.readBytes().decodeToString()
        if (request.contains("\"r2\"") || request.contains("\"r3\"")) {
            answer(exchange, 200, """{"access_token":"access2","token_type":"bearer","expires_in":3600,"refresh_token":"r3","user":$user}""")
        } else if (request.contains("two@example.org")) {
            answer(exchange, 200, """{"access_token":"access2","token_type":"bearer","expires_in":3600,"refresh_token":"r2","user":$user}""")
        } else if (request.contains("\"refresh\"") && !oneRevoked) {
            answer(exchange, 200, """{"access_token":"access","token_type":"bearer","expires_in":3600,"refresh_token":"refresh","user":$one}""")
        } else {
            answer(exchange, 400, """{"error":"invalid_grant","error_description":"Invalid Refresh Token"}""")
        }
    }
    createContext("/auth/v1/logout") { exchange ->
        oneRevoked = oneRevoked || exchange.requestHeaders.getFirst("Authorization") == "Bearer access"
        answer(exchange, 200, "{}")
    }
    createContext("/auth/v1/user") { exchange ->
        when (exchange.requestHeaders.getFirst("Authorization")) {
            "Bearer access2" -> answer(exchange, 200, user)
            "Bearer access" -> answer(exchange, 200, one)
            else -> answer(exchange, 401, """{"code":401,"msg":"invalid JWT"}""")
        }
    }
    start()
}
