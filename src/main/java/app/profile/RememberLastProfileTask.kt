package app.profile

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Stores the remember-last-profile choice (app.ui.FunctionReferenceAdapter kind 16, ProfileViewModel's
 * setRememberLastProfile). No store in the code holds that choice and no line shows one, so it stores nothing.
 */
class RememberLastProfileTask(
    val viewModel: ProfileViewModel,
    val enabled: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {}
}
