package com.sysalin.tv.data.local

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

// kind picks the profile flag QuadFlow maps each Preferences to: 0 rating, 1 PIN lock, 2 kids
// mode, anything else autoplay (ProfileDataStore's four flag flows, with their defaults)
class QuadCollector(
    private val downstream: FlowCollector<Any?>,
    private val profileDataStore: ProfileDataStore,
    private val kind: Int
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) { when (kind) {
        0 -> downstream.emit(value[profileDataStore.ratingKey] ?: false)
        1 -> downstream.emit(value[profileDataStore.pinLockKey] ?: false)
        2 -> downstream.emit(value[profileDataStore.kidsModeKey] ?: false)
        else -> downstream.emit(value[profileDataStore.autoplayKey] ?: true)
    }
    }
}
