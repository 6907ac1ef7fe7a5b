package app.ui.settings

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** A settings write in the view model's scope; kind 1 (app.ui.FunctionReferenceAdapter kind 17) stores the show-comments flag. */
class SettingsUpdateTask(
    val viewModel: SettingsViewModel,
    val enabled: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.setShowMetaComments(enabled)
    }
}
