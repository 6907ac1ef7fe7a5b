package com.sysalin.tv.data.local

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects events for [owner]; [kind] picks the work. Worked out from its callers (app.auth.SessionObserverLambda,
 * kind 2, over the section's source events; SwitchingSuspendLambda kinds 0, 4, 6 and 11 over its holders' changes):
 * no line shows what a kind does with an event, so none does anything.
 */
class SyncClient(
    private val owner: Any,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
    }
}
