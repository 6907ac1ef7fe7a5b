package com.sysalin.tv.data.local

import app.profile.ProfileViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The result half of a profile operation (ProfileScreenLambda kind 8), written from its use: it refreshes the
 * profiles and hands the outcome on, [onComplete] on success and [onFailure] with the error otherwise, then clears
 * the view model's in-progress flag that kind 8 raised.
 */
class ProfileResultContinuation(
    @Suppress("unused") private val profileId: Int,
    @Suppress("unused") private val kind: Int,
    private val viewModel: ProfileViewModel,
    private val onComplete: () -> Any?,
    private val onFailure: (Throwable?) -> Unit,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = viewModel.refreshProfiles()
        viewModel.creating = false
        if (result.isSuccess) onComplete() else onFailure(result.exceptionOrNull())
    }
}
