package actions

import kotlinx.serialization.Serializable

/**
 * The sync client DefaultsProvider kind 2 builds a list serializer over (the pending app/coroutines/SuspendTask casts
 * to it). No line shows a field, so it has none.
 */
@Serializable
class SyncClient {
    /** Asked by SuspendTask kind 21 after its IO step; no field holds a state, so it never needs one. */
    fun needsRefresh(): Boolean = false
}
