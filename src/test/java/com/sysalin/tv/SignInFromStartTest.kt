/*
 * Starts the app signed out against a local server that answers the auth token path, then submits
 * the email form twice. The handler refuses any request body containing "wrong" with a 400 and an
 * error description, and answers anything else with a session for user u1. The first submission
 * must leave the auth state SignedOut and show the server's description; the second must reach
 * home with the account switcher idle and the session's email set.
 */
package com.sysalin.tv

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import app.auth.AccountSettings
import com.richflix.tv.R
import com.sysalin.tv.domain.model.AuthState
import com.sysalin.tv.domain.model.HomeLayout
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A signed-out start offers sign-in beside the profiles; on the form (against a custom server on this machine) a refused
 * password shows the server's reason, and a good one ends the adding on the sign-in itself (the switcher's
 * IndexedLambda kind 6: Switching, the profiles synced, Idle), so the start goes on to home with no Next pressed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class SignInFromStartTest : ServedStart() {

    init {
        // The raw body is matched, so a password of "wrong" is refused and "right" passes, as long
        // as the email sent beside it does not contain "wrong".
        server.createContext("/auth/v1/token") { exchange ->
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
    }

    @Test
    fun aRefusedPasswordShowsWhyAndAGoodOneGoesOnToHome() {
        // Unlike startSignedIn, the activity here is built without importing a session, so the
        // start shows the signed-out choices.
        useCustomServer("http://127.0.0.1:${server.address.port}")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { activity = it }
        // Stores a home layout, as startSignedIn does by default.
        runBlocking { activity.layoutPreferenceDataStore.setLayout(HomeLayout.GRID) }
        val signIn = activity.getString(R.string.auth_email_sign_in)
        awaitShown(activity, signIn)
        clickText(activity, signIn)
        awaitShown(activity, activity.getString(R.string.auth_password_placeholder))
        // The first two text fields are taken as email then password, in composition order; the
        // short settle lets the typed values reach the form before the sign-in label, now the
        // form's submit button, is clicked.
        val submit = { password: String ->
            val fields = semanticsNodes(activity).filter { SemanticsActions.SetText in it.config }
            fields[0].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("one@example.org"))
            fields[1].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(password))
            settleDrawn(activity.window.decorView, 2)
            clickText(activity, signIn)
        }

        submit("wrong")
        awaitShown(activity, "Invalid login credentials")
        assertTrue(shows(activity, "Invalid login credentials"))
        assertEquals(AuthState.SignedOut, activity.authManager.authState.value)

        submit("right")
        awaitRoute(activity) { it == "home" }
        assertEquals(AccountSettings.Idle, activity.accountSwitcher.state.value)
        assertEquals("one@example.org", (activity.authManager.authState.value as AuthState.FullAccount).email)
        assertEquals("home", activity.navController!!.currentBackStackEntry!!.destination.route)
    }
}
