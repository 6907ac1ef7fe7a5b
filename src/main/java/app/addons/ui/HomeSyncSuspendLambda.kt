package app.addons.ui

import app.sync.CatalogSyncWorker
import app.sync.HomeCatalogSettingsSyncService
import kotlinx.coroutines.delay

/** Suspend callbacks that wait half a second before syncing. */
suspend fun CatalogSyncWorker.runAfterDelay() {
    // Cancelling during the 500 ms wait skips the sync.
    delay(500)
    sync()
}

suspend fun HomeCatalogSettingsSyncService.triggerPushAfterDelay() {
    delay(500)
    push("triggerPush")
}
