package app.auth

import androidx.datastore.preferences.core.Preferences

/**
 * The active profile's flags with the account-layer preference stores that could be read, by store
 * key, as ProfileFlagLoader.loadProfileFlags gathers them.
 */
data class Account(
    val isPinEnabled: Boolean,
    val isKidsMode: Boolean,
    val autoplayEnabled: Boolean,
    val syncedStores: Map<String, Preferences>,
)
