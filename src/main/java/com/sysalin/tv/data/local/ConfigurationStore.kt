package com.sysalin.tv.data.local

import android.content.Context
import com.sysalin.tv.domain.model.ServerCapabilities
import com.sysalin.tv.domain.model.ServerConfiguration
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The custom server configuration, kept in the "server_configuration" shared preferences; with
 * none stored the official server is used.
 */
@Singleton
class ConfigurationStore @Inject constructor(
    @ApplicationContext val context: Context,
) {
    /** Drops the custom configuration; true when the write succeeded. */
    fun useOfficial(): Boolean =
        context.getSharedPreferences("server_configuration", Context.MODE_PRIVATE).edit().clear().commit()

    companion object {
        private const val OFFICIAL_BACKEND_URL = "https://official-backend.example"

        /**
         * The official server, used while no complete custom configuration is stored; its URLs
         * follow the same layout as a custom server's. Its publishable key is not in the code, so
         * it stays empty.
         */
        fun defaultConfiguration(): ServerConfiguration = ServerConfiguration(
            backendUrl = OFFICIAL_BACKEND_URL,
            publishableKey = "",
            capabilities = ServerCapabilities(emailPasswordAuth = true, tvLogin = true),
            tvLoginFunctionUrl = "$OFFICIAL_BACKEND_URL/tv-login",
            tvLoginWebUrl = "$OFFICIAL_BACKEND_URL/link",
            avatarBaseUrl = "$OFFICIAL_BACKEND_URL/storage/v1/object/public/avatars",
        )
    }
}
