package app.player

import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DataSpec

/**
 * Opens each request through a fresh source of [media]. A URL listed in [routes] is fetched from
 * the URL it maps to; any other URL is fetched as asked. The headers [headersFor] gives for the
 * asked URL are added to the request's own.
 */
internal class RoutedDataSource(
    private val media: DataSource.Factory,
    private val routes: Map<String, String>,
    private val headersFor: (String) -> Map<String, String>,
) : FreshSourceDataSource() {
    override fun open(dataSpec: DataSpec): Long {
        val url = dataSpec.uri.toString()
        val routed = dataSpec.buildUpon()
            .setUri(routes[url] ?: url)
            .setHttpRequestHeaders(dataSpec.httpRequestHeaders + headersFor(url))
            .build()
        return openThrough(media, routed)
    }
}
