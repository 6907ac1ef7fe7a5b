package app.privavia

import kotlinx.serialization.Serializable

/**
 * The session stored with a PrivaVia sign-in (PrivaViaStoredAuth.session) and published in
 * AuthState2, and an item of a PrivaVia sync list page (PrivaViaPage.items): a [watched] record or a
 * [dropped] one (PrivaViaSyncParser). PrivaViaPersistence decodes with ignoreUnknownKeys, so a stored
 * session with other fields still loads.
 */
@Serializable
class ListItem(
    val watched: PrivaViaWatchedRecord? = null,
    val dropped: PrivaViaDroppedRecord? = null,
)
