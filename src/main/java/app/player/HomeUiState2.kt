package app.player

import app.di.AddonTrustManager
import java.security.SecureRandom
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * The client SslFallbackInterceptor retries a request through once its TLS handshake failed: it accepts any
 * certificate and host name, as the addon client does (AddonTrustManager).
 */
class HomeUiState2 {
    private val client: OkHttpClient by lazy {
        val trustAll = AddonTrustManager()
        val ssl = SSLContext.getInstance("TLS")
        ssl.init(null, arrayOf<TrustManager>(trustAll), SecureRandom())
        OkHttpClient.Builder().sslSocketFactory(ssl.socketFactory, trustAll).hostnameVerifier { _, _ -> true }.build()
    }

    fun newCall(request: Request): Call = client.newCall(request)
}
