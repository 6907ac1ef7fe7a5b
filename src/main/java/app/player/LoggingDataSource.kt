/*
 * Wraps another Media3 DataSource and records the outcome of each open, passing reads, URI and
 * close straight through. open times the upstream call with elapsedRealtime and logs one line
 * under the DS_OPEN tag, as info on success and as a warning on failure. It also appends the same
 * line to the shared recentOpens deque, which keeps only the newest 50 across all instances.
 * ByteBuffer reads are forwarded only to an upstream that supports them.
 */
package app.player

import android.os.SystemClock
import android.util.Log
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.TransferListener
import java.nio.ByteBuffer
import java.util.concurrent.ConcurrentLinkedDeque
import kotlin.ranges.coerceAtLeast
import kotlin.text.substringAfterLast

class LoggingDataSource(
    val upstream: androidx.media3.datasource.DataSource,
) : androidx.media3.datasource.DataSource, androidx.media3.common.ByteBufferDataReader {

    override fun addTransferListener(transferListener: TransferListener) = upstream.addTransferListener(transferListener)

    override fun open(dataSpec: DataSpec): Long {
        val startedAtMs = SystemClock.elapsedRealtime()
        // Takes the last path segment, e.g. "/media/ep1.mkv" gives "ep1.mkv"; a trailing slash or
        // a null path gives "stream".
        val fileName = dataSpec.uri.path?.substringAfterLast('/')?.ifBlank { "stream" } ?: "stream"
        return try {
            val lengthResolved = upstream.open(dataSpec)
            // Clamped so a logged duration is never negative.
            val elapsedMs = (SystemClock.elapsedRealtime() - startedAtMs).coerceAtLeast(0L)
            val msg =
                "[HTTP] file=$fileName pos=${dataSpec.position} reqLen=${dataSpec.length} -> len=$lengthResolved ms=$elapsedMs"
            Log.i("DS_OPEN", msg); addLog(msg); lengthResolved
        } catch (error: Exception) {
            val elapsedMs = (SystemClock.elapsedRealtime() - startedAtMs).coerceAtLeast(0L)
            val msg = "[HTTP] file=$fileName pos=${dataSpec.position} FAILED ${error::class.java.simpleName}: ${error.message} ms=$elapsedMs"
            // The failure is logged and then rethrown unchanged, so callers still see the original
            // exception.
            Log.w("DS_OPEN", msg); addLog(msg); throw error
        }
    }

    override fun read(buffer: ByteArray, offset: Int, length: Int): Int = upstream.read(buffer, offset, length)

    override fun getUri() = upstream.uri

    override fun close() = upstream.close()

    override fun supportsByteBufferRead(): Boolean =
        upstream is androidx.media3.common.ByteBufferDataReader &&
            (upstream as androidx.media3.common.ByteBufferDataReader).supportsByteBufferRead()

    /**
     * Casts without checking, so callers must first see supportsByteBufferRead() return true.
     */
    override fun read(
        buffer: ByteBuffer,
        length: Int,
    ): Int =
        (upstream as androidx.media3.common.ByteBufferDataReader).read(buffer, length)

    companion object {
        // Latest open() results, oldest first, capped at 50 entries.
        @JvmField
        val recentOpens = ConcurrentLinkedDeque<String>()

        // Appends and then trims from the oldest end, e.g. adding a 51st line drops the first one;
        // with concurrent callers the loop keeps trimming until the size is at most 50.
        private fun addLog(msg: String) {
            recentOpens.addLast(msg)
            while (recentOpens.size > 50) {
                recentOpens.pollFirst()
            }
        }
    }
}
