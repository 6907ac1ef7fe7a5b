package app.home

import com.sysalin.tv.domain.model.ContinueWatchingSortMode

// Packs the five combined values into one array.
class SortStateLambda {
    /**
     * Element order follows the parameter order; the slots are unnamed.
     */
    suspend operator fun invoke(maxItems: Int, hiddenIds: Set<*>, includeLoaded: Boolean, includeHidden: Boolean, sortMode: ContinueWatchingSortMode): Array<Any> = arrayOf(maxItems, hiddenIds, includeLoaded, includeHidden, sortMode)
}
