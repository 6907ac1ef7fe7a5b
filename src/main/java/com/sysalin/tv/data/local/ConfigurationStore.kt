package com.sysalin.tv.data.local

import android.content.Context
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
}
