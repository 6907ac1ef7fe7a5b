package app.privavia

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * The session stored with a PrivaVia sign-in (PrivaViaStoredAuth.session) and published in
 * AuthState2, and an item of a PrivaVia sync list page (PrivaViaPage.items): a [watched] record, a
 * [dropped] one or a [journal] change (PrivaViaSyncParser). PrivaViaPersistence decodes with ignoreUnknownKeys, so a stored
 * session with other fields still loads.
 */
@Serializable
class ListItem(
    val watched: PrivaViaWatchedRecord? = null,
    val dropped: PrivaViaDroppedRecord? = null,
    @Transient val journal: PrivaViaJournalRecord? = null,
)
