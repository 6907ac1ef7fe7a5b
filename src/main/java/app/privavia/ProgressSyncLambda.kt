/*
 * Runs one of two deferred actions, chosen by functionSelector, which each constructor fixes.
 * Selector 0 runs a guarded sync on a ListMembershipRepository and publishes its phases to
 * syncState. Any other value builds a Simkl API URL from an ApiRequest, adds headers and runs the
 * request through the context's executor on the IO dispatcher. The bound fields hold the
 * constructor arguments untyped, and invoke casts them back according to the selector.
 */
package app.privavia

import app.sync.SyncTrigger
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import actions.ApiRequest
import actions.ApiRequestContext
import actions.IgnoredParams
import okhttp3.HttpUrl.Companion.toHttpUrl

public class ProgressSyncLambda {
    public val functionSelector: Int
    public val boundContext: Any?
    public val boundRequest: Any?
    public val boundToken: Any?

    public constructor(repository: ListMembershipRepository, api: PrivaViaAuthScope, sync: SyncTrigger) {
        boundContext = repository
        boundRequest = api
        boundToken = sync
        functionSelector = 0
    }

    public constructor(context: ApiRequestContext, request: ApiRequest, token: String?) {
        boundContext = context
        boundRequest = request
        boundToken = token
        functionSelector = 1
    }

    public suspend operator fun invoke(): Any? {
        when (functionSelector) {
            0 -> {
                val repository = boundContext as ListMembershipRepository
                val api = boundRequest as PrivaViaAuthScope
                val clock = repository.clock
                val syncQueue = repository.syncQueue
                val syncState = repository.syncState
                try {
                    // Waits for the queue to go idle before shouldSync is consulted; when
                    // shouldSync is false, invoke returns without touching syncState.
                    syncQueue.awaitIdle()
                    if (!repository.shouldSync(api, boundToken as SyncTrigger)) {
                        return Unit
                    }
                    // The status code differs by phase: 4 with the clock time at start, 14 with
                    // time 0 after success or cancellation, and 2 with the exception and clock
                    // time on failure.
                    syncState.value = SyncStatus(api, null, clock(), 4)
                    syncQueue.runSync(api) { repository.performSync(api) }
                    syncState.value = SyncStatus(api, null, 0L, 14)
                } catch (e: CancellationException) {
                    syncState.value = SyncStatus(api, null, 0L, 14)
                    throw e
                } catch (e: Exception) {
                    // Other failures are recorded, not rethrown, so the caller gets Unit either
                    // way.
                    syncState.value = SyncStatus(api, e, clock(), 2)
                }
                return Unit
            }

            else -> {
                val boundContext = boundContext as ApiRequestContext
                val boundRequest = boundRequest as ApiRequest
                val method = boundRequest.method
                val executor = boundContext.executor
                val configuration = boundContext.configuration
                val upsert = boundRequest.path

                val builder = "https://api.simkl.com"
                    .toHttpUrl()
                    .newBuilder()

                // Trims the path and adds a leading slash when one is missing, e.g. " users/me"
                // becomes "/users/me"; OkHttp rejects an encoded path without one.
                builder.encodedPath(
                    upsert.trim().let { path ->
                        if (path.startsWith("/")) {
                            path
                        } else {
                            "/$path"
                        }
                    }
                )

                // Drops keys listed in IgnoredParams.names and appends the rest, followed by the
                // fixed identifying parameters.
                val parameters = boundRequest.query
                    .filterKeys { it !in IgnoredParams.names }
                for (parameter in parameters) {
                    builder.addQueryParameter(parameter.key, parameter.value)
                }

                builder.addQueryParameter("client_id", "your_public_simkl_client_id_here")
                builder.addQueryParameter("app-name", "sysalin")
                builder.addQueryParameter("app-version", configuration.appVersion)

                val url = builder.build().toString()
                val useBody = method != PrivaViaHttpVerb.GET
                val headers = buildMap<String, String> {
                    this["User-Agent"] = "SysalinTV/${configuration.appVersion}"
                    this["Accept"] = "application/json"

                    // A null, empty or whitespace-only token adds no Authorization header; " abc "
                    // yields "Bearer abc".
                    val trimmed = (boundToken as String?)?.trim()?.takeIf { token ->
                        token.isNotBlank()
                    }
                    if (trimmed != null) {
                        this["Authorization"] = "Bearer $trimmed"
                    }

                    if (useBody) {
                        this["Content-Type"] = "application/json"
                    }
                }

                return withContext(Dispatchers.IO) {
                    executor.execute(
                        url = url,
                        headers = headers,
                        body = boundRequest.body,
                        method = method.name
                    )
                }
            }
        }
    }
}
