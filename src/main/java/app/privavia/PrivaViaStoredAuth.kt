/*
 * Serializable record of optional saved sign-in data, all fields defaulting to null; toString
 * prints none of them.
 */
package app.privavia

import kotlinx.serialization.Serializable

@Serializable
data class PrivaViaStoredAuth(
    val tokens: PrivaViaTokens? = null,
    val profile: CatalogCallbackFactory? = null,
    val session: ListItem? = null,
    val userId: String? = null,
) {
    override fun toString(): String {
        return "PrivaViaStoredAuth()"
    }
}
