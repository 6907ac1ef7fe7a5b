/*
 * Holds two checks chosen by functionSelector and stores each call's arguments in entry and
 * mutated. Selector 0 selects entries from a WatchHistoryState. Any other value judges a
 * WatchProgress: completed gives true, uncompleted with a positive position or percent gives
 * false, and anything else, null included, gives the flag.
 */
package app.privavia

import com.sysalin.tv.domain.model.WatchProgress
import common.selectEntries

public class WatchProgressFilterLambda(public val functionSelector: Int) {
    public var mutated: Boolean = false
    public var entry: Any? = null

    public suspend operator fun invoke(value: Any?, isMdbClient: Boolean): Any? {
        entry = value
        mutated = isMdbClient
        if (functionSelector == 0) {
            val state = entry as WatchHistoryState
            return selectEntries(state.entriesByKey, mutated)
        }

        val progress = entry as WatchProgress?
        if (progress != null) {
            if (!progress.isCompleted()) {
                if (progress.position > 0L) return false

                val percent = progress.progressPercent
                if (percent != null && percent > 0f) {
                    return false
                }
            }
        }

        return (progress != null && progress.isCompleted()) || mutated
    }
}
