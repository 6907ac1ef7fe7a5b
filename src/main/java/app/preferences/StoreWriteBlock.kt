package app.preferences

import androidx.datastore.preferences.core.MutablePreferences
import app.ui.detail.PreferenceWriteBlock

/**
 * The edit block of one settings write: [PreferenceWriteBlock]'s branch [kind] run on the preferences being edited,
 * with [store] and [value] (settings SyncAction: 5 the bellebex resolve provider's id, 6 the stream preferences).
 * The fourth argument is null at every call.
 */
class StoreWriteBlock(
    private val kind: Int,
    private val store: Any?,
    private val value: Any?,
    private val extra: Any?,
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        PreferenceWriteBlock(kind, preferences, store, value)()
    }
}
