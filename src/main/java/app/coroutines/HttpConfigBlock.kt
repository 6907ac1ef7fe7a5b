/*
 * Configures a Ktor client: it sets the User-Agent header and installs retries whose count, retry
 * condition and delay all come from the rate limiter.
 */
package app.coroutines

import app.text.RetryRateLimiter
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.HttpRequestRetry
import io.ktor.client.plugins.UserAgent

/** The backend client's HTTP set-up: the app's User-Agent, and retries as [rateLimiter] paces them. */
class HttpConfigBlock(
    private val rateLimiter: RetryRateLimiter,
    private val userAgent: String,
) : (HttpClientConfig<*>) -> Unit {
    override fun invoke(config: HttpClientConfig<*>) {
        config.install(UserAgent) { agent = userAgent }
        config.install(HttpRequestRetry) {
            // Only received responses are retried, judged by their numeric status, at most
            // maxRetries times.
            retryIf(rateLimiter.maxRetries) { _, response -> rateLimiter.shouldRetry(response.status.value) }
            delayMillis { retry -> rateLimiter.delayMillis(retry) }
        }
    }
}
