package app.profile

import com.sysalin.tv.domain.model.UserProfile
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import oe.a_2 as JsonArray
import oe.d_2 as JsonObject

class ProfilePreferenceSaver(
    private val profile: UserProfile,
    private val genreSelection: RecommendationSettings,
    private val apiClient: ProfileViewModel
) {
    suspend operator fun invoke(): Boolean {
        return safeSave()
    }

    private suspend fun safeSave(): Boolean {
        // Any exception, from building the JSON or from the network call, is turned into false
        // rather than thrown.
        return runCatching {
            val payload = JsonObject().apply {
                v(profile.id, "profile")
                v(JsonArray(genreSelection.movieGenres.toList()), "movieGenres")
                v(JsonArray(genreSelection.tvGenres.toList()), "tvGenres")
                v(genreSelection.rating, "rating")
                v(genreSelection.minRating, "minRating")
            }
            val requestBody = payload.toString().toRequestBody("application/json".toMediaType())
            val request = ProfileViewModel.requestBuilder(apiClient, apiClient.url)
                .post(requestBody)
                .build()
            // execute() blocks the calling thread. use() closes the response even when reading the
            // status fails.
            apiClient.client.newCall(request).execute().use { response ->
                response.isSuccessful
            }
        }.getOrDefault(false)
    }
}
