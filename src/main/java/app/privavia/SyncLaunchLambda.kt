package app.privavia

import kotlinx.coroutines.launch

/** Suspend callback that starts a job of [repository] in its coroutine scope without waiting for it. */
class SyncLaunchLambda(
    private val repository: ListMembershipRepository,
) : suspend (Any?) -> Unit {
    /**
     * Returns as soon as the job is launched, so sync failures never reach the caller.
     */
    override suspend fun invoke(value: Any?) {
        repository.coroutineScope.launch {
            repository.sync()
        }
    }
}
