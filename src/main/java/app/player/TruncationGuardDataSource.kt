/*
 * Wraps an upstream DataSource, counts the bytes read since the last open, and reports an end of
 * input that comes before the length returned by open as an IOException. Every other call passes
 * straight to the upstream source.
 */
package app.player

import android.net.Uri
import android.util.Log

import androidx.media3.common.C
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.TransferListener

import java.io.IOException

@UnstableApi
internal class TruncationGuardDataSource(
    private val upstream: DataSource
) : DataSource {
    private var contentLength: Long = C.LENGTH_UNSET.toLong()
    private var bytesRead: Long = 0

    override fun addTransferListener(transferListener: TransferListener) {
        upstream.addTransferListener(transferListener)
    }

    override fun open(dataSpec: DataSpec): Long {
        contentLength = upstream.open(dataSpec)
        // Reset on every open so a reused instance counts only the current stream.
        bytesRead = 0
        return contentLength
    }

    override fun read(buffer: ByteArray, offset: Int, length: Int): Int {
        val result = upstream.read(buffer, offset, length)
        if (result == C.RESULT_END_OF_INPUT) {
            // Checked only when open returned a real length: if open returned 1000 and 600 bytes
            // have been read, the end of input becomes an error; with LENGTH_UNSET the end passes
            // through.
            if (contentLength != C.LENGTH_UNSET.toLong() && bytesRead < contentLength) {
                Log.w(
                    "TruncationGuard",
                    "Stream ended early: $bytesRead of $contentLength bytes, retrying"
                )
                // Throwing makes a short stream reach the caller as a read failure instead of a
                // normal end.
                throw IOException("Stream ended early ($bytesRead of $contentLength bytes)")
            }
            return result
        }
        bytesRead += result
        return result
    }

    override fun getUri(): Uri? = upstream.uri

    override fun getResponseHeaders(): Map<String, List<String>> = upstream.responseHeaders

    override fun close() {
        upstream.close()
    }
}
