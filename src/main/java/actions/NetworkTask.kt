package actions

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Written from app.coroutines.SuspendTask kind 21 (names of the project's own, in no file): the IO step run for
 * [client] and the refresh launched after it. No line shows their work, so they do none. [completion] is the
 * continuation slot of the callers' constructor call and is not used.
 */
class NetworkTask(
    val api: JsonApiClient,
    val client: SyncClient,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {}
}

class NetworkTask2(
    val kind: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    val api: JsonApiClient,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {}
}
