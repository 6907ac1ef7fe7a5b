package app.privavia

import kotlinx.serialization.Serializable

/**
 * The account profile stored with a PrivaVia sign-in (PrivaViaStoredAuth.profile) and published in
 * AuthState2. No caller reads its members yet, so it holds none; PrivaViaPersistence decodes with
 * ignoreUnknownKeys, so a stored profile with fields still loads.
 */
@Serializable
class CatalogCallbackFactory
