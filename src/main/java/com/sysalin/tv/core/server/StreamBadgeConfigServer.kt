package com.sysalin.tv.core.server

import android.content.Context
import java.net.ServerSocket
import kotlin.concurrent.thread
import kotlinx.serialization.json.JsonBuilder
import settings.HomeSettingsHandler

/**
 * The stream badge configuration server, as far as app.nav.NavGraphBuilderLambda kind 28 and app.player.ServerActionRef
 * kinds 2 and 4 (start on a free port, stop) call it. No line shows what its JSON setup sets, so it keeps the
 * library's defaults; nor the page it serves, so each request is answered with [config]'s current value as text.
 */
class StreamBadgeConfigServer(private val socket: ServerSocket, config: () -> Any?) {
    val listeningPort: Int get() = socket.localPort

    init {
        serveConfig(socket, config)
    }

    fun stop() = socket.close()

    companion object {
        @Suppress("UNUSED_PARAMETER")
        @JvmStatic
        fun configure(builder: JsonBuilder) {
        }

        /** Null when no port could be bound. */
        @Suppress("UNUSED_PARAMETER")
        @JvmStatic
        fun startOnAvailablePort(config: () -> Any?, onChange: HomeSettingsHandler, context: Context, extra: () -> Any?): StreamBadgeConfigServer? =
            runCatching { ServerSocket(0) }.getOrNull()?.let { StreamBadgeConfigServer(it, config) }
    }
}

/** Answers each request on [socket] with [config]'s current value as plain text until the socket is closed. */
internal fun serveConfig(socket: ServerSocket, config: () -> Any?) {
    thread(isDaemon = true) {
        while (!socket.isClosed) runCatching {
            socket.accept().use { client ->
                val reader = client.getInputStream().bufferedReader()
                while (!reader.readLine().isNullOrEmpty()) Unit
                val body = config().toString().toByteArray()
                client.getOutputStream().write(
                    "HTTP/1.1 200 OK\r\nContent-Type: text/plain; charset=utf-8\r\nContent-Length: ${body.size}\r\nConnection: close\r\n\r\n".toByteArray() + body
                )
            }
        }
    }
}
