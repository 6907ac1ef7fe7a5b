/*
 * Stores each emitted sort mode on the HomeViewModel. It then calls resetHomeState, except for an
 * emission that arrives while the shared skipFirst flag is true, which only clears that flag.
 */
package app.home

import com.sysalin.tv.domain.model.ContinueWatchingSortMode
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class SortModeCollector(
    val owner: HomeViewModel,
    val skipFirst: Ref.BooleanRef
) : FlowCollector<ContinueWatchingSortMode> {
    override suspend fun emit(value: ContinueWatchingSortMode) {
        owner.sortMode = value
        if (skipFirst.element) {
            skipFirst.element = false
        } else {
            owner.resetHomeState()
        }
    }
}
