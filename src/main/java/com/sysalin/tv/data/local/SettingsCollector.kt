package com.sysalin.tv.data.local

import actions.SimklAuthStore
import kotlinx.coroutines.flow.FlowCollector

/**
 * Written from app.coroutines.SuspendTask kinds 19, 20 and 27 (a name of the project's own, in no file): [kind] says
 * what [owner] is. Kind 5 loads the Simkl session of each active profile id, as the store's own profile collector
 * does; no line shows what kinds 3 (the application's settings) and 9 (a sync source's events) do, so they do nothing.
 */
class SettingsCollector(private val owner: Any?, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            5 -> (owner as SimklAuthStore).loadProfile(value as Int)
        }
    }
}
