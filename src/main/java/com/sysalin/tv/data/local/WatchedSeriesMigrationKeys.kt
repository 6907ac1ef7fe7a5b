package com.sysalin.tv.data.local

import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

// The watched-items store's migration keys that CoroutineAction's edits 15 and 16 use: the obsolete entry
// they remove and the marker (1) that records the migration as done. No caller reads either back.
private val watchedObsoleteKey = stringPreferencesKey("watched_obsolete")
private val watchedMigrationMarkerKey = intPreferencesKey("watched_migration_marker")

val WatchedSeriesStateHolder.Companion.obsoleteKey get() = watchedObsoleteKey
val WatchedSeriesStateHolder.Companion.migrationMarkerKey get() = watchedMigrationMarkerKey
