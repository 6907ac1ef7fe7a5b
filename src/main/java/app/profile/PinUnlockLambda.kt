/*
 * Runs as a coroutine body in one of two modes chosen by the constructor. The four-argument
 * constructor builds the pin check, which marks the view model as verifying, checks the pin for a
 * profile, updates the lock store on success and reports the outcome to the callback. The
 * five-argument constructor builds the focus mode, which clears focus, waits, and then may give
 * focus back.
 */
package app.profile

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.detail.StoreUpdateLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class PinUnlockLambda private constructor(
    private val variant: Int,
    // Profile id when verifying a pin, delay in seconds when restoring focus
    private val profileIndex: Int,
    private val failed: Boolean,
    private val viewModel: ProfileViewModel?,
    private val pin: String?,
    private val onResult: PinResultCallback?,
    private val lifecycleOwner: LifecycleOwner?,
    private val visibleState: MutableState<Boolean>?,
    private val focusState: MutableState<Boolean>?
) : suspend (CoroutineScope) -> Unit {

    constructor(
        profileIndex: Int,
        failed: Boolean,
        lifecycleOwner: LifecycleOwner,
        visibleState: MutableState<Boolean>,
        focusState: MutableState<Boolean>
    ) : this(1, profileIndex, failed, null, null, null, lifecycleOwner, visibleState, focusState)

    constructor(
        viewModel: ProfileViewModel,
        profileIndex: Int,
        pin: String,
        onResult: PinResultCallback
    ) : this(0, profileIndex, false, viewModel, pin, onResult, null, null, null)

    override suspend fun invoke(scope: CoroutineScope) {
        if (variant == 0) {
            val viewModel = viewModel!!
            viewModel.isVerifyingPin.value = true
            val result = viewModel.pinVerifier.verifyPin(profileIndex, pin!!)
            val success = result.isSuccess
            if (success) {
                val store = viewModel.profileLockStore
                // Only reached on success; the store update runs on the store's own dispatcher and
                // finishes before the flag is reset.
                withContext(store.dispatcher, StoreUpdateLambda(store, profileIndex, false, null))
            }
            // Reset before the callback, so the callback already sees verification as finished.
            viewModel.isVerifyingPin.value = false
            onResult!!.invoke(success)
        } else {
            val visibleState = visibleState!!
            val focusState = focusState!!
            // When hidden, focus is dropped at once and there is no wait.
            if (!visibleState.value) {
                focusState.value = false
                return
            }
            val delaySeconds = profileIndex.coerceAtLeast(0)
            focusState.value = false
            // A non-positive count gives 370 ms, so -2 becomes 0 and waits 370 ms, while 3 waits
            // 3000 ms.
            val delayTime = if (delaySeconds == 0) 370L else delaySeconds * 1000L
            delay(delayTime)
            // Rechecked after the wait: focus returns only if still visible, the earlier attempt
            // failed, and the owner is at least resumed.
            if (visibleState.value && failed && lifecycleOwner!!.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                focusState.value = true
            }
        }
    }
}
