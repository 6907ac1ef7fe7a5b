/*
 * Filters each upstream value down to one content id and reshapes it for the downstream collector,
 * with exactly one downstream emission per upstream value. The mode fixed at construction decides
 * how the value is cast. An upstream value of another type fails with a ClassCastException. The
 * secondary constructor always selects mode 2, takes its content id from pluginId and ignores the
 * flows argument.
 */
package com.sysalin.tv.data.local

import androidx.datastore.preferences.core.Preferences
import com.sysalin.tv.domain.model.WatchProgress
import com.sysalin.tv.domain.model.WatchedItem
import kotlinx.coroutines.flow.FlowCollector
import plugin.EnabledPluginsFlows

/**
 * Maps each upstream value before passing it on:
 * mode 0 keys the merged progress of [contentId] by (season, episode),
 * mode 1 collects the watched (season, episode) pairs of [contentId],
 * mode 2 emits "id={...}" for the given entry.
 */
class EpisodeProgressCollector(
    private val downstream: FlowCollector<Any?>,
    private val contentId: String,
    private val mode: Int,
) : FlowCollector<Any?> {

    @Suppress("UNUSED_PARAMETER")
    constructor(
        downstream: FlowCollector<Any?>,
        pluginId: String,
        flows: EnabledPluginsFlows
    ) : this(downstream, pluginId, 2)

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                val state = value as ProgressState
                // Entries missing a season or an episode are dropped. When two entries share a
                // season and episode, associateBy keeps the last one.
                val all: Collection<WatchProgress> = mergeProgress(state.primary, state.secondary).values
                downstream.emit(
                    all.filter { it.contentId == contentId && it.season != null && it.episode != null }
                        .associateBy { it.season!! to it.episode!! }
                )
            }
            1 -> {
                val list = value as List<WatchedItem>
                // toSet collapses repeats, so an episode watched twice, such as (1, 2) appearing
                // twice, yields one pair.
                downstream.emit(
                    list.filter { it.contentId == contentId && it.season != null && it.episode != null }
                        .map { it.season!! to it.episode!! }
                        .toSet()
                )
            }
            else -> {
                downstream.emit("$contentId={${EnabledPluginsFlows.encodeEntries(contentId, value as Preferences)}}")
            }
        }
    }
}
