package app.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * The search screen's refresh when it resumes (app.search.ResumeLifecycleObserver launches it):
 * runs the refresh callback that [onRefresh] holds, if it holds one.
 */
class RefreshOnResume(
    private val onRefresh: MutableState<Any?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (onRefresh.value as? Function0<*>)?.invoke()
    }
}
