/*
 * Posts a profile's genre and rating preferences as a JSON body and reports the outcome as a
 * Boolean. Any exception raised while building or sending the request is folded into false.
 */
package app.profile

import com.sysalin.tv.domain.model.UserProfile
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

class ProfilePreferenceSaver(
    private val profile: UserProfile,
    private val genreSelection: RecommendationSettings,
    private val apiClient: ProfileViewModel
) {
    /**
     * Calling the saver as a function runs one save attempt.
     */
    suspend operator fun invoke(): Boolean {
        return safeSave()
    }

    private suspend fun safeSave(): Boolean {
        return runCatching {
            // Genre collections become JSON arrays; profile id and both ratings go in as plain
            // fields.
            val payload = JSONObject().apply {
                put("profile", profile.id)
                put("movieGenres", JSONArray(genreSelection.movieGenres.toList()))
                put("tvGenres", JSONArray(genreSelection.tvGenres.toList()))
                put("rating", genreSelection.rating)
                put("minRating", genreSelection.minRating)
            }
            val requestBody = payload.toString().toRequestBody("application/json".toMediaType())
            val request = apiClient.requestBuilder(apiClient.baseUrl)
                .post(requestBody)
                .build()
            // execute blocks the calling thread; use closes the response, and the result is true
            // only for a 2xx status.
            apiClient.client.newCall(request).execute().use { response ->
                response.isSuccessful
            }
        }.getOrDefault(false)
    }
}
