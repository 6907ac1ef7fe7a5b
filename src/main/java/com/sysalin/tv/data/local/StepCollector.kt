package com.sysalin.tv.data.local

import androidx.datastore.preferences.core.Preferences
import com.sysalin.tv.domain.model.DetailImdbRatingsVisibility
import com.sysalin.tv.domain.model.EpisodeOptionsOverlayStyle
import com.sysalin.tv.domain.model.HomeImdbRatingsVisibility
import kotlinx.coroutines.flow.FlowCollector

// kind picks the detail-page choice SteppedFlow maps each Preferences to, in the order of the layout
// store's keys and of ImdbVisibilityUpdater's kinds: 0 detail IMDb ratings visibility, 1 episode
// options overlay style, anything else home IMDb ratings visibility (an unknown name reads as the
// detail state's default)
class StepCollector(
    private val downstream: FlowCollector<Any?>,
    private val store: LayoutPreferenceDataStore,
    private val kind: Int
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) { when (kind) {
        0 -> downstream.emit(value.storedEntry<DetailImdbRatingsVisibility>(store.detailImdbRatingsVisibilityKey) ?: DetailImdbRatingsVisibility.SHOW)
        1 -> downstream.emit(value.storedEntry<EpisodeOptionsOverlayStyle>(store.episodeOptionsOverlayStyleKey) ?: EpisodeOptionsOverlayStyle.NONE)
        else -> downstream.emit(value.storedEntry<HomeImdbRatingsVisibility>(store.homeImdbRatingsVisibilityKey) ?: HomeImdbRatingsVisibility.SHOW_ALL)
    }
    }
}
