/*
 * Creates each data source by taking a fresh upstream source and wrapping it in LoggingDataSource.
 */
package app.player

import androidx.media3.datasource.DataSource

class UpstreamDataSourceFactory(private val upstream: WrappingDataSourceFactory) : DataSource.Factory {
    override fun createDataSource(): DataSource =
        LoggingDataSource(upstream.createDataSource())
}
