package app.sync

import progress.ProgressAction

/**
 * One item handed to a sync push: its [media] (whose ids decide whether it can be sent) and its
 * [order] among the items (data/SortComparator orders items by it).
 */
class SyncItem(
    val media: ProgressAction,
    @JvmField val order: Int,
)
