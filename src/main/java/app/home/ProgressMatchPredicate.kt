package app.home

import app.layout.IndexedItem
import com.sysalin.tv.domain.model.WatchProgress

/**
 * kind 0 yields a Boolean match, any other kind an Int offset.
 */
class ProgressMatchPredicate(
    val expected: Int,
    val kind: Int,
) : (Any?) -> Any {
    override fun invoke(arg2: Any?): Any = when (kind) {
        0 -> WatchProgressUtils.progressIndex(arg2 as WatchProgress) == expected
        // Offset of the item's position from the expected one
        else -> (arg2 as IndexedItem).position - expected
    }
}
