/*
 * Each test asks an HttpRetryLoadErrorPolicy built with 3 for a retry delay or a fallback. It
 * builds the load errors through `info`, around one fixed DataSpec. HTTP statuses come as Media3's
 * InvalidResponseCodeException from `http`, thrown bare or as the cause of another IOException.
 */
package app.player

import android.net.Uri
import androidx.media3.common.C
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.HttpDataSource
import androidx.media3.exoplayer.source.LoadEventInfo
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.IOException
import java.net.SocketTimeoutException

/**
 * Stream loading: terminal HTTP errors stop retrying, socket timeouts retry with growing delays, and a terminal
 * status on media data leaves its track out for a minute when another track can play.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HttpRetryLoadErrorPolicyTest {

    private val spec = DataSpec(Uri.parse("http://127.0.0.1/video.mkv"))
    private val policy = HttpRetryLoadErrorPolicy(3)

    /**
     * [count] becomes the error count the policy sees. The data type defaults to media, so only
     * the manifest case has to pass one.
     */
    private fun info(error: IOException, count: Int, dataType: Int = C.DATA_TYPE_MEDIA) = LoadErrorHandlingPolicy.LoadErrorInfo(
        LoadEventInfo(LoadEventInfo.getNewId(), spec, 0L), MediaLoadData(dataType), error, count)

    /**
     * The response message, cause and headers are empty and the body is zero bytes; only the
     * status code varies between cases.
     */
    private fun http(code: Int) = HttpDataSource.InvalidResponseCodeException(code, null, null, emptyMap(), spec, ByteArray(0))

    @Test
    fun aWrappedTerminalStatusStopsAndTimeoutsBackOff() {
        // The 404 sits only in the cause of the outer IOException, so this expects the policy to
        // find the status through the cause chain.
        assertEquals(C.TIME_UNSET, policy.getRetryDelayMsFor(info(IOException("wrapped", http(404)), 1)))
        assertEquals(C.TIME_UNSET, policy.getRetryDelayMsFor(info(http(401), 1)))
        val timeout = IOException(SocketTimeoutException())
        // The expected delays for counts 1 to 4 double from 750 ms and stop at 3000 ms.
        assertEquals(listOf(750L, 1500L, 3000L, 3000L), (1..4).map { policy.getRetryDelayMsFor(info(timeout, it)) })
        // A server error is not terminal: the default delay applies, which retries.
        assertEquals(true, policy.getRetryDelayMsFor(info(http(503), 1)) != C.TIME_UNSET)
    }

    @Test
    fun aTerminalStatusOnMediaLeavesItsTrackOutForAMinute() {
        // One location with none excluded, and three tracks with none excluded, so other tracks
        // remain to play.
        val tracks = LoadErrorHandlingPolicy.FallbackOptions(1, 0, 3, 0)
        val chosen = policy.getFallbackSelectionFor(tracks, info(http(401), 1))
        assertEquals(listOf(LoadErrorHandlingPolicy.FALLBACK_TYPE_TRACK.toLong(), 60_000L), listOf(chosen?.type?.toLong(), chosen?.exclusionDurationMs))
        // The same 401 on manifest data gives no fallback.
        assertEquals(null, policy.getFallbackSelectionFor(tracks, info(http(401), 1, C.DATA_TYPE_MANIFEST)))
        // With a single track nothing else can play, so no fallback is chosen.
        assertEquals(null, policy.getFallbackSelectionFor(LoadErrorHandlingPolicy.FallbackOptions(1, 0, 1, 0), info(http(401), 1)))
    }
}
