/*
 * Creates a new AppLogger data source on each createDataSource call, passing through the OkHttp
 * upstream factory and the buffer, timeout and background-prefetch settings from the constructor.
 * Each source gets two fresh DebugViewModel objects bound to this factory, built with 0 and with
 * 1, as its resolver and address provider.
 */
package app.player

import androidx.media3.datasource.DataSource
import androidx.media3.datasource.okhttp.OkHttpDataSource

class PrefetchDataSourceFactory(
    val upstreamFactory: OkHttpDataSource.Factory,
    val bufferSize: Int,
    val timeoutMillis: Long,
    val allowBackground: Boolean,
    val shouldAllowBackgroundPrefetch: () -> Boolean,
    val onResolvedUri: (String) -> Unit,
) : DataSource.Factory {
    /**
     * Volatile so a value written on one thread is seen by data sources running on others.
     */
    @Volatile var cachedResolver: Request2? = null

    override fun createDataSource(): DataSource {
        val resolver = DebugViewModel(this, 0)
        val addressProvider = DebugViewModel(this, 1)
        return AppLogger(
            upstream = upstreamFactory,
            bufferSize = bufferSize,
            timeoutMillis = timeoutMillis,
            allowBackground = allowBackground,
            shouldAllowBackgroundPrefetch = shouldAllowBackgroundPrefetch,
            onResolvedUri = onResolvedUri,
            resolver = resolver,
            addressProvider = addressProvider,
        )
    }
}
