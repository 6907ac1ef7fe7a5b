package app.sync

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** The Trakt watch-history sync; nothing in the code runs one yet, so no sync time is known. */
@Singleton
class TraktWatchHistoryService @Inject constructor() {
    private val lastSync = MutableStateFlow<Long?>(null)

    /** Epoch ms of the last finished history sync; null before the first. */
    val lastSyncTimestamp: StateFlow<Long?> = lastSync.asStateFlow()
}
