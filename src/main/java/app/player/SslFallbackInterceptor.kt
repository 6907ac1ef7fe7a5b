package app.player

import javax.net.ssl.SSLException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class SslFallbackInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()
        return try {
            chain.proceed(request)
        } catch (e: SSLException) {
            // Retry through the fallback client when the TLS handshake fails
            HttpDataSources.headersPolicy.newCall(request).execute()
        }
    }
}
