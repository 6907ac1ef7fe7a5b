package com.sysalin.tv.data.local


/**
 * Writes the applyLimits flag and, when it is set, the clamped age and rating
 * limits for every limit that is non-null.
 */
fun androidx.datastore.preferences.core.MutablePreferences.applySettingsLimits(
    settings: LayoutCallbackFactory,
    applyLimits: Boolean,
    ageLimit: Int?,
    ratingLimit: Int?
) {
    set(settings.applyLimitsKey, applyLimits)
    // When applyLimits is false, neither limit is written, though the flag itself always is.
    if (applyLimits) {
        // Age limit is clamped to -10..10, so 15 is stored as 10.
        ageLimit?.let { set(settings.ageLimitKey, it.coerceIn(-10, 10)) }
    }
    if (applyLimits) {
        // Rating limit is clamped to -10..30, so -20 is stored as -10.
        ratingLimit?.let { set(settings.ratingLimitKey, it.coerceIn(-10, 30)) }
    }
}
// When applyLimits is off, input is present and neither flag is set yet,
// sets the second flag and increments the counter once.
suspend fun applyRatingIncrement(
    input: String?,
    applyLimits: Boolean,
    settings: androidx.compose.runtime.MutableState<Boolean>,
    ageLimit: androidx.compose.runtime.MutableState<Boolean>,
    ratingLimit: androidx.compose.runtime.MutableState<Int>
) {
    // Once ageLimit is true, further calls do nothing, so the counter rises at most once.
    if (!applyLimits && input != null && !settings.value && !ageLimit.value) {
        ageLimit.value = true
        ratingLimit.value = ratingLimit.value + 1
    }
}
