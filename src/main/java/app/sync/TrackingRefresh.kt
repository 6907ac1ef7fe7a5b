package app.sync

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Written from app.coroutines.SuspendTask kind 8 (a name of the project's own, in no file): the tracking progress
 * refresh run with [trigger] on [coordinator], MainActivity's. No line shows the refresh, so it does none. [completion]
 * is the continuation slot of the caller's constructor call and is not used.
 */
class TrackingRefresh(
    val coordinator: Any?,
    val trigger: SyncTrigger,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {}
}
