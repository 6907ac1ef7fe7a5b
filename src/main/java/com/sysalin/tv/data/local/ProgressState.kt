package com.sysalin.tv.data.local

import com.sysalin.tv.domain.model.WatchProgress

/** Two sets of watch progress that EpisodeProgressCollector merges: [primary] wins over [secondary]. */
data class ProgressState(
    val primary: List<WatchProgress>,
    val secondary: List<WatchProgress>,
)

/**
 * One entry per content and video: where both lists hold one, the primary's is kept. Worked out from its name.
 */
fun mergeProgress(primary: List<WatchProgress>, secondary: List<WatchProgress>): Map<Pair<String, String>, WatchProgress> =
    (secondary + primary).associateBy { it.contentId to it.videoId }
