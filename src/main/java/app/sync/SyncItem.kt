package app.sync

import app.privavia.MediaInfo

/**
 * One item handed to a sync push: its [media] (whose ids decide whether it can be sent) and its
 * [order] among the items (data/SortComparator orders items by it).
 */
class SyncItem(
    val media: MediaInfo,
    @JvmField val order: Int,
)
