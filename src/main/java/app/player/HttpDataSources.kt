/*
 * Builds the HTTP data source stack for playback. An OkHttp client is derived from a lazily
 * created shared client, given an extra network interceptor when the headers carry Authorization,
 * and tuned by PlaybackTuning. That client goes into an OkHttpDataSource factory that sends the
 * given default headers, is wrapped twice more, and can sit inside a DefaultDataSource.Factory.
 * Each createHttpFactory call builds its own client from the shared one, so an interceptor added
 * for one header set is not added to the shared client.
 */
package app.player

import android.content.Context

import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.okhttp.OkHttpDataSource

import okhttp3.OkHttpClient

@UnstableApi
object HttpDataSources {
    val headersPolicy = HomeUiState2()
    val userAgentPolicy = StreamBadgeSettingsStore()
    val lazySharedClient = lazy(CarryStoresContinuation(5))
    val lazyBandwidthMeter = lazy(CarryStoresContinuation(3))
    val lazyLoadControl = lazy(CarryStoresContinuation(4))

    fun createDefaultFactory(context: Context, defaultHeaders: Map<String, String>): DefaultDataSource.Factory {
        return DefaultDataSource.Factory(context, createHttpFactory(defaultHeaders))
    }

    fun getSharedClient(): OkHttpClient {
        // The cast fails if the lazy initializer yields anything other than an OkHttpClient.
        return lazySharedClient.value as OkHttpClient
    }

    fun buildOkHttpClient(defaultHeaders: Map<String, String>): OkHttpClient {
        val builder = getSharedClient().newBuilder()

        if (defaultHeaders.isNotEmpty()) {
            // The header name is matched in any letter case; if several keys match, the first in
            // the map's iteration order supplies the value.
            if (defaultHeaders.keys.any { key -> key.equals("Authorization", ignoreCase = true) }) {
                val authValue = defaultHeaders.entries.first { key -> key.key.equals("Authorization", ignoreCase = true) }.value
                builder.addNetworkInterceptor(AddressResolverFactory(authValue))
            }
        }

        return PlaybackTuning.configureClient(builder).build()
    }

    fun createHttpFactory(defaultHeaders: Map<String, String>): UpstreamDataSourceFactory {
        val client = buildOkHttpClient(defaultHeaders)
        val factory = OkHttpDataSource.Factory(client)
        factory.setDefaultRequestProperties(defaultHeaders)
        val hasUserAgent = defaultHeaders.keys.any { it.equals("User-Agent", ignoreCase = true) }
        if (!hasUserAgent) {
            // Set only when no User-Agent header in any letter case was given, so a caller's own
            // value wins.
            factory.setUserAgent("Mozilla/5.0 (Linux; Android 13; Android TV) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Safari/537.36")
        }
        return UpstreamDataSourceFactory(WrappingDataSourceFactory(factory))
    }
}
