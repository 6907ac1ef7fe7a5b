package app.player

import android.net.Uri
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.TransferListener

/**
 * Opens each request through a fresh source of [media]. A URL listed in [routes] is fetched from
 * the URL it maps to; any other URL is fetched as asked. The headers [headersFor] gives for the
 * asked URL are added to the request's own.
 */
internal class RoutedDataSource(
    private val media: DataSource.Factory,
    private val routes: Map<String, String>,
    private val headersFor: (String) -> Map<String, String>,
) : DataSource {
    private val transferListeners = mutableListOf<TransferListener>()
    private var current: DataSource? = null

    override fun addTransferListener(transferListener: TransferListener) {
        transferListeners.add(transferListener)
    }

    override fun open(dataSpec: DataSpec): Long {
        val url = dataSpec.uri.toString()
        val routed = dataSpec.buildUpon()
            .setUri(routes[url] ?: url)
            .setHttpRequestHeaders(dataSpec.httpRequestHeaders + headersFor(url))
            .build()
        val source = media.createDataSource()
        transferListeners.forEach { source.addTransferListener(it) }
        current = source
        return source.open(routed)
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
