/*
 * Immutable value pairing a user id with a profile id, compared by both.
 */
package app.sync

data class ProviderCredentialScope(
    val userId: String,
    val profileId: Int
)
