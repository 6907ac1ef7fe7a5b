/*
 * Mode 0 collects owner.source.events into a SyncClient, and any other mode calls
 * owner.refresh(false).
 */
package app.auth

import com.sysalin.tv.data.local.SyncClient

internal class SessionObserverLambda(
    private val owner: ContinueWatchingSection,
    private val mode: Int,
) {
    suspend fun invoke() {
        when (mode) {
            0 -> owner.source.events.collect(SyncClient(owner, 2))
            else -> owner.refresh(false)
        }
    }
}
