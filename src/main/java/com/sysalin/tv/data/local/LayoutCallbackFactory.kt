package com.sysalin.tv.data.local

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey

/**
 * The keys applySettingsLimits writes: whether the limits apply, and the age and rating limits.
 * No file names the keys; they are named after the members.
 */
class LayoutCallbackFactory {
    val applyLimitsKey = booleanPreferencesKey("apply_limits")
    /** Where MultiStateSuspendLambda kind 3 writes the last playback stats snapshot, as JSON. */
    val playbackStatsKey = androidx.datastore.preferences.core.stringPreferencesKey("playback_stats")
    val ageLimitKey = intPreferencesKey("age_limit")
    val ratingLimitKey = intPreferencesKey("rating_limit")
}
