package com.sysalin.tv.core.torrent

import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences

/** A corrupt preferences file is replaced by empty preferences, as the other datastore corruption handlers do. */
@Suppress("UNUSED_PARAMETER")
fun recover(exception: CorruptionException): Preferences = emptyPreferences()
