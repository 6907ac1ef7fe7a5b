package com.sysalin.tv.data.local

import androidx.datastore.preferences.core.Preferences
import com.sysalin.tv.domain.model.AppFont
import com.sysalin.tv.domain.model.AppTheme
import com.sysalin.tv.domain.model.CustomThemeColors
import com.sysalin.tv.domain.model.ThemeSelection
import kotlinx.coroutines.flow.FlowCollector

// kind picks the theme setting IndexedFlow maps each Preferences to: 0 theme selection, 1 font,
// 2 AMOLED mode, anything else AMOLED surfaces (ThemeDataStore's flows, with their defaults)
class ModeCollector(
    private val downstream: FlowCollector<Any?>,
    private val store: ThemeDataStore,
    private val kind: Int
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) { when (kind) {
        0 -> {
            val theme = value.storedEntry<AppTheme>(store.themeKey)
            downstream.emit(ThemeSelection(theme, CustomThemeColors.decode(value[store.customColorsKey])))
        }
        1 -> downstream.emit(value.storedEntry<AppFont>(store.fontKey) ?: AppFont.INTER)
        2 -> downstream.emit(value[store.amoledModeKey] ?: false)
        else -> downstream.emit(value[store.amoledSurfacesEnabledKey] ?: false)
    }
    }
}
