/*
 * Fetches one profile's recommendation settings as JSON and builds RecommendationSettings from
 * them. On success it stores the result on the view model and passes its rating to
 * ContentRatingFilter; on any failure it logs and sets recsLoadFailed instead. The blocking
 * execute call runs without a dispatcher switch here, so the caller's context decides which thread
 * waits.
 */
package app.profile

import android.util.Log
import com.sysalin.tv.data.local.ContentRatingFilter
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Loads [RecommendationSettings] for a profile over HTTP and mirrors the resolved rating into
 * [ContentRatingFilter].
 */
internal class RecommendationSettingsLoader(
    private val profileId: Int,
    private val viewModel: ProfileViewModel,
) {
    suspend fun load() {
        // runCatching turns an HTTP error status, a missing body, malformed JSON or a non-string
        // array element into a failed result rather than a thrown exception.
        val result = runCatching {
            val request = viewModel.requestBuilder("${viewModel.baseUrl}?profile=$profileId").build()
            val response = viewModel.client.newCall(request).execute()
            response.use {
                if (!response.isSuccessful) error("HTTP ${response.code}")
                val json = JSONObject(response.body!!.string())
                // A missing rating falls back to "any" and a missing minRating to 0, but a missing
                // genre array makes getJSONArray throw and fails the whole load.
                RecommendationSettings(
                    movieGenres = json.readStringList("movieGenres").toSet(),
                    tvGenres = json.readStringList("tvGenres").toSet(),
                    rating = json.optString("rating", "any"),
                    minRating = json.optInt("minRating", 0),
                    availableMovieGenres = json.readStringList("availableMovieGenres"),
                    availableTvGenres = json.readStringList("availableTvGenres"),
                )
            }
        }

        if (result.isSuccess) {
            val settings = result.getOrThrow()
            viewModel.recommendationSettings.value = settings
            ContentRatingFilter.setProfileLevel(viewModel.context, profileId, settings.rating)
        }
        result.exceptionOrNull()?.let {
            Log.e("ProfileSelectionVM", "Loading recommendation settings failed", it)
            viewModel.recsLoadFailed.value = true
        }
    }

    /** Reads the array under [name]; every element must be a string. */
    private fun JSONObject.readStringList(name: String): List<String> {
        val array: JSONArray = getJSONArray(name)
        return (0 until array.length()).map { index ->
            val value = array.get(index)
            // An element that is not a String, JSON null included, fails the whole load instead of
            // becoming a genre name.
            if (value !is String) throw JSONException("Value $value at $index cannot be converted to String")
            value
        }
    }
}
