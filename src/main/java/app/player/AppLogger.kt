package app.player

import android.net.Uri
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.TransferListener
import androidx.media3.datasource.okhttp.OkHttpDataSource

/**
 * The source a [PrefetchDataSourceFactory] creates: each open goes through a fresh [upstream]
 * source, to the address [addressProvider] gives for the asked URI when one is cached; where the
 * answer came from another address (a redirect), [resolver] keeps it and [onResolvedUri] hears it.
 * The read-ahead settings ([bufferSize], [timeoutMillis], [allowBackground],
 * [shouldAllowBackgroundPrefetch]) are kept as given: no file shows the read-ahead they shape.
 */
class AppLogger(
    val upstream: OkHttpDataSource.Factory,
    val bufferSize: Int,
    val timeoutMillis: Long,
    val allowBackground: Boolean,
    val shouldAllowBackgroundPrefetch: () -> Boolean,
    val onResolvedUri: (String) -> Unit,
    val resolver: (Any?) -> Any?,
    val addressProvider: (Any?) -> Any?,
) : DataSource {
    private val transferListeners = mutableListOf<TransferListener>()
    private var current: DataSource? = null

    override fun addTransferListener(transferListener: TransferListener) {
        transferListeners.add(transferListener)
    }

    override fun open(dataSpec: DataSpec): Long {
        val asked = dataSpec.uri.toString()
        val address = addressProvider(asked) as String?
        val source = upstream.createDataSource()
        transferListeners.forEach { source.addTransferListener(it) }
        current = source
        val length = source.open(if (address != null) dataSpec.withUri(Uri.parse(address)) else dataSpec)
        val resolved = source.uri?.toString()
        if (address == null && resolved != null && resolved != asked) {
            resolver(Request2(asked, resolved))
            onResolvedUri(resolved)
        }
        return length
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
