package app.sync

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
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

    suspend fun runStartupSync() {
        // What the startup sync pulls can't be told from its callers.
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
