/*
 * Holds the context, Supabase auth and OkHttp client for profile calls, plus the profile API URL.
 */
package app.profile2

import android.content.Context
import io.github.jan.supabase.auth.Auth
import okhttp3.OkHttpClient

class RichflixEndpoint(
    val context: Context,
    val supabaseAuth: Auth,
    val okHttpClient: OkHttpClient,
) {
    /**
     * Strips trailing slashes and a final "/link" from the base before appending the API path.
     */
    val profileUrl = "https://sync-host.example/link".trimEnd('/').removeSuffix("/link") +
        "/api/richflix/profile"
}
