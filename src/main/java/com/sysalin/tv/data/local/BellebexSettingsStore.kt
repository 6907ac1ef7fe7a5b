package com.sysalin.tv.data.local

import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import javax.inject.Inject
import javax.inject.Singleton

/**
 * A profile's bellebex settings, in its "bellebex_settings" store. The stream preferences are kept
 * whole under [streamPreferencesKey], with their result cap and sort order also under keys of
 * their own.
 */
@Singleton
class BellebexSettingsStore @Inject constructor(
    val dataStoreFactory: ProfileDataStoreFactory,
) {
    val bellebexTextKey = stringPreferencesKey("bellebex_text")
    val streamPreferencesKey = stringPreferencesKey("stream_preferences")
    val maxResultsKey = intPreferencesKey("max_results")
    /** A sort mode's name. */
    val sortCriteriaKey = stringPreferencesKey("sort_criteria")

    companion object {
        const val STORE_NAME = "bellebex_settings"
    }
}
