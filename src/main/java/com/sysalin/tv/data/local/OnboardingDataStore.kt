package com.sysalin.tv.data.local

import app.data.TransformingFlow
import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** Whether the first-run onboarding has been completed, and the add-on setup skipped, on this device. */
@Singleton
class OnboardingDataStore @Inject constructor(
    @ApplicationContext private val context: Context,
) {
    @Suppress("UNCHECKED_CAST")
    private val dataStore: DataStore<Preferences>
        get() = AppOnboardingStore.store.getValue(context, AppOnboardingStore.delegates[0]) as DataStore<Preferences>

    val onboardingCompletedKey = booleanPreferencesKey("onboarding_completed")
    val addonSetupSkippedKey = booleanPreferencesKey("addon_setup_skipped")

    /** False until completion is stored. */
    @Suppress("UNCHECKED_CAST")
    val onboardingCompleted: Flow<Boolean> get() = TransformingFlow(dataStore.data, this, 2) as Flow<Boolean>

    /** False until a skip of the essential add-on setup is stored. */
    val addonSetupSkipped: Flow<Boolean> get() = dataStore.data.map { it[addonSetupSkippedKey] ?: false }

    /** Stores that the essential add-on setup was skipped. */
    suspend fun skipAddonSetup() {
        dataStore.edit { it[addonSetupSkippedKey] = true }
    }
}
