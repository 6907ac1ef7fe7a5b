/*
 * Which sign-in methods the server supports: email/password and TV login.
 */
package com.sysalin.tv.domain.model

data class ServerCapabilities(
    val emailPasswordAuth: Boolean,
    val tvLogin: Boolean,
)
