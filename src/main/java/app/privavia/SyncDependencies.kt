package app.privavia

/** What the PrivaVia list updates (UpdateListPrivacyLambda) call through: the signed-in [privaViaApi]. */
class SyncDependencies(
    val privaViaApi: PrivaViaApiClient,
)
