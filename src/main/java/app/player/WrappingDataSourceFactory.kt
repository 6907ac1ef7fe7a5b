/*
 * Data source factory that wraps every upstream source in TruncationGuardDataSource.
 */
package app.player

import androidx.media3.datasource.DataSource

class WrappingDataSourceFactory(
    val upstream: DataSource.Factory,
) : DataSource.Factory {
    override fun createDataSource(): DataSource = TruncationGuardDataSource(upstream.createDataSource())
}
