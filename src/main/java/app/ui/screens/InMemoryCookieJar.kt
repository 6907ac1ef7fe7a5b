/*
 * Keeps HTTP cookies in memory for OkHttp, in a concurrent map keyed by host name whose values are
 * per-host lists. Saving adds cookies, or replaces them by name, under that list's lock. Loading
 * returns a filtered copy holding only unexpired cookies, or an empty list for an unknown host.
 * Nothing is written to storage.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.ui.screens

import kotlinx.serialization.descriptors.SerialDescriptor
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import kotlinx.serialization.json.internal.DescriptorSchemaCache
import java.util.concurrent.ConcurrentHashMap

class InMemoryCookieJar(
    type: Int,
) : CookieJar {
    /**
     * Type 1 only sets an initial capacity of 16, and both branches build the same kind of map.
     */
    val cookieStore: ConcurrentHashMap<Any, Any> =
        when (type) {
            1 -> ConcurrentHashMap(16)
            else -> ConcurrentHashMap()
        }

    fun getCached(descriptor: SerialDescriptor, key: DescriptorSchemaCache.Key<*>): Any? {
        val map = cookieStore[descriptor] as Map<*, *>?
        return map?.get(key)
    }

    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        @Suppress("UNCHECKED_CAST")
        val cookies = cookieStore[url.host] as List<Cookie>? ?: return emptyList()
        // This locks the same list that saveFromResponse locks, so filtering never sees the list
        // mid-update.
        synchronized(cookies) {
            // Only cookies that have not expired yet
            return cookies.filter { it.expiresAt > System.currentTimeMillis() }
        }
    }

    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        @Suppress("UNCHECKED_CAST")
        val stored = cookieStore.getOrPut(url.host) { ArrayList<Cookie>() } as MutableList<Cookie>
        synchronized(stored) {
            for (cookie in cookies) {
                // Replace any stored cookie matched by the new one (by name alone, as
                // app.ui.MultiCaseMapper kind 6 does)
                stored.removeAll { it.name == cookie.name }
                stored.add(cookie)
            }
        }
    }
}
