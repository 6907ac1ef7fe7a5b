package app.privavia

import kotlinx.coroutines.flow.StateFlow

/** Which PrivaVia lists are tracked, by list key, as PrivaViaLibrarySource reads it; nothing implements it yet. */
interface PrivaViaTrackingStore {
    val state: StateFlow<Map<String, Boolean>>
}
