package tvchannel

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Keeps the app's channels on the Android TV home screen up to date. SysalinApplication schedules
 * the periodic refresh (TvChannelRefreshJobService) and runs one at start; MainActivity syncs once
 * each time the app leaves the foreground. Only leanback devices have such channels.
 */
@Singleton
class AndroidTvChannelSyncService @Inject constructor(
    @ApplicationContext val context: Context,
    val deviceInfo: DeviceInfo,
) {
    /** SupervisorJob keeps one failed sync from cancelling the later ones. */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** MainActivity.onStart sets this and onStop clears it, syncing only when it was set. */
    @Volatile
    var appInForeground = false

    suspend fun syncChannels() {
        if (!deviceInfo.isLeanbackDevice()) return
        // What is published to the channels can't be told from the callers.
    }

    suspend fun refreshChannels() {
        if (!deviceInfo.isLeanbackDevice()) return
        // What is refreshed in the channels can't be told from the callers.
    }
}
