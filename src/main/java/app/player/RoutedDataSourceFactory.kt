/*
 * Creates each data source as a RoutedDataSource over the given factory and routes, attaching the
 * stream headers only to requests whose URL exactly equals the stream URL.
 */
package app.player

import androidx.media3.datasource.DataSource

internal class RoutedDataSourceFactory(
    private val media: DataSource.Factory,
    private val streamUrl: String,
    private val streamHeaders: Map<String, String>,
    private val routes: Map<String, String>,
) : DataSource.Factory {

    override fun createDataSource(): DataSource {
        // Supplies the stream's headers for requests to the stream URL
        val headersFor = { url: String -> if (url == streamUrl) streamHeaders else emptyMap() }
        return RoutedDataSource(media, routes, headersFor)
    }
}
