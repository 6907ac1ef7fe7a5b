/*
 * Saves cookies through OkHttp's CookieJar calls and reads back what the jar would send, checking
 * that a cookie replaces another of the same name and that expired entries are dropped.
 */
package app.ui.screens

import okhttp3.Cookie
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The sign-in client's cookie jar: one cookie per name and host, expired ones not sent. */
class InMemoryCookieJarTest {

    private val url = "https://accounts.example.test/login".toHttpUrl()

    private fun cookie(name: String, value: String, expiresAt: Long) =
        Cookie.Builder().name(name).value(value).domain("accounts.example.test").expiresAt(expiresAt).build()

    @Test
    fun aNewCookieReplacesTheOneOfTheSameNameAndExpiredOnesAreNotSent() {
        val jar = InMemoryCookieJar(0)
        val later = System.currentTimeMillis() + 60_000
        jar.saveFromResponse(url, listOf(cookie("session", "old", later), cookie("gone", "x", later)))
        // The second save replaces session with a new value and overwrites gone with an already
        // expired copy, so gone is not sent at all rather than falling back to its old value.
        jar.saveFromResponse(url, listOf(cookie("session", "new", later), cookie("gone", "y", System.currentTimeMillis() - 1)))
        assertEquals(listOf("session=new"), jar.loadForRequest(url).map { "${it.name}=${it.value}" })
        // Cookies are scoped to their domain, so a request to a different host gets none.
        assertTrue(jar.loadForRequest("https://other.example.test/".toHttpUrl()).isEmpty())
    }
}
