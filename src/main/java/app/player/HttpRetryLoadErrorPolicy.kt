/*
 * Customizes Media3's default load-error policy in two decisions: how long to wait before retrying
 * a failed load, and whether to exclude the failing track instead. Both decisions walk the
 * exception's cause chain to find the exception they care about. Anything the custom rules do not
 * match falls through to DefaultLoadErrorHandlingPolicy.
 */
package app.player

import androidx.media3.common.C
import androidx.media3.datasource.HttpDataSource
import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy
import java.net.SocketTimeoutException

/**
 * Stops retrying on terminal HTTP status codes, retries socket timeouts with short growing
 * delays and excludes the track for 60 s when [KeyRepeatUtil.shouldExcludeTrack] asks for it.
 */
internal class HttpRetryLoadErrorPolicy(minimumLoadableRetryCount: Int) :
    DefaultLoadErrorHandlingPolicy(minimumLoadableRetryCount) {

    /**
     * A null receiver means no HTTP status exception was found, and it counts as non-terminal, so
     * the error goes on to the timeout check.
     */
    private fun HttpDataSource.InvalidResponseCodeException?.isTerminal(): Boolean {
        return when (this?.responseCode) {
            400, 401, 403, 404, 410 -> true
            else -> false
        }
    }

    override fun getRetryDelayMsFor(loadErrorInfo: LoadErrorHandlingPolicy.LoadErrorInfo): Long {
        // Follows cause links from the reported exception until one is an
        // InvalidResponseCodeException, and yields null if the chain ends without one.
        val httpEx = generateSequence<Throwable>(loadErrorInfo.exception) { it.cause }.firstOrNull { it is HttpDataSource.InvalidResponseCodeException }?.let { it as HttpDataSource.InvalidResponseCodeException }
        if (httpEx.isTerminal()) {
            // C.TIME_UNSET tells Media3 not to retry this load at all.
            return C.TIME_UNSET
        }

        val socketTimeout = generateSequence<Throwable>(loadErrorInfo.exception) { it.cause }.firstOrNull { it is SocketTimeoutException }
        return if (socketTimeout != null) {
            // errorCount is the number of failures so far. The first timeout waits 750 ms, the
            // second 1500 ms, and the third and every later one 3000 ms.
            when (loadErrorInfo.errorCount) {
                1 -> 750L
                2 -> 1500L
                else -> 3000L
            }
        } else {
            super.getRetryDelayMsFor(loadErrorInfo)
        }
    }

    override fun getFallbackSelectionFor(
        fallbackOptions: LoadErrorHandlingPolicy.FallbackOptions,
        loadErrorInfo: LoadErrorHandlingPolicy.LoadErrorInfo
    ): LoadErrorHandlingPolicy.FallbackSelection? {
        val httpEx = generateSequence<Throwable>(loadErrorInfo.exception) { it.cause }.firstOrNull { it is HttpDataSource.InvalidResponseCodeException }?.let { it as HttpDataSource.InvalidResponseCodeException }
        // Passes KeyRepeatUtil the status code, the media data type and whether track fallback
        // (type 2) is available. The status code is null when no HTTP status exception is in the
        // chain.
        if (KeyRepeatUtil.shouldExcludeTrack(httpEx?.responseCode, loadErrorInfo.mediaLoadData.dataType, fallbackOptions.isFallbackAvailable(2))) {
            // Excludes the track for 60 000 ms.
            return LoadErrorHandlingPolicy.FallbackSelection(2, 60_000L)
        }
        return super.getFallbackSelectionFor(fallbackOptions, loadErrorInfo)
    }
}
