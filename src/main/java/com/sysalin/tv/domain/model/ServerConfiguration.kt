/*
 * How the app reaches its backend: its url, key, capabilities, TV login and avatar addresses, and
 * whether the server is custom.
 */
package com.sysalin.tv.domain.model

data class ServerConfiguration(
    val backendUrl: String,
    val publishableKey: String,
    val capabilities: ServerCapabilities,
    val isCustom: Boolean = false,
    val discoveryUrl: String? = null,
    val tvLoginFunctionUrl: String,
    val tvLoginWebUrl: String,
    val avatarBaseUrl: String,
)
