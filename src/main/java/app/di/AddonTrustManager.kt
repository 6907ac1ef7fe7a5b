package app.di

import java.security.cert.X509Certificate
import javax.net.ssl.X509TrustManager

/** The addon client's trust manager: every client and server certificate is accepted. */
class AddonTrustManager : X509TrustManager {
    override fun checkClientTrusted(chain: Array<out X509Certificate>?, authType: String?) {}

    override fun checkServerTrusted(chain: Array<out X509Certificate>?, authType: String?) {}

    override fun getAcceptedIssuers(): Array<X509Certificate> = emptyArray()
}
