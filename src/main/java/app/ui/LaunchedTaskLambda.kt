package app.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * The task TaskLambda kind 0 launches with its host, context and state (kind 5 is the only one named).
 * No caller shows its work, so it ends at once.
 */
class LaunchedTaskLambda(
    private val host: TaskHost,
    private val context: Context,
    private val state: MutableState<*>,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = Unit
}
