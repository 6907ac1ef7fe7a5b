/*
 * Wraps the platform's default X509 trust manager and hands every certificate check and issuer
 * query to it unchanged.
 */
package app.di

import java.security.KeyStore
import java.security.cert.X509Certificate
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/** The addon client's trust manager: the platform's default trust manager checks every client and server certificate. */
class AddonTrustManager : X509TrustManager {
    /**
     * The factory is initialised with a null KeyStore, which selects the system's default trust
     * anchors. If the factory returns no X509TrustManager, first() throws when the class is
     * constructed.
     */
    private val platform = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        .apply { init(null as KeyStore?) }.trustManagers.filterIsInstance<X509TrustManager>().first()

    /**
     * Any CertificateException from the platform check passes straight up to the TLS layer.
     */
    override fun checkClientTrusted(chain: Array<out X509Certificate>?, authType: String?) = platform.checkClientTrusted(chain, authType)

    override fun checkServerTrusted(chain: Array<out X509Certificate>?, authType: String?) = platform.checkServerTrusted(chain, authType)

    /**
     * Returns the platform's own list of accepted issuers.
     */
    override fun getAcceptedIssuers(): Array<X509Certificate> = platform.acceptedIssuers
}
