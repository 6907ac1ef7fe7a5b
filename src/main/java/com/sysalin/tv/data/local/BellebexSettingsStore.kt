package com.sysalin.tv.data.local

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.sysalin.tv.domain.model.BellebexStreamPreferences
import com.sysalin.tv.domain.model.BellebexStreamSortCriterion
import com.sysalin.tv.domain.model.BellebexStreamSortDirection
import com.sysalin.tv.domain.model.BellebexStreamSortKey
import com.sysalin.tv.domain.model.BellebexStreamSortMode
import com.sysalin.tv.domain.model.normalizeBellebexStreamMaxResults
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.transformLatest

/**
 * A profile's bellebex settings, in its "bellebex_settings" store. The stream preferences are kept
 * whole under [streamPreferencesKey], with their result cap and sort order also under keys of
 * their own; each provider's credential under its id (app.bellebex.BellebexProviders).
 */
@Singleton
class BellebexSettingsStore @Inject constructor(
    val dataStoreFactory: ProfileDataStoreFactory,
    private val profileDataStore: ProfileDataStore,
) {
    /** The id of the provider streams are resolved with (PreferenceWriteBlock kind 5, settings SyncAction kind 1). */
    val bellebexTextKey = stringPreferencesKey("bellebex_text")
    val streamPreferencesKey = stringPreferencesKey("stream_preferences")
    val maxResultsKey = intPreferencesKey("max_results")
    /** A sort mode's name. */
    val sortCriteriaKey = stringPreferencesKey("sort_criteria")
    /** How many streams to prepare ahead. */
    val prepareStreamCountKey = intPreferencesKey("prepare_stream_count")
    /** The bellebex switch settings SyncAction kind 0 writes (BellebexSettingsWriteBlock); nothing reads it yet. */
    val enabledKey = booleanPreferencesKey("enabled")

    /** The text form the stream preferences are stored in. */
    val json = BellebexStreamPreferencesJson

    /** The active profile's stream preferences; unset or unreadable ones are the defaults. */
    @OptIn(ExperimentalCoroutinesApi::class)
    @Suppress("UNCHECKED_CAST")
    val streamPreferences: Flow<BellebexStreamPreferences> = profileDataStore.activeProfileIdFlow.distinctUntilChanged()
        .transformLatest(PreferenceFlowLambda(1, this)) as Flow<BellebexStreamPreferences>

    /** The active profile's store as it changes (the providers' keys, resolve provider and prepare count). */
    @OptIn(ExperimentalCoroutinesApi::class)
    val preferences: Flow<Preferences> = profileDataStore.activeProfileIdFlow.distinctUntilChanged()
        .flatMapLatest { dataStoreFactory.forProfile(it, STORE_NAME).data }

    /** Keeps [key] as the credential of the provider [providerId] for the active profile; a blank one removes it. */
    suspend fun setKey(providerId: String, key: String) {
        getDataStore(this).edit { if (key.isBlank()) it.remove(stringPreferencesKey(providerId)) else it[stringPreferencesKey(providerId)] = key }
    }

    /** Stores how many streams to prepare ahead for the active profile. */
    suspend fun setPrepareStreamCount(count: Int) {
        dataStoreFactory.forProfile(profileDataStore.activeProfileIdFlow.first(), STORE_NAME).edit { prefs ->
            prefs[prepareStreamCountKey] = count
        }
    }

    /**
     * The sort mode a criteria list stands for: the default order is DEFAULT, a list led by size
     * is SIZE_DESC or SIZE_ASC by its direction, one led by resolution or quality (descending) is
     * QUALITY_DESC; anything else counts as DEFAULT.
     */
    fun resolveSortCriteria(sortCriteria: List<BellebexStreamSortCriterion>): BellebexStreamSortMode {
        if (sortCriteria == BellebexStreamSortCriterion.defaultOrder) return BellebexStreamSortMode.DEFAULT
        val first = sortCriteria.firstOrNull() ?: return BellebexStreamSortMode.DEFAULT
        return when {
            first.key == BellebexStreamSortKey.SIZE && first.direction == BellebexStreamSortDirection.DESC ->
                BellebexStreamSortMode.SIZE_DESC
            first.key == BellebexStreamSortKey.SIZE -> BellebexStreamSortMode.SIZE_ASC
            (first.key == BellebexStreamSortKey.RESOLUTION || first.key == BellebexStreamSortKey.QUALITY) &&
                first.direction == BellebexStreamSortDirection.DESC -> BellebexStreamSortMode.QUALITY_DESC
            else -> BellebexStreamSortMode.DEFAULT
        }
    }

    companion object {
        const val STORE_NAME = "bellebex_settings"

        /** The store of the profile active at call time. */
        suspend fun getDataStore(store: BellebexSettingsStore): DataStore<Preferences> =
            store.dataStoreFactory.forProfile(store.profileDataStore.activeProfileIdFlow.first(), STORE_NAME)

        /** Counts and sizes below 0 become 0 (no limit); the result cap as normalizeBellebexStreamMaxResults. */
        fun normalizeStreamPreferences(preferences: BellebexStreamPreferences): BellebexStreamPreferences =
            preferences.copy(
                maxResults = normalizeBellebexStreamMaxResults(preferences.maxResults),
                maxPerResolution = preferences.maxPerResolution.coerceAtLeast(0),
                maxPerQuality = preferences.maxPerQuality.coerceAtLeast(0),
                sizeMinGb = preferences.sizeMinGb.coerceAtLeast(0),
                sizeMaxGb = preferences.sizeMaxGb.coerceAtLeast(0),
            )
    }
}
