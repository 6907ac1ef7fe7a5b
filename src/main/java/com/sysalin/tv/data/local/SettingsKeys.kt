package com.sysalin.tv.data.local

import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

/**
 * The settings store's migration keys that CoroutineAction's edits 13 and 14 use: the obsolete entry they
 * remove and the marker (1) that records the migration as done. No caller reads either back; the stored
 * names are worded from that use.
 */
object SettingsKeys {
    val obsoleteKey = stringPreferencesKey("settings_obsolete")
    val migrationMarkerKey = intPreferencesKey("settings_migration_marker")
    /** The stored watch progress (MultiStateSuspendLambda kinds 6 and 7); named after the member. */
    val watchProgressKey = stringPreferencesKey("watch_progress")
}
