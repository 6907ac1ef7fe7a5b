package com.sysalin.tv.data.local

import androidx.datastore.preferences.core.stringPreferencesKey
import javax.inject.Inject
import javax.inject.Singleton

/** A profile's PrivaVia settings, in its "privavia_settings" store. */
@Singleton
class PrivaViaSettingsDataStore @Inject constructor(
    val dataStoreFactory: ProfileDataStoreFactory,
) {
    /** Stored trimmed. */
    val privaViaTextKey = stringPreferencesKey("privavia_text")

    companion object {
        const val STORE_NAME = "privavia_settings"
    }
}
