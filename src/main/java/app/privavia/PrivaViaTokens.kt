/*
 * Serializable token pair with an expiry in epoch milliseconds; toString shows only the expiry,
 * never the tokens.
 */
package app.privavia

import kotlinx.serialization.Serializable

@Serializable
data class PrivaViaTokens(
    val accessToken: String,
    val refreshToken: String,
    val expiresAtEpochMs: Long,
) {
    override fun toString(): String {
        return "PrivaViaTokens(expiresAtEpochMs=" + this.expiresAtEpochMs + ")"
    }
}
