package com.sysalin.tv.data.local

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * App-wide settings the activity reads, kept in the app-wide "settings" store beside
 * [SettingsRepository]'s "enabled". backPressBehavior on (the default) asks for a second BACK
 * before the app exits.
 */
@Singleton
class AppSettings @Inject constructor(
    @ApplicationContext context: Context,
) {
    private val dataStore = context.dataStore

    private val scope = CoroutineScope(SupervisorJob())

    val backPressBehaviorKey = booleanPreferencesKey("back_press_behavior")

    val backPressBehavior: StateFlow<Boolean> = dataStore.data
        .map { it[backPressBehaviorKey] ?: true }
        .stateIn(scope, SharingStarted.Eagerly, true)

    /**
     * When true, a title's detail loads its meta from the installed addons together and skips asking the addon it
     * came from first (MetaLoadAction); nothing sets it yet.
     */
    val isReady: StateFlow<Boolean> = MutableStateFlow(false)
}
