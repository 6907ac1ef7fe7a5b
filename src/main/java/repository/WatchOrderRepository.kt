package repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/** A series' watch order preference, which the poster options read (PreferenceFlowLambda kind 9). In no file and nothing stores one: written from that call, it is none. */
class WatchOrderRepository {
    val orderPreference: Flow<String?> = flowOf(null)
}
