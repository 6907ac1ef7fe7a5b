/*
 * Gives access to each profile's "watched_items" preferences store; the store itself is created
 * through the profile store factory.
 */
package com.sysalin.tv.data.local

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import javax.inject.Inject
import javax.inject.Singleton
import profile.ProfileManager

/** Which items each profile has watched, in the profile's "watched_items" store. */
@Singleton
class WatchedItemsPreferences @Inject constructor(
    val dataStoreFactory: ProfileDataStoreFactory,
    val profiles: ProfileManager,
) {
    /**
     * Any id goes straight to the factory, so ids that are not listed by profiles still get a
     * store.
     */
    fun profileDataStore(profileId: Int): DataStore<Preferences> = dataStoreFactory.forProfile(profileId, STORE_NAME)

    companion object {
        const val STORE_NAME = "watched_items"
    }
}
