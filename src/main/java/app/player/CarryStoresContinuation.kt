package app.player

import okhttp3.OkHttpClient

/**
 * HttpDataSources' lazy values by [kind]: 5 is the shared player client (the tuned pool, TLS failures retried
 * through SslFallbackInterceptor); 3 and 4 (bandwidth meter, load control) have no reader, as the player builds its
 * own through PlaybackTuning, and give Unit.
 */
class CarryStoresContinuation(private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        5 -> PlaybackTuning.configureClient(OkHttpClient.Builder().addInterceptor(SslFallbackInterceptor())).build()
        else -> Unit
    }
}
