package app.ui.settings

import android.content.Context
import androidx.lifecycle.a1
import com.sysalin.tv.data.local.CatalogStore
import com.sysalin.tv.data.local.SourceOption
import com.sysalin.tv.domain.model.FocusedPosterTrailerPlaybackTarget
import composable.ComposableBlock
import config.FeatureFlags
import app.ui.detail.ItemKeyProvider
import focus.FocusHandle
import i18n.StringResources
import io.ktor.network.sockets.c_2
import kotlin.enums.EnumEntries
import lazylist.ItemListScope
import app.library.ui.GridItemRenderer
import app.library.ui.IndexedInvoker
import runtime.MutableValue
import runtime.ObservableValue
import selectors.KeySelector
import app.ui.ComposeRenderer
import ui.SectionRowContent

/**
 * Shared lambda for several settings screens; [kind] selects which list content or
 * callback body runs when the lambda is invoked.
 */
class HomeSectionsLambda : Function1<Any?, Any?> {
    /**
     * Selects the branch in invoke. The locale constructor fixes it at 7, the trailer-target
     * constructor at 1 and the list-plus-two-states constructor at 5. The other constructors take
     * it from the caller.
     */
    val kind: Int
    /**
     * What data, state, holder and target hold depends on kind. The casts in invoke must match the
     * constructor that set the kind, or they throw ClassCastException.
     */
    val data: Any?
    val state: Any?
    val holder: Any?
    val target: Any?

    constructor(context: Context, localeState: MutableValue, pickerVisible: MutableValue, restartPending: MutableValue) {
        kind = 7
        data = context
        state = localeState
        holder = pickerVisible
        target = restartPending
    }

    /**
     * Used for kinds 0, 2 and the default branch. The kind decides whether viewModel must be a
     * HomeSettingsViewModel, a PrivaViaSettingsViewModel or a ContinueWatchingViewModel.
     */
    constructor(viewModel: a1, uiState: ObservableValue, focusHandle: FocusHandle, valueState: MutableValue, kind: Int) {
        this.kind = kind
        holder = viewModel
        data = uiState
        target = focusHandle
        state = valueState
    }

    constructor(
        focusHandle: FocusHandle,
        playbackTarget: FocusedPosterTrailerPlaybackTarget,
        onSelect: Function1<*, *>,
        onDismiss: Function0<*>
    ) {
        kind = 1
        target = focusHandle
        data = playbackTarget
        holder = onSelect
        state = onDismiss
    }

    /**
     * Used for kinds 3, 4 and 6. first goes to data, second to holder and third to state.
     */
    constructor(first: Any?, second: Any?, focusHandle: FocusHandle, third: Any?, kind: Int) {
        this.kind = kind
        data = first
        holder = second
        target = focusHandle
        state = third
    }

