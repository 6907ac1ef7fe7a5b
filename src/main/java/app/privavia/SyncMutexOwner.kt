package app.privavia

/**
 * The PrivaVia sign-in of the selected profile against the API: [config] names the client, calls
 * go through [http], and the sign-in is kept in [store].
 */
class SyncMutexOwner(
    private val http: RateLimitedClient,
    val config: PrivaViaConfiguration,
    private val store: PrivaViaCredentialStore,
)
