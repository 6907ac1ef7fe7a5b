package app.data

import androidx.datastore.preferences.core.MutablePreferences
import com.sysalin.tv.data.local.SearchHistoryStore

/**
 * Written from its one caller (SearchEffectsCollector kind 7), an edit run in a transaction of the
 * search history store: the store holds only the history, so the edit clears it.
 */
class DispatchSuspendLambda(private val kind: Int, private val store: SearchHistoryStore) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences.remove(store.historyKey)
    }
}
