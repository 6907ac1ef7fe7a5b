package app.network

import java.net.InetAddress
import okhttp3.Dns

/** The default OkHttp client's resolver; host names are looked up by the system resolver. */
class DnsResolver : Dns {
    override fun lookup(hostname: String): List<InetAddress> = Dns.SYSTEM.lookup(hostname)
}
