package app.sync

import com.sysalin.tv.domain.model.WatchedItem

/** Which local entries a sync merge keeps, as app.ui.FunctionReferenceAdapter kinds 18 and 19 bind it; nothing builds one yet. */
interface SyncMergePolicy {
    fun retainsLocalProgress(key: String): Boolean

    fun retainsLocalWatchedEpisode(item: WatchedItem): Boolean
}
