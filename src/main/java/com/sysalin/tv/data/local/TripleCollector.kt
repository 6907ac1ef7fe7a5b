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
        0 -> downstream.emit(value[store.homeLayoutKey]?.let { name -> HomeLayout.entries.find { it.name == name } } ?: HomeLayout.CLASSIC)
        1 -> downstream.emit(value[store.settingsUiStyleKey]?.let { name -> SettingsUiStyle.entries.find { it.name == name } } ?: SettingsUiStyle.CLASSIC)
        else -> downstream.emit(value[store.posterCardStyleKey]?.let { name -> PosterShape.entries.find { it.name == name } } ?: PosterShape.POSTER)
    }
    }
}
