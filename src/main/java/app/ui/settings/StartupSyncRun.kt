package app.ui.settings

import android.content.Context
import android.util.Log
import androidx.compose.runtime.MutableState
import app.sync.StartupSyncService
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.CancellationException

@EntryPoint
@InstallIn(SingletonComponent::class)
interface StartupSyncEntryPoint {
    fun startupSyncService(): StartupSyncService
}

/**
 * Runs the startup sync once from a settings action. [running] is true while it runs; [done] of
 * [total] counts the one step; [succeeded] or [failed] tells how it ended; a failure is logged
 * under [label].
 */
suspend fun runStartupSync(
    context: Context,
    label: String,
    running: MutableState<Boolean>,
    done: MutableState<Int>,
    total: MutableState<Int>,
    succeeded: MutableState<Boolean>,
    failed: MutableState<Boolean>,
) {
    running.value = true
    succeeded.value = false
    failed.value = false
    done.value = 0
    total.value = 1
    try {
        EntryPointAccessors.fromApplication(context.applicationContext, StartupSyncEntryPoint::class.java)
            .startupSyncService()
            .runStartupSync()
        done.value = 1
        succeeded.value = true
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Log.w(label, "Startup sync failed", e)
        failed.value = true
    } finally {
        running.value = false
    }
}
