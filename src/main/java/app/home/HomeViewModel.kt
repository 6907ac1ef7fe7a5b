package app.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.catalog.AddonRepository
import app.sync.StartupSyncService
import com.sysalin.tv.data.local.LayoutPreferenceDataStore
import com.sysalin.tv.data.local.TmdbSettingsDataStore
import com.sysalin.tv.domain.model.Addon
import com.sysalin.tv.domain.model.ContinueWatchingSortMode
import com.sysalin.tv.domain.model.LibraryEntryInput
import com.sysalin.tv.domain.model.ListMembershipChanges
import com.sysalin.tv.domain.model.MetaPreview
import com.sysalin.tv.domain.model.TmdbSettings
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import profile.ProfileManager

/**
 * The home screen's state holder. The screen reads [uiState]; the collectors, loaders and card
 * actions of the home package write [mutableUiState] and the caches below, which are shared by
 * coroutines on several dispatchers (hence the concurrent maps and the callers' locks).
 */
@HiltViewModel
class HomeViewModel @Inject constructor(
    val layoutPreferenceDataStore: LayoutPreferenceDataStore,
    val profileManager: ProfileManager,
    val addonRepository: AddonRepository,
    val startupSyncService: StartupSyncService,
    val tmdbSettingsDataStore: TmdbSettingsDataStore,
) : ViewModel() {

    @JvmField val mutableUiState = MutableStateFlow(HomeUiState())
    val uiState: StateFlow<HomeUiState> = mutableUiState.asStateFlow()

    /** Preview ids whose metadata fetch is in flight; each is removed when its fetch job completes. */
    @JvmField val dismissedKeys: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /** Content ids fetched by the last continue-watching merge; callers lock it while replacing it. */
    val refreshingKeys: MutableSet<String> = LinkedHashSet()

    /** Next-up entries by content id, reused while season and episode still match. */
    val jobsByKey: MutableMap<String, NextUpInfo> = ConcurrentHashMap()

    /** In-progress cards by content id, reused while video, season and episode still match. */
    val ratingsByKey: MutableMap<String, InProgressItem> = ConcurrentHashMap()

    /** Preview metadata collected for the rows, merged into [mutableMetaCache] by the row loader. */
    @JvmField val mutableRowStates = MutableStateFlow<Map<String, MetaPreview>>(emptyMap())
    @JvmField val mutableMetaCache = MutableStateFlow<Map<String, MetaPreview>>(emptyMap())
    val mutableLoading = MutableStateFlow(false)

    var activeProfileId: String? = null
    var lastAccountProfileId: String? = null
    var continueWatchingEnabled: Boolean = false

    /** Set by the sort-mode collector from its first emission on. */
    lateinit var sortMode: ContinueWatchingSortMode

    /** Addons whose catalogs the home rows show, and the last set of them that was applied. */
    var activeAddons: List<Addon> = emptyList()
    var lastObservedSet: Set<*>? = null

    /** The list-picker entry and membership changes awaiting the user's removal confirmation. */
    var pendingLibraryEntry: LibraryEntryInput? = null
    var pendingMembershipChanges: ListMembershipChanges? = null

    /** The latest TMDB settings; enrichment reads them without suspending. */
    @Volatile
    var tmdbSettings: TmdbSettings = TmdbSettings()

    /** Continue-watching bookkeeping: ids already processed, next-up lookups ("id|season|episode"
     *  to the entry found, null when none) and known next release times (epoch ms) by content id. */
    val cwProcessedContentIds: MutableSet<String> = ConcurrentHashMap.newKeySet()
    val cwNextUpResolutionCache: MutableMap<String, NextUpInfo?> = HashMap()
    val nextReleaseTimes: MutableMap<String, Long> = ConcurrentHashMap()

    /** Hero enrichment: the focused preview id, ids with addon metadata and ids already shown. */
    @Volatile
    var lastFocusKey: String? = null
    val pinnedKeys: MutableSet<String> = ConcurrentHashMap.newKeySet()
    val visibleItemKeys: MutableSet<String> = ConcurrentHashMap.newKeySet()
    var restoring: Boolean = false

    /** Elapsed-realtime ms of the last return from playback with continue-watching items shown. */
    var lastPlaybackPosition: Long = 0L

    var focusJob: Job? = null
    var visibleKeys: Set<String> = emptySet()

    /** Saved focus and scroll position; re-selecting home resets it to the default. */
    val focusState = MutableStateFlow(CarouselCallbacks())

    /** Bumped once per scroll-to-top request, so each request is a new value. */
    val scrollToTopEvents = MutableStateFlow(0)

    init {
        viewModelScope.launch {
            tmdbSettingsDataStore.settings.collect { tmdbSettings = it }
        }
        // The stored layout choices reach the screen state as they change (the startup coroutine
        // reads the same preferences when it applies the full layout settings).
        viewModelScope.launch {
            combine(
                layoutPreferenceDataStore.homeLayout,
                layoutPreferenceDataStore.heroSectionEnabled,
                layoutPreferenceDataStore.focusedPosterBackdrop,
            ) { layout, heroEnabled, posterBackdrop -> Triple(layout, heroEnabled, posterBackdrop) }
                .distinctUntilChanged()
                .collect { (layout, heroEnabled, posterBackdrop) ->
                    mutableUiState.update {
                        it.copy(homeLayout = layout, heroSectionEnabled = heroEnabled, focusedPosterBackdropEnabled = posterBackdrop)
                    }
                }
        }
    }

    /** Drops a focus request that has not run yet. */
    fun cancelPendingFocus() {
        focusJob?.cancel()
        focusJob = null
    }
}
