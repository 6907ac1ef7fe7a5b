/*
 * Maps each emitted Preferences snapshot to one value taken from MembershipDataStore's keys and
 * forwards it downstream: either a boolean flag that defaults to false, or a MemberTier parsed
 * from a stored name.
 */
package com.sysalin.tv.data.local

import androidx.datastore.preferences.core.Preferences
import com.sysalin.tv.domain.model.MemberTier
import kotlinx.coroutines.flow.FlowCollector

// kind picks the mapped preference: 0 and 1 are boolean flags, anything else is the member tier
class PreferenceMappingCollector(
    private val downstream: FlowCollector<Any?>,
    private val membershipDataStore: MembershipDataStore,
    private val kind: Int
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) { when (kind) {
        0 -> { downstream.emit(value[membershipDataStore.primaryFlagKey] ?: false) }
        1 -> { downstream.emit(value[membershipDataStore.secondaryFlagKey] ?: false) }
        else -> { val raw = value[membershipDataStore.memberTierKey]
                // An absent key, or a name that matches no MemberTier constant, emits null instead
                // of throwing.
                downstream.emit(raw?.let { runCatching { MemberTier.valueOf(it) }.getOrNull() }) }
    }
    }
}
