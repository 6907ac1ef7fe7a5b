/*
 * Maps each Preferences snapshot to a theme value and passes it downstream. Mode 0 emits only the
 * AppTheme. Any other mode emits a ThemeSelection that also carries the decoded custom colors.
 */
package com.sysalin.tv.data.local

import com.sysalin.tv.domain.model.AppTheme
import com.sysalin.tv.domain.model.CustomThemeColors
import com.sysalin.tv.domain.model.ThemeSelection
import kotlinx.coroutines.flow.FlowCollector
import androidx.datastore.preferences.core.Preferences

class ThemeSelectionMapper(
    @JvmField val downstream: FlowCollector<Any?>,
    @JvmField val keys: ThemeDataStore,
    @JvmField val mode: Int,
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        when (mode) {
            0 -> {
                val name = value.get(keys.themeKey)
                // The stored string must match an enum name exactly; a missing key or an unknown
                // name gives null.
                val result = name?.let { n -> AppTheme.entries.find { it.name == n } }
                downstream.emit(result)
            }
            else -> {
                val name = value.get(keys.themeKey)
                val theme = name?.let { n -> AppTheme.entries.find { it.name == n } }
                val customColorsRaw = value.get(keys.customColorsKey)
                // Decoding runs even when the key is absent, so decode can receive null.
                val customColors = CustomThemeColors.decode(customColorsRaw)
                downstream.emit(ThemeSelection(theme, customColors))
            }
        }
    }
}
