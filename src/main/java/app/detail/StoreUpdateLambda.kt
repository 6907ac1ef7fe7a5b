package app.detail

import com.sysalin.tv.data.local.ProfileLockStateStore
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Sets one profile's lock flag in [store] to [locked] through the store's setter (PinUnlockLambda: a verified PIN
 * clears the profile's lock, run on the store's dispatcher).
 */
class StoreUpdateLambda(
    private val store: ProfileLockStateStore,
    private val profileId: Int,
    private val locked: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        store.setLockState(profileId, locked)
    }
}
