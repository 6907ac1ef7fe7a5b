/*
 * Only SocketTimeoutException triggers the retry, which uses a 3 s connect timeout and a 4 s read
 * timeout. A second timeout, or any other error, passes to the caller unchanged.
 */
package app.ui.screens

import okhttp3.Interceptor
import okhttp3.Response
import java.net.SocketTimeoutException
import java.util.concurrent.TimeUnit

// Retries a timed-out request once with shorter connect and read timeouts.
class TimeoutRetryInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        try {
            return chain.proceed(chain.request())
        } catch (unused: SocketTimeoutException) {
            val timeoutUnit = TimeUnit.SECONDS
            val retried = chain.withConnectTimeout(3, timeoutUnit).withReadTimeout(4, timeoutUnit).proceed(chain.request())
            return retried
        }
    }
}
