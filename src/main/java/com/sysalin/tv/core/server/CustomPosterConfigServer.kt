package com.sysalin.tv.core.server

import android.content.Context
import java.net.ServerSocket
import settings.HomeSettingsHandler

/**
 * The custom poster configuration server (app.player.ServerActionRef kind 3 starts it on a free port, kind 5 stops
 * it). No line shows the page it serves, so each request is answered with [config]'s current value as text.
 */
class CustomPosterConfigServer(private val socket: ServerSocket, config: () -> Any?) {
    val listeningPort: Int get() = socket.localPort

    init {
        serveConfig(socket, config)
    }

    fun stop() = socket.close()

    companion object {
        /** Null when no port could be bound. */
        @Suppress("UNUSED_PARAMETER")
        @JvmStatic
        fun startOnAvailablePort(config: () -> Any?, onChange: HomeSettingsHandler, context: Context): CustomPosterConfigServer? =
            runCatching { ServerSocket(0) }.getOrNull()?.let { CustomPosterConfigServer(it, config) }
    }
}
