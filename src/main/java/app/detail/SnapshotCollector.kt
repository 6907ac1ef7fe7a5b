package app.detail

import android.content.Context
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * What app.ui.ResolveStreamAction kind 1 collects its snapshot reads with (written from that call, which no built
 * code launches): no line shows what it does with a value over its states, so it takes each and changes nothing.
 */
class SnapshotCollector(
    @Suppress("unused") private val entries: Map<*, *>,
    @Suppress("unused") private val scope: CoroutineScope,
    @Suppress("unused") private val numberState: MutableIntState,
    @Suppress("unused") private val flagState: MutableState<Any?>,
    @Suppress("unused") private val valueState: MutableFloatState,
    @Suppress("unused") private val context: Context,
    @Suppress("unused") private val duration: Long,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) = Unit
}
