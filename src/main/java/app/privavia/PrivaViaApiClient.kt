package app.privavia

/**
 * Signed-in PrivaVia API calls: sent through [http], authorized by [auth] for the sign-in held in
 * [store].
 */
class PrivaViaApiClient(
    private val http: RateLimitedClient,
    private val auth: SyncMutexOwner,
    private val store: PrivaViaCredentialStore,
)
