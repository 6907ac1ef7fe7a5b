package app.sync

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The sync that runs while the app is in the foreground. MainActivity.onStart starts it unless one
 * is active and onStop cancels it; an account switch stops it before the local reset and restarts
 * it once the account's profiles are synced.
 */
@Singleton
class StartupSyncService @Inject constructor() {
    /** SupervisorJob keeps a failed sync from cancelling the scope, so the next start still runs. */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @Volatile
    var syncJob: Job? = null

    private val finishedAt = MutableStateFlow<Long?>(null)

    /** Worked out from its name (home collects it): epoch ms at which the last startup sync finished; null before the first. */
    val events: StateFlow<Long?> = finishedAt.asStateFlow()

    suspend fun runStartupSync() {
        // What the startup sync pulls can't be told from its callers.
        finishedAt.value = System.currentTimeMillis()
    }

    fun stop() {
        syncJob?.cancel()
        syncJob = null
    }

    fun restart() {
        stop()
        syncJob = scope.launch { runStartupSync() }
    }
}
