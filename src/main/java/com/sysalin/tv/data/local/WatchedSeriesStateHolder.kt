package com.sysalin.tv.data.local

import androidx.datastore.preferences.core.stringSetPreferencesKey
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import profile.ProfileManager

/** The ids of the series a profile has watched, loaded from its "watched_items" store by [refresh]. */
@Singleton
class WatchedSeriesStateHolder @Inject constructor(
    private val watchedItemsPreferences: WatchedItemsPreferences,
    val profileManager: ProfileManager,
) {
    val watchedKeys = MutableStateFlow<Set<String>>(emptySet())
    val watchedSeriesIds: StateFlow<Set<String>> = watchedKeys.asStateFlow()

    /** Worked out from its name: entries kept for the shelf between refreshes; home empties it before a refresh for another profile. */
    @Volatile
    var cachedEntries: Map<String, Any?> = emptyMap()

    /** A watched series is left out of the continue-watching row. */
    fun isSuppressed(contentId: String): Boolean = contentId in watchedKeys.value

    /**
     * Series kept on the continue-watching row while no next episode is out, each until its next release time
     * (epoch ms): [updateKeptContentIds] adds [added] to [current] and drops the ids whose time has passed.
     */
    val keptContentIds = MutableStateFlow<Set<String>>(emptySet())
    private val keptUntil: MutableMap<String, Long> = java.util.concurrent.ConcurrentHashMap()

    fun updateKeptContentIds(current: Set<String>, added: Set<String>, releaseTimes: Map<String, Long>) {
        keptUntil.putAll(releaseTimes)
        val now = System.currentTimeMillis()
        keptContentIds.value = (current + added).filterTo(LinkedHashSet()) { (keptUntil[it] ?: Long.MAX_VALUE) > now }
    }

    suspend fun refresh(profileId: Int) {
        watchedKeys.value = watchedItemsPreferences.profileDataStore(profileId).data.first()[watchedSeriesKey] ?: emptySet()
    }

    companion object {
        private val watchedSeriesKey = stringSetPreferencesKey("watched_series_ids")
    }
}
