package app.ui.detail

import app.profile.ProfileViewModel
import kotlin.coroutines.Continuation

/**
 * Written from its one caller (ProfileLockObserverLambda, kind 2, on [ProfileViewModel.shouldLockFlow]): while the
 * pin lock is on, each profile with a PIN other than the active one is locked again, so a right PIN opens a profile
 * until another one is picked.
 */
class LockStateLambda(
    private val captured: Any?,
    private val continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        val viewModel = captured as ProfileViewModel
        if (value as Boolean) {
            val active = viewModel.selectedProfileIdFlow.value
            viewModel.pinsFlow.value.keys.filter { it != active }
                .forEach { viewModel.profileLockStore.setLockState(it, true) }
        }
    }
}
