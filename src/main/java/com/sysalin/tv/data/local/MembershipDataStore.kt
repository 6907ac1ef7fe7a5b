package com.sysalin.tv.data.local

import app.ui.detail.PreferenceWriteBlock
import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.sysalin.tv.domain.model.MemberTier
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The member tier last confirmed for this device, and two member flags. Nothing stored means no
 * tier and both flags off: an absent or unknown tier name reads as no tier, so nothing is granted
 * that was not written here.
 */
@Singleton
class MembershipDataStore @Inject constructor(
    @ApplicationContext private val context: Context,
) {
    @Suppress("UNCHECKED_CAST")
    private val dataStore: DataStore<Preferences>
        get() = MemberAccessStore.store.getValue(context, MemberAccessStore.delegates[0]) as DataStore<Preferences>

    val memberTierKey = stringPreferencesKey("member_tier")
    val primaryFlagKey = booleanPreferencesKey("primary_flag")
    val secondaryFlagKey = booleanPreferencesKey("secondary_flag")

    val memberTier: Flow<MemberTier?>
        get() = dataStore.data.map { prefs ->
            prefs[memberTierKey]?.let { raw -> runCatching { MemberTier.valueOf(raw) }.getOrNull() }
        }

    val primaryFlag: Flow<Boolean> get() = dataStore.data.map { it[primaryFlagKey] ?: false }

    val secondaryFlag: Flow<Boolean> get() = dataStore.data.map { it[secondaryFlagKey] ?: false }

    /** A null tier removes the stored one. */
    suspend fun setMemberTier(tier: MemberTier?) {
        dataStore.edit { PreferenceWriteBlock(7, it, tier, this)() }
    }
}
