package com.sysalin.tv.data.local

import androidx.datastore.preferences.core.Preferences
import com.sysalin.tv.domain.model.HomeLayout
import com.sysalin.tv.domain.model.PosterShape
import com.sysalin.tv.domain.model.SettingsUiStyle
import kotlinx.coroutines.flow.FlowCollector

// kind picks the layout choice TripleFlow maps each Preferences to: 0 home layout, 1 settings
// style, anything else poster card style (LayoutPreferenceDataStore's three stored-name choices,
// an unknown name reading as the default)
class TripleCollector(
    private val downstream: FlowCollector<Any?>,
    private val store: LayoutPreferenceDataStore,
    private val kind: Int
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) { when (kind) {
        0 -> downstream.emit(value.storedEntry<HomeLayout>(store.homeLayoutKey) ?: HomeLayout.CLASSIC)
        1 -> downstream.emit(value.storedEntry<SettingsUiStyle>(store.settingsUiStyleKey) ?: SettingsUiStyle.CLASSIC)
        else -> downstream.emit(value.storedEntry<PosterShape>(store.posterCardStyleKey) ?: PosterShape.POSTER)
    }
    }
}
