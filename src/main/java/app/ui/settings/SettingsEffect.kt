package app.ui.settings

import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The settings workspace's scroll-target effect (SettingsWorkspaceContent, top tabs, kind 8, run
 * each time the target changes): a section the tab row was asked to move to is selected through
 * [update]. Kind 8 is the only kind built.
 */
class SettingsEffect(
    private val kind: Int,
    private val update: Any?,
    private val target: Any?,
    private val continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val section = (target as MutableState<Any?>).value ?: return
        (update as (Any?) -> Unit).invoke(section)
    }
}
