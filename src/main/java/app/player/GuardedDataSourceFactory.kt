/*
 * Wraps every data source the upstream factory creates in a TruncationGuardDataSource, so each one
 * gets the early-end check.
 */
package app.player

import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DataSource

@UnstableApi
class GuardedDataSourceFactory(
    private val upstreamFactory: DataSource.Factory
) : DataSource.Factory {
    override fun createDataSource(): DataSource {
        return TruncationGuardDataSource(upstreamFactory.createDataSource())
    }
}
