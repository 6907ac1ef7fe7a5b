package app.ui.account

import app.profile.ProfileViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The project's own merged suspend lambda as app.textinput.ActionSupplier kind 7 names it (kind 13 on a profile view
 * model, launched once its uiState is EmptyState; a name in no file, written from that call). No line shows the
 * switch's work, so it does nothing.
 */
class SwitchProfileAction(
    val kind: Int,
    val viewModel: ProfileViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {}
}
