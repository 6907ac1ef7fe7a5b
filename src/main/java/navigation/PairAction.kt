package navigation

import androidx.compose.runtime.State

/** Kind 4: an item's (its id's) watched and saved marks, as a pair. */
class PairAction(val watchedIds: State<Any?>, val savedIds: State<Any?>, val kind: Int) : (Any?) -> Any? {
    override fun invoke(id: Any?): Any? = Pair((watchedIds.value as Set<*>).contains(id), (savedIds.value as Set<*>).contains(id))
}
