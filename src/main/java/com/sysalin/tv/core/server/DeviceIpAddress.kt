package com.sysalin.tv.core.server

import android.content.Context
import java.net.Inet4Address
import java.net.NetworkInterface

/** The device's address on the local network for the configuration servers' links: its first IPv4 address that is not a loopback one; null with none. */
object DeviceIpAddress {
    @Suppress("UNUSED_PARAMETER")
    fun get(context: Context): String? = runCatching { NetworkInterface.getNetworkInterfaces()?.toList().orEmpty() }.getOrDefault(emptyList())
        .flatMap { it.inetAddresses.toList() }
        .firstOrNull { it is Inet4Address && !it.isLoopbackAddress }?.hostAddress
}
