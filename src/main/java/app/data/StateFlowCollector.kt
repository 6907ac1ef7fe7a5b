package app.data

import app.home.HomeViewModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects a state flow for [owner]; [kind] picks the work. Kind 3 (home, HomeFlowCollector): worked out from its
 * name and the flow it collects (StartupSyncService.events): each finished startup sync shows home's rows again and
 * loads the catalogs not loaded yet. No other kind has its work written here.
 */
class StateFlowCollector(
    private val owner: Any,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            3 -> if (value != null) (owner as HomeViewModel).refreshHomeContent()
        }
    }
}
