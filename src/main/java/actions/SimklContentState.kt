package actions

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * What SimklAuthStore keeps of a profile's Simkl account besides the token (stored as JSON under
 * the profile's "metadata" entry): the account's settings as the service sent them, whether
 * episode watermarks are on, the cached library lists and the last sync [watermark]. Nothing
 * stored reads as empty.
 */
@Serializable
data class ContentState(
    val userSettings: JsonElement? = null,
    val isEpisodeWatermarkEnabled: Boolean = false,
    val shows: List<LibraryEntry2> = emptyList(),
    val movies: List<LibraryEntry2> = emptyList(),
    val anime: List<LibraryEntry2> = emptyList(),
    val watermark: String? = null,
)

/** The active profile's Simkl sign-in as SimklAuthStore publishes it, with the last [error] (null when none). */
data class AuthState(
    val isAuthenticated: Boolean = false,
    val userSettings: JsonElement? = null,
    val isEpisodeWatermarkEnabled: Boolean = false,
    val shows: List<LibraryEntry2> = emptyList(),
    val movies: List<LibraryEntry2> = emptyList(),
    val anime: List<LibraryEntry2> = emptyList(),
    val error: AuthError? = null,
)

/** Why a Simkl sign-in was dropped or failed; SimklAuthStore only hands it on to its state. */
interface AuthError

/**
 * SimklAuthStore's session: the loaded profile, its token (null when signed out) and a generation
 * that rises when the token is dropped or the profile changes; [scope] names the two together.
 */
data class SessionState(
    val profileId: Int,
    val token: String?,
    val generation: Long,
) {
    val scope: SimklAuthScope get() = SimklAuthScope(profileId, generation)
}
