package app.profile

import app.data.ProfileEmitterLambda
import app.ui.detail.ContentFlowLambda
import app.ui.detail.LockStateLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.transformLatest

class ProfileLockObserverLambda(
    private val variant: Int,
    private val viewModel: ProfileViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Variant 0 watches the pin-enabled flag, 1 the lock state, and any other value the
        // profiles (ContentFlowLambda kind 3 reads a profile list: their themes by id).
        when (variant) {
            // collectLatest cancels the handling of an older value once a newer one arrives.
            0 -> viewModel.pinEnabledFlow.collectLatest(ProfileLockFlowCollector(viewModel))
            1 -> viewModel.shouldLockFlow.collectLatest(LockStateLambda(viewModel, null, 2))
            else -> viewModel.profilesFlow
                .transformLatest(ContentFlowLambda(3, viewModel, null))
                .collectLatest(ProfileEmitterLambda(27, viewModel, null))
        }
    }
}
