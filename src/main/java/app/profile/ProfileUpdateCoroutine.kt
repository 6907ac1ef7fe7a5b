package app.profile

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Work on one profile of [viewModel], by [kind]. Kind 0 (DispatchingLambda kind 16, run when the profile's
 * confirm dialog is accepted) deletes the profile; the repository refuses the default profile 1.
 */
class ProfileUpdateCoroutine(
    private val viewModel: ProfileViewModel,
    private val profileId: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 0) {
            viewModel.repository.deleteProfile(profileId)
        }
    }
}
