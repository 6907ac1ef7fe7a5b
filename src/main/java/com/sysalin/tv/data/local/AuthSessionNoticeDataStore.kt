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

/**
 * The session-expiry notice. An expired session marks the notice pending (and neither shown nor
 * dismissed); the next evaluation turns a pending notice into the primary and secondary notices,
 * which are cleared one by one as the user dismisses them.
 */
@Singleton
class AuthSessionNoticeDataStore @Inject constructor(
    @ApplicationContext private val context: Context,
) {
    @Suppress("UNCHECKED_CAST")
    private val dataStore: DataStore<Preferences>
        get() = AuthSessionNoticeStore.getAuthSessionNoticeStore(context) as DataStore<Preferences>

    val noticePendingKey = booleanPreferencesKey("notice_pending")
    val noticeShownKey = booleanPreferencesKey("notice_shown")
    val noticeDismissedKey = booleanPreferencesKey("notice_dismissed")
    val primaryNoticeKey = booleanPreferencesKey("primary_notice")
    val secondaryNoticeKey = booleanPreferencesKey("secondary_notice")

    /** Whether the primary and the secondary notice are to be shown. */
    @Suppress("UNCHECKED_CAST")
    val notices: Flow<Pair<Boolean, Boolean>>
        get() = TransformingFlow(dataStore.data, this, 3) as Flow<Pair<Boolean, Boolean>>

    /** A pending notice that was neither shown nor dismissed is raised once, then no longer pending. */
    suspend fun evaluatePendingSessionExpiryNotice() {
        dataStore.edit { prefs ->
            val pending = prefs[noticePendingKey] ?: false
            val shown = prefs[noticeShownKey] ?: false
            val dismissed = prefs[noticeDismissedKey] ?: false
            if (pending && !shown && !dismissed) {
                prefs[primaryNoticeKey] = true
                prefs[secondaryNoticeKey] = true
                prefs[noticeShownKey] = true
                prefs[noticePendingKey] = false
            }
        }
    }

    /** Clears the primary notice once it has been shown. */
    suspend fun dismissPrimaryNotice() {
        dataStore.edit { it[primaryNoticeKey] = false }
    }
}
