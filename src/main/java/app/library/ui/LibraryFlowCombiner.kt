/*
 * Turns the latest values of several combined flows into one emitted value, and an instance can be
 * passed straight in as the combine transform because it implements the suspend function type. The
 * variant picks the shape of the output. Variant 0 reads nine values by position and emits them as
 * one DataBundle. Any other variant treats every element as a key and value pair and emits a map.
 */
package app.library.ui

import com.sysalin.tv.domain.model.AuthState
import com.sysalin.tv.domain.model.LibraryEntry
import com.sysalin.tv.domain.model.LibraryListTab
import com.sysalin.tv.domain.model.LibrarySourceMode
import kotlinx.coroutines.flow.FlowCollector

internal class LibraryFlowCombiner(
    private val variant: Int,
) : suspend (FlowCollector<Any>, Array<Any?>) -> Unit {
    /** The transform CombinedFlow hands to combineInternal. */
    override suspend fun invoke(flowCollector: FlowCollector<Any>, values: Array<Any?>) = combine(flowCollector, values)

    suspend fun combine(flowCollector: FlowCollector<Any>, values: Array<Any?>) {
        when (variant) {
            0 -> {
                // The positions 0 to 8 must follow the order in which the source flows were
                // combined. A flow out of order fails its cast with a ClassCastException.
                val sourceMode = values[0] as LibrarySourceMode
                val isSyncing = values[1] as Boolean
                val items = values[2] as List<LibraryEntry>
                val listTabs = values[3] as List<LibraryListTab>
                val persistedSortOptionKey = values[4] as String?
                val authState = values[5] as AuthState
                val isTrackingAuthenticated = values[6] as Boolean
                val persistedListTabKey = values[7] as String?
                val persistedTypeTabKey = values[8] as String?
                flowCollector.emit(
                    DataBundle(
                        sourceMode = sourceMode,
                        isSyncing = isSyncing,
                        items = items,
                        listTabs = listTabs,
                        persistedSortKey = persistedSortOptionKey,
                        authState = authState,
                        isTrackingAuthenticated = isTrackingAuthenticated,
                        persistedListKey = persistedListTabKey,
                        persistedTypeKey = persistedTypeTabKey,
                    ),
                )
            }
            else -> {
                // Each element is taken as a Pair. If two pairs share a first value, toMap keeps
                // the later one.
                val map = (values as Array<Pair<Any?, Any?>>).toMap()
                flowCollector.emit(map)
            }
        }
    }
}
