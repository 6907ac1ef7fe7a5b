/*
 * Builds a Supabase client from a server configuration's backend URL and publishable key. It
 * installs the Auth, Postgrest and Storage plugins, and every request goes through an HTTP setup
 * that carries the rate limiter and the user agent.
 */
package app.di

import app.coroutines.HttpConfigBlock
import app.text.RetryRateLimiter
import com.sysalin.tv.domain.model.ServerConfiguration
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.annotations.SupabaseInternal
import io.github.jan.supabase.auth.Auth
import io.github.jan.supabase.createSupabaseClient
import io.github.jan.supabase.postgrest.Postgrest
import io.github.jan.supabase.storage.Storage

class SupabaseClientFactory(private val configuration: ServerConfiguration) {
    @OptIn(SupabaseInternal::class)
    fun create(): SupabaseClient {
        // The prefix here is SysalinTV/, unlike the Sysalin/ that the OkHttp interceptors send.
        val userAgent = "SysalinTV/${"1.2.5650".ifBlank { "dev" }}"
        // Each create() call makes a new limiter, which only this client's HTTP setup receives.
        val rateLimiter = RetryRateLimiter()
        return createSupabaseClient(configuration.backendUrl, configuration.publishableKey) {
            httpConfig(HttpConfigBlock(rateLimiter, userAgent))
            // Sessions are saved to storage, loaded back and refreshed automatically; with
            // lifecycle callbacks off, the plugin does not start or stop refreshing on app
            // lifecycle events by itself.
            install(Auth) {
                alwaysAutoRefresh = true
                autoLoadFromStorage = true
                autoSaveToStorage = true
                enableLifecycleCallbacks = false
            }
            install(Postgrest)
            install(Storage)
        }
    }
}
