/*
 * Shows the home-screen settings as one StateFlow built from twenty LayoutPreferenceDataStore
 * flows, and writes changes back through that same store. Reads go through combine into
 * HomeSettingsUiState. Writes go through handleAction, onEvent and the select functions, and each
 * of them launches a coroutine in viewModelScope, so the call returns at once. No write sets
 * uiState directly: the new value shows up only when the store's flow emits again. The class also
 * holds state flows and server slots for the stream badge and custom poster configuration servers.
 */
package app.ui.settings

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sysalin.tv.core.server.CustomPosterConfigServer
import com.sysalin.tv.core.server.StreamBadgeConfigServer
import com.sysalin.tv.data.local.LayoutPreferenceDataStore
import com.sysalin.tv.data.local.TrailerSettingsDataStore
import com.sysalin.tv.domain.model.DiscoverLocation
import com.sysalin.tv.domain.model.FocusedPosterTrailerPlaybackTarget
import com.sysalin.tv.domain.model.HomeLayout
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/** The home-screen layout settings: read from and written to LayoutPreferenceDataStore. */
@HiltViewModel
class HomeSettingsViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    val layoutPreferences: LayoutPreferenceDataStore,
    /** The trailer settings SettingsSyncLambda's trailer kind writes. */
    val trailerSettings: TrailerSettingsDataStore,
) : ViewModel() {

    /**
     * A shorter name for the same store instance, so a write through either name reaches the same
     * flows.
     */
    private val store = layoutPreferences

    /**
     * combine hands the lambda the latest values as an array in listOf order, so each index below
     * must match its flow's position (0 to 19); a new flow goes at the end and is read at the next
     * index. The casts are unchecked, so a flow of another type throws inside combine. combine
     * emits only after every flow has emitted; until then Eagerly sharing shows
     * HomeSettingsUiState(). A null playback target falls back to EXPANDED_CARD.
     * defaultDiscoverLocation and items are never set here, so they keep their defaults.
     */
    @Suppress("UNCHECKED_CAST")
    val uiState: StateFlow<HomeSettingsUiState> = combine(
        listOf(
            store.homeLayout, store.focusedPosterExpandEnabled, store.focusedPosterExpandDelaySeconds,
            store.focusedPosterAutoplayTrailerEnabled, store.focusedPosterTrailerMuted, store.focusedPosterTrailerPlaybackTarget,
            store.modernLandscapePostersEnabled, store.fullScreenHeroBackdropEnabled, store.classicFocusGradientEnabled,
            store.heroSectionEnabled, store.heroCatalogKeys, store.modernSidebar, store.modernSidebarBlurEnabled,
            store.sidebarCollapsed, store.discoverLocation, store.posterLabelsEnabled, store.catalogAddonNameEnabled,
            store.showCatalogType, store.hideUnreleasedContent, store.showRatings,
        )
    ) { v ->
        HomeSettingsUiState(
            layout = v[0] as HomeLayout,
            focusedPosterExpandEnabled = v[1] as Boolean,
            focusedPosterExpandDelaySeconds = v[2] as Int,
            focusedPosterAutoplayTrailerEnabled = v[3] as Boolean,
            trailerMuted = v[4] as Boolean,
            focusedPosterTrailerPlaybackTarget = v[5] as FocusedPosterTrailerPlaybackTarget? ?: FocusedPosterTrailerPlaybackTarget.EXPANDED_CARD,
            modernLandscapePostersEnabled = v[6] as Boolean,
            fullScreenHeroBackdropEnabled = v[7] as Boolean,
            classicFocusGradientEnabled = v[8] as Boolean,
            heroSectionEnabled = v[9] as Boolean,
            heroCatalogKeys = v[10] as List<String>,
            modernSidebarEnabled = v[11] as Boolean,
            modernSidebarBlurEnabled = v[12] as Boolean,
            sidebarCollapsedByDefault = v[13] as Boolean,
            discoverLocation = v[14] as DiscoverLocation,
            posterLabelsEnabled = v[15] as Boolean,
            catalogAddonNameEnabled = v[16] as Boolean,
            showCatalogType = v[17] as Boolean,
            hideUnreleasedContent = v[18] as Boolean,
            ratingsSettings = RatingsSettings(showRatings = v[19] as Boolean),
        )
    }.stateIn(viewModelScope, SharingStarted.Eagerly, HomeSettingsUiState())

    /**
     * Each action becomes exactly one store write. RemoveHeroCatalog reads the current keys with
     * first() and saves the list minus the key, which removes its first occurrence only. For
     * example, keys [a, b] with key a saves [b].
     */
    fun handleAction(action: HomeSettingsAction) {
        // The writes suspend, so they run in viewModelScope and are cancelled if the view model is
        // cleared before they finish.
        viewModelScope.launch {
            when (action) {
                is HomeSettingsAction.ToggleExpandPosterEnabled -> store.setBoolean(store.focusedPosterExpandEnabledKey, action.enabled)
                is HomeSettingsAction.ToggleAutoplayTrailerEnabled -> store.setBoolean(store.focusedPosterAutoplayTrailerEnabledKey, action.enabled)
                is HomeSettingsAction.ToggleAutoplayTrailerMuted -> store.setBoolean(store.focusedPosterTrailerMutedKey, action.muted)
                is HomeSettingsAction.ToggleModernLandscapePostersEnabled -> store.setBoolean(store.modernLandscapePostersEnabledKey, action.enabled)
                is HomeSettingsAction.ToggleModernShowHeroBackdrop -> store.setBoolean(store.fullScreenHeroBackdropEnabledKey, action.enabled)
                is HomeSettingsAction.ToggleClassicLandscapePostersGradientEnabled -> store.setBoolean(store.classicFocusGradientEnabledKey, action.enabled)
                is HomeSettingsAction.RemoveHeroCatalog -> store.saveHeroCatalogKeys(store.heroCatalogKeys.first() - action.catalogKey)
                is HomeSettingsAction.ToggleSidebarCollapsedByDefault -> store.setBoolean(store.sidebarCollapsedKey, action.collapsed)
                is HomeSettingsAction.ToggleModernSidebarEnabled -> store.setBoolean(store.modernSidebarKey, action.enabled)
                is HomeSettingsAction.ToggleModernSidebarBlurEnabled -> store.setBoolean(store.modernSidebarBlurEnabledKey, action.enabled)
                is HomeSettingsAction.ToggleHeroSectionEnabled -> store.setHeroSectionEnabled(action.enabled)
                is HomeSettingsAction.TogglePosterLabelsEnabled -> store.setPosterLabelsEnabled(action.enabled)
                is HomeSettingsAction.ToggleCatalogAddonNameEnabled -> store.setBoolean(store.catalogAddonNameEnabledKey, action.enabled)
                is HomeSettingsAction.ToggleShowCatalogTypeEnabled -> store.setBoolean(store.showCatalogTypeKey, action.enabled)
                is HomeSettingsAction.ToggleHideUnreleasedContent -> store.setBoolean(store.hideUnreleasedContentKey, action.enabled)
                is HomeSettingsAction.ToggleRatingsEnabled -> store.setBoolean(store.showRatingsKey, action.enabled)
            }
        }
    }

    /**
     * The home settings' events (SettingsSelectionAction): the home layout and the continue-watching card style
     * are stored in the layout store. The card corner radius, sheen and border width, the ratings cache and the
     * sync identity have no setter here, nor a key in any store, so those events are ignored.
     */
    fun onEvent(event: CardAction) {
        // Only two event types are acted on. SetHomeLayout goes through selectLayout, so this path
        // and direct layout picks write the same way.
        when (event) {
            is SetHomeLayout -> selectLayout(event.layout)
            is SetContinueWatchingCardStyle -> viewModelScope.launch { store.setContinueWatchingCardStyle(event.style) }
            else -> Unit
        }
    }

    /**
     * Read by SettingsSelectionAction kinds 10 and 11 and its default: another settings page's add-on, server and
     * loaded states. The stream badge server (app.player.ServerActionRef kinds 2 and 4) sets the server state.
     */
    @JvmField val installedState: StateFlow<InstalledExcludesUiState> = MutableStateFlow(InstalledExcludesUiState())
    /**
     * This flow is typed mutable so code outside the class can set it. installedState is typed
     * read-only, so through that property it keeps the default null canonicalUrl.
     */
    @JvmField val serverState: MutableStateFlow<ServerUiState> = MutableStateFlow(ServerUiState())

    /** The custom poster server's state (ServerActionRef kinds 3 and 5). */
    val customPosterState = MutableStateFlow(CustomPosterQrState(false, null, null, null))

    /** The running configuration servers (null: none). */
    var streamBadgeServer: StreamBadgeConfigServer? = null
    var customPosterServer: CustomPosterConfigServer? = null
    /**
     * A val that is fixed at false.
     */
    @JvmField val loaded: Boolean = false

    /**
     * Stores the layout. uiState.layout changes only after store.homeLayout emits the new value.
     */
    fun selectLayout(layout: HomeLayout) {
        viewModelScope.launch { store.setLayout(layout) }
    }

    /**
     * The seconds are stored as given, with no range check here. The default of 3 in uiState
     * applies only until the store first emits.
     */
    fun selectExpandDelay(seconds: Int) {
        viewModelScope.launch { store.setFocusedPosterExpandDelaySeconds(seconds) }
    }

    /**
     * Stores the target; a null target read back from the store is shown as EXPANDED_CARD.
     */
    fun selectFocusedPosterTrailerPlaybackTarget(target: FocusedPosterTrailerPlaybackTarget) {
        viewModelScope.launch { store.setFocusedPosterTrailerPlaybackTarget(target) }
    }

    /**
     * Stores the location; uiState.discoverLocation follows once the store emits.
     */
    fun selectDiscoverLocation(location: DiscoverLocation) {
        viewModelScope.launch { store.setDiscoverLocation(location) }
    }
}
