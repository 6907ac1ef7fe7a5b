// Hands on to okhttp3.CertificatePinner's internal certificate chain cleaner (okhttp 4.12.1,
// getCertificateChainCleaner$okhttp), doing what the package-private lambda CertificatePinner$check$1 does: the peer
// certificates cleaned for the host (as they are when the pinner has no cleaner), each as an X509Certificate.
package okhttp3.bridge;

import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

import okhttp3.CertificatePinner;
import okhttp3.internal.tls.CertificateChainCleaner;

public final class CertificatePinnerBridge {
    private CertificatePinnerBridge() {
    }

    public static List<X509Certificate> cleanedPeerCertificates(CertificatePinner pinner, List<? extends Certificate> peerCertificates,
            String hostname) throws SSLPeerUnverifiedException {
        CertificateChainCleaner cleaner = pinner.getCertificateChainCleaner$okhttp();
        List<? extends Certificate> chain = cleaner != null ? cleaner.clean(peerCertificates, hostname) : peerCertificates;
        List<X509Certificate> result = new ArrayList<>(chain.size());
        for (Certificate certificate : chain) {
            result.add((X509Certificate) certificate);
        }
        return result;
    }
}
