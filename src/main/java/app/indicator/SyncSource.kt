package app.indicator

import kotlinx.coroutines.flow.Flow

// Written from app.coroutines.SuspendTask kind 27 and its last kind (names of the project's own, in no file), with
// only the members called: a source of sync events (none registered, so no flow), the holder its events go to and
// the scope the last kind runs in, of which no line reads a member.

class SyncSource {
    fun events(): Flow<Any?>? = null
}

class ScopeHolder

class ScopeState
