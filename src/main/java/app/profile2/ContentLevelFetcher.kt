/*
 * Pulls one profile's content rating level from the profile endpoint and saves it through
 * ContentRatingFilter. Any failure, whether network, non-success status or JSON, is only logged
 * and leaves the saved level as it was.
 */
package app.profile2

import android.util.Log
import com.sysalin.tv.data.local.ContentRatingFilter
import org.json.JSONObject
import kotlinx.coroutines.CoroutineScope
import okhttp3.Request

class ContentLevelFetcher(
    private val scope: CoroutineScope,
    private val config: RichflixEndpoint,
    private val profileId: Int,
) {
    suspend fun fetch(): Boolean {
        val context = config.context
        // Kept so the result reports whether the stored level changed, not just whether the call
        // worked.
        val before = ContentRatingFilter.getProfileLevel(context, profileId)
        runCatching {
            val token = config.supabaseAuth.currentAccessTokenOrNull().orEmpty()
            val request = Request.Builder()
                .url("${config.profileUrl}?profile=$profileId")
                .header("Authorization", "Bearer $token")
                .build()
            config.okHttpClient.newCall(request).execute().use { response ->
                if (!response.isSuccessful) throw IllegalStateException("HTTP ${response.code}")
                // A response without a "rating" field saves "any".
                JSONObject(response.body!!.string()).optString("rating", "any")
            }
        }.onSuccess { rating ->
            ContentRatingFilter.setProfileLevel(context, profileId, rating)
            Log.d("ContentLevelSync", "Profile $profileId content level: $rating")
        }.onFailure {
            Log.w("ContentLevelSync", "Content level fetch failed for profile $profileId: ${it.message}")
        }
        // True only when the saved level differs afterwards, so a failed fetch and an unchanged
        // rating both give false.
        return ContentRatingFilter.getProfileLevel(context, profileId) != before
    }
}
