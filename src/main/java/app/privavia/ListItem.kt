package app.privavia

import kotlinx.serialization.Serializable

/**
 * The session stored with a PrivaVia sign-in (PrivaViaStoredAuth.session) and published in
 * AuthState2. No caller reads its members yet, so it holds none; PrivaViaPersistence decodes with
 * ignoreUnknownKeys, so a stored session with fields still loads.
 */
@Serializable
class ListItem