    constructor(items: List<*>, focusHandle: FocusHandle, valueState: MutableValue, secondState: MutableValue) {
        kind = 5
        data = items
        target = focusHandle
        state = valueState
        holder = secondState
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        // For every kind except 7, arg must be an ItemListScope. For kind 7 it is the chosen
        // language tag or null.
        when (kind) {
            0 -> {
                val uiState = data as ObservableValue
                val viewModel = holder as HomeSettingsViewModel
                val focusHandle = target as FocusHandle
                val valueState = state as MutableValue
                val scope = arg as ItemListScope
                // The item count comes from the state snapshot at invoke time, so an empty list
                // adds no rows.
                val items = (uiState.value as HomeSettingsUiState).items
                val keySelector = KeySelector(19)
                val size = items.size
                val keyOf = IndexedInvoker(keySelector, items, 20)
                val contentType = GridSpan(items, 0)
                val row = SectionRowContent(items, viewModel, focusHandle, uiState, valueState)
                // keyOf and contentType both index into the same items list as size, so all three
                // must describe the same list.
                scope.items(size, keyOf, contentType, ComposableBlock(2039820996, row, true))
            }
            1 -> {
                val focusHandle = target as FocusHandle
                val playbackTarget = data as FocusedPosterTrailerPlaybackTarget
                val onSelect = holder as Function1<Any?, Any?>
                val onDismiss = state as Function0<Any?>
                val scope = arg as ItemListScope
                val expandedCard = SettingsComposeLambda(focusHandle, playbackTarget, onSelect, onDismiss)
                // Rows appear in call order, so the expanded card comes before the hero media.
                // Each string key must differ from every other key in the same list.
                ItemListScope.itemDefault(scope, "trailer_target_expanded_card", ComposableBlock(-818658806, expandedCard, true), 2)
                val heroMedia = ComposeRenderer(playbackTarget, onSelect, onDismiss, 12)
                ItemListScope.itemDefault(scope, "trailer_target_hero_media", ComposableBlock(1106034753, heroMedia, true), 2)
            }
            2 -> {
                val viewModel = holder as PrivaViaSettingsViewModel
                val uiState = data as ObservableValue
                val focusHandle = target as FocusHandle
                val valueState = state as MutableValue
                val scope = arg as ItemListScope
                val enabledItem = ComposeRenderer(viewModel, uiState, focusHandle, 13)
                ItemListScope.itemDefault(scope, "privavia_enabled", ComposableBlock(-1909981084, enabledItem, true), 2)
                val apiKeyItem = ApiKeyField(uiState, valueState, 0)
                ItemListScope.itemDefault(scope, "privavia_api_key", ComposableBlock(1517904475, apiKeyItem, true), 2)
                // The integer picks which rating toggle is built, from 0 to 7. Each index appears
                // exactly once, and the row order follows call order.
                val traktToggle = PrivaviaToggle(viewModel, uiState, 0)
                ItemListScope.itemDefault(scope, "privavia_trakt", ComposableBlock(2046144924, traktToggle, true), 2)
                val imdbToggle = PrivaviaToggle(viewModel, uiState, 1)
                ItemListScope.itemDefault(scope, "privavia_imdb", ComposableBlock(-1720581923, imdbToggle, true), 2)
                val tmdbToggle = PrivaviaToggle(viewModel, uiState, 2)
                ItemListScope.itemDefault(scope, "privavia_tmdb", ComposableBlock(-1192341474, tmdbToggle, true), 2)
                val letterboxdToggle = PrivaviaToggle(viewModel, uiState, 3)
                ItemListScope.itemDefault(scope, "privavia_letterboxd", ComposableBlock(-664101025, letterboxdToggle, true), 2)
                val tomatoesToggle = PrivaviaToggle(viewModel, uiState, 4)
                ItemListScope.itemDefault(scope, "privavia_tomatoes", ComposableBlock(-135860576, tomatoesToggle, true), 2)
                val audienceToggle = PrivaviaToggle(viewModel, uiState, 5)
                ItemListScope.itemDefault(scope, "privavia_audience", ComposableBlock(392379873, audienceToggle, true), 2)
                val metacriticToggle = PrivaviaToggle(viewModel, uiState, 6)
                ItemListScope.itemDefault(scope, "privavia_metacritic", ComposableBlock(920620322, metacriticToggle, true), 2)
                val malToggle = PrivaviaToggle(viewModel, uiState, 7)
                ItemListScope.itemDefault(scope, "privavia_mal", ComposableBlock(1448860771, malToggle, true), 2)
            }
            3 -> {
                val entries = data as EnumEntries<*>
                val sourceOption = holder as SourceOption
                val focusHandle = target as FocusHandle
                val onSelect = state as Function1<Any?, Any?>
                val scope = arg as ItemListScope
                val size = entries.size
                // The key provider and the content read the same entries, so the row count always
                // equals the enum size.
                val keyOf = c_2(entries, 10)
                val content = SectionItemContent(entries, sourceOption, focusHandle, onSelect, 1)
                ItemListScope.itemsDefault(scope, size, keyOf, ComposableBlock(707409152, content, true), 4)
            }
            4 -> {
                val items = data as List<*>
                val catalogStore = holder as CatalogStore
                val focusHandle = target as FocusHandle
                val onSelect = state as Function1<Any?, Any?>
                val scope = arg as ItemListScope
                val size = items.size
                val keyOf = ItemKeyProvider(items, 5)
                // The trailing 0 here and the 1 in kind 3 select which SectionItemContent body
                // runs for the same constructor shape.
                val content = SectionItemContent(items, catalogStore, focusHandle, onSelect, 0)
                ItemListScope.itemsDefault(scope, size, keyOf, ComposableBlock(442279308, content, true), 4)
            }
            5 -> {
                val items = data as List<*>
                val focusHandle = target as FocusHandle
                val valueState = state as MutableValue
                val secondState = holder as MutableValue
                val scope = arg as ItemListScope
                val keySelector = KeySelector(21)
                val size = items.size
                val keyOf = IndexedInvoker(keySelector, items, 23)
                val contentType = GridSpan(items, 3)
                val content = GridItemRenderer(items, focusHandle, valueState, secondState, 5)
                scope.items(size, keyOf, contentType, ComposableBlock(2039820996, content, true))
            }
            6 -> {
                val items = data as List<*>
                val label = holder as String
                val focusHandle = target as FocusHandle
                val valueState = state as MutableValue
                val scope = arg as ItemListScope
                val mapper = LambdaMapper(2)
                val size = items.size
                val keyOf = IndexedInvoker(mapper, items, 22)
                val contentType = GridSpan(items, 2)
                val content = GridItemRenderer(items, label, focusHandle, valueState, 4)
                scope.items(size, keyOf, contentType, ComposableBlock(802480018, content, true))
            }
            7 -> {
                val context = data as Context
                val localeState = state as MutableValue
                val pickerVisible = holder as MutableValue
                val restartPending = target as MutableValue
                val tag = arg as String?
                val previous = localeState.value as String?
                // The stored preference never holds null; the state keeps the raw selection.
                val storedTag = tag ?: ""
                // Mode 0 is MODE_PRIVATE. apply() writes to disk asynchronously, but the in-memory
                // preferences already hold the new tag when the next line runs.
                context.getSharedPreferences("app_locale", 0).edit().putString("locale_tag", storedTag).apply()
                StringResources.languageTag = storedTag
                localeState.value = tag
                // The picker closes on every selection, even when the same tag is chosen again.
                pickerVisible.value = false
                // Only a real change flags a restart, and null counts as a tag in the comparison.
                // The flag is never cleared here.
                if (previous != tag) {
                    restartPending.value = true
                }
            }
            else -> {
                val viewModel = holder as ContinueWatchingViewModel
                val uiState = data as ObservableValue
                val focusHandle = target as FocusHandle
                val valueState = state as MutableValue
                val scope = arg as ItemListScope
                val enabledItem = ComposeRenderer(viewModel, uiState, focusHandle, 20)
                ItemListScope.itemDefault(scope, "tmdb_enabled", ComposableBlock(1354322938, enabledItem, true), 2)
                // The integer selects the TMDB setting. Display order follows call order, so
                // indices 0 to 2 are added last, after episodes.
                val modernHomeToggle = TmdbToggleItem(viewModel, uiState, 3)
                ItemListScope.itemDefault(scope, "tmdb_modern_home_enabled", ComposableBlock(-766603229, modernHomeToggle, true), 2)
                val enrichToggle = TmdbToggleItem(viewModel, uiState, 4)
                ItemListScope.itemDefault(scope, "tmdb_enrich_continue_watching", ComposableBlock(467461058, enrichToggle, true), 2)
                val languageItem = ApiKeyField(uiState, valueState, 1)
                ItemListScope.itemDefault(scope, "tmdb_language", ComposableBlock(1701525345, languageItem, true), 2)
                val artworkToggle = TmdbToggleItem(viewModel, uiState, 5)
                ItemListScope.itemDefault(scope, "tmdb_artwork", ComposableBlock(-1359377664, artworkToggle, true), 2)
                val basicInfoToggle = TmdbToggleItem(viewModel, uiState, 6)
                ItemListScope.itemDefault(scope, "tmdb_basic_info", ComposableBlock(-125313377, basicInfoToggle, true), 2)
                val detailsToggle = TmdbToggleItem(viewModel, uiState, 7)
                ItemListScope.itemDefault(scope, "tmdb_details", ComposableBlock(1108750910, detailsToggle, true), 2)
                val creditsToggle = TmdbToggleItem(viewModel, uiState, 8)
                ItemListScope.itemDefault(scope, "tmdb_credits", ComposableBlock(-1952152099, creditsToggle, true), 2)
                val productionsToggle = TmdbToggleItem(viewModel, uiState, 9)
                ItemListScope.itemDefault(scope, "tmdb_productions", ComposableBlock(-718087812, productionsToggle, true), 2)
                val networksToggle = TmdbToggleItem(viewModel, uiState, 10)
                ItemListScope.itemDefault(scope, "tmdb_networks", ComposableBlock(515976475, networksToggle, true), 2)
                val episodesToggle = TmdbToggleItem(viewModel, uiState, 11)
                ItemListScope.itemDefault(scope, "tmdb_episodes", ComposableBlock(989399585, episodesToggle, true), 2)
                FeatureFlags.enabled
                val trailersToggle = TmdbToggleItem(viewModel, uiState, 0)
                ItemListScope.itemDefault(scope, "tmdb_trailers", ComposableBlock(-1552848769, trailersToggle, true), 2)
                val moreLikeThisToggle = TmdbToggleItem(viewModel, uiState, 1)
                ItemListScope.itemDefault(scope, "tmdb_more_like_this", ComposableBlock(-2071503424, moreLikeThisToggle, true), 2)
                val collectionsToggle = TmdbToggleItem(viewModel, uiState, 2)
                ItemListScope.itemDefault(scope, "tmdb_collections", ComposableBlock(-837439137, collectionsToggle, true), 2)
            }
        }
        // Every kind returns Unit. Kind 7 only updates preferences and state, and it adds no list
        // rows.
        return Unit
    }
}
