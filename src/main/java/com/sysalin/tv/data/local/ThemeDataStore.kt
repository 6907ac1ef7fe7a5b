package com.sysalin.tv.data.local

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.sysalin.tv.domain.model.AppFont
import com.sysalin.tv.domain.model.CardDepthStyle
import com.sysalin.tv.domain.model.ThemeSelection
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map

/**
 * The active profile's theme settings, in its "theme_settings" store. The stored theme is what the
 * profile chose; whether the member may use it is decided where the theme is applied.
 */
@Singleton
class ThemeDataStore @Inject constructor(
    val dataStoreFactory: ProfileDataStoreFactory,
    private val profileDataStore: ProfileDataStore,
) {
    val themeKey = stringPreferencesKey("theme")
    val customColorsKey = stringPreferencesKey("custom_colors")
    val fontKey = stringPreferencesKey("font")
    val amoledModeKey = booleanPreferencesKey("amoled_mode")
    val amoledSurfacesEnabledKey = booleanPreferencesKey("amoled_surfaces_enabled")
    val cardDepthEnabledKey = booleanPreferencesKey("card_depth_enabled")
    val cardDepthEdgeStrengthKey = intPreferencesKey("card_depth_edge_strength")
    val cardDepthSheenStrengthKey = intPreferencesKey("card_depth_sheen_strength")
    val cardDepthEdgeCoverageKey = intPreferencesKey("card_depth_edge_coverage")

    @OptIn(ExperimentalCoroutinesApi::class)
    private val data: Flow<Preferences> = profileDataStore.activeProfileIdFlow
        .distinctUntilChanged()
        .flatMapLatest { dataStoreFactory.forProfile(it, STORE_NAME).data }

    /** A missing or unknown theme name gives a null theme; unreadable colors give the default ones. */
    @Suppress("UNCHECKED_CAST")
    val appTheme: Flow<ThemeSelection> = IndexedFlow(data, this, 0) as Flow<ThemeSelection>

    @Suppress("UNCHECKED_CAST")
    val font: Flow<AppFont> = IndexedFlow(data, this, 1) as Flow<AppFont>

    @Suppress("UNCHECKED_CAST")
    val amoledMode: Flow<Boolean> = IndexedFlow(data, this, 2) as Flow<Boolean>

    @Suppress("UNCHECKED_CAST")
    val amoledSurfacesEnabled: Flow<Boolean> = IndexedFlow(data, this, 3) as Flow<Boolean>

    /** The depth look's switch and strengths; which surfaces get it is a layout preference. */
    val cardDepthStyle: Flow<CardDepthStyle> = data.map { prefs ->
        val default = CardDepthStyle()
        default.copy(
            enabled = prefs[cardDepthEnabledKey] ?: default.enabled,
            edgeStrength = prefs[cardDepthEdgeStrengthKey] ?: default.edgeStrength,
            sheenStrength = prefs[cardDepthSheenStrengthKey] ?: default.sheenStrength,
            edgeCoverage = prefs[cardDepthEdgeCoverageKey] ?: default.edgeCoverage,
        )
    }

    companion object {
        const val STORE_NAME = "theme_settings"

        /** The store of the profile active at call time. */
        suspend fun getDataStore(store: ThemeDataStore): DataStore<Preferences> =
            store.dataStoreFactory.forProfile(store.profileDataStore.activeProfileIdFlow.first(), STORE_NAME)
    }
}
