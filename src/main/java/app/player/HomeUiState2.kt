package app.player

import app.di.AddonTrustManager
import java.security.SecureRandom
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.internal.tls.OkHostnameVerifier

/**
 * The client SslFallbackInterceptor retries a request through once its TLS handshake failed: it checks the
 * certificate and host name as the platform does, as the addon client does (AddonTrustManager).
 */
class HomeUiState2 {
    private val client: OkHttpClient by lazy {
        val trust = AddonTrustManager()
        val ssl = SSLContext.getInstance("TLS")
        ssl.init(null, arrayOf<TrustManager>(trust), SecureRandom())
        OkHttpClient.Builder().sslSocketFactory(ssl.socketFactory, trust).hostnameVerifier(OkHostnameVerifier).build()
    }

    fun newCall(request: Request): Call = client.newCall(request)
}
