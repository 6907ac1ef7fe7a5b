/*
 * Subclasses open through openThrough, which creates a new source from the factory, hands it every
 * transfer listener registered so far, and keeps it as the current source. Reads, the URI and the
 * response headers then go to that source until close drops it.
 */
package app.player

import android.net.Uri
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.TransferListener

/** A source that opens each request through a fresh source of a factory, and reads and closes through it. */
abstract class FreshSourceDataSource : DataSource {
    private val transferListeners = mutableListOf<TransferListener>()
    private var current: DataSource? = null

    override fun addTransferListener(transferListener: TransferListener) {
        transferListeners.add(transferListener)
    }

    protected fun openThrough(factory: DataSource.Factory, dataSpec: DataSpec): Long {
        val source = factory.createDataSource()
        transferListeners.forEach { source.addTransferListener(it) }
        // Set before open, so a failed open still leaves the source for close to release.
        current = source
        return source.open(dataSpec)
    }

    override fun read(buffer: ByteArray, offset: Int, length: Int): Int =
        checkNotNull(current).read(buffer, offset, length)

    override fun getUri(): Uri? = current?.uri

    override fun getResponseHeaders(): Map<String, List<String>> = current?.responseHeaders ?: emptyMap()

    override fun close() {
        val source = current ?: return
        current = null
        source.close()
    }
}
