package actions

import app.privavia.PrivaViaConfiguration

/** What ProgressSyncLambda (kind 1) sends a request with: the [executor] and the app's [configuration]. */
class ApiRequestContext(
    val executor: RequestExecutor,
    val configuration: PrivaViaConfiguration,
)
