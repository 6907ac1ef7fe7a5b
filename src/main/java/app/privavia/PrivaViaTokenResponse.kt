/*
 * Serializable token payload in which every field is optional and defaults to null.
 */
package app.privavia

import kotlinx.serialization.Serializable

@Serializable
data class PrivaViaTokenResponse(
    val accessToken: String? = null,
    val refreshToken: String? = null,
    val tokenType: String? = null,
    val expiresIn: Long? = null,
    val scope: String? = null,
)
