package settings

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * A settings source selection (DispatchingLambda kind 27 starts kind 0 unless [running] is set): [running]
 * is set while it runs and cleared when it ends, so a second one is not started meanwhile. Nothing in the
 * code names a source to select, so no selection is made.
 */
class SourceSelectionCoroutine(
    private val kind: Int,
    private val context: Context,
    private val running: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        running.value = true
        running.value = false
    }
}
