/*
 * Builds the rows of several settings lists, and handles one locale choice, through a single
 * Function1 whose behaviour is chosen by kind. Each constructor fixes kind or takes it from the
 * caller, and parks its arguments in the four untyped fields data, state, holder and target.
 * invoke later casts those fields back by kind, so a constructor must be paired with a kind whose
 * branch expects the same types in the same fields. For every kind except 7 the argument is a
 * LazyListScope that receives either one counted items block or a fixed series of keyed single
 * items. Kind 7 writes the chosen tag to shared preferences, AppLocale.localeTag and Compose
 * state.
 */
package app.ui.settings

import android.content.Context
import androidx.lifecycle.ViewModel
import com.sysalin.tv.data.local.CatalogStore
import com.sysalin.tv.data.local.SourceOption
import com.sysalin.tv.domain.model.FocusedPosterTrailerPlaybackTarget
import config.FeatureFlags
import app.ui.detail.ItemKeyProvider
import app.locale.AppLocale
import kotlin.enums.EnumEntries
import app.library.ui.GridItemRenderer
import app.library.ui.IndexedInvoker
import androidx.compose.runtime.State
import app.keys.KeySelectorLambda as KeySelector
import app.util.castTo
import app.ui.ComposeRenderer
import ui.SectionRowContent

/**
 * Shared lambda for several settings screens; [kind] selects which list content or
 * callback body runs when the lambda is invoked.
 */
private typealias SectionsItemContent = @androidx.compose.runtime.Composable androidx.compose.foundation.lazy.LazyItemScope.() -> Unit
/**
 * Row content for counted items blocks; the Int it receives is the row index within the block.
 */
private typealias SectionsIndexedItemContent = @androidx.compose.runtime.Composable androidx.compose.foundation.lazy.LazyItemScope.(Int) -> Unit

class HomeSectionsLambda : Function1<Any?, Any?> {
    /**
     * Chooses the branch in invoke; the constructors for kinds 1, 5 and 7 set it themselves, and
     * the others take it from the caller.
     */
    val kind: Int
    /**
     * These four fields are read only through casts in invoke, so a value of the wrong type fails
     * there with ClassCastException, not when the object is built.
     */
    val data: Any?
    val state: Any?
    val holder: Any?
    val target: Any?

    constructor(context: Context, localeState: androidx.compose.runtime.MutableState<Any?>, pickerVisible: androidx.compose.runtime.MutableState<Any?>, restartPending: androidx.compose.runtime.MutableState<Any?>) {
        // Fixes kind 7. Context is needed only to open shared preferences, and the three states
        // hold the current tag, the picker's visibility and the restart flag.
        kind = 7
        data = context
        state = localeState
        holder = pickerVisible
        target = restartPending
    }

    /**
     * Used for kinds 0, 2 and the default branch. The kind decides whether viewModel must be a
     * HomeSettingsViewModel, a SettingsHolder (PrivaVia) or a ContinueWatchingViewModel.
     */
    constructor(viewModel: ViewModel, uiState: State<Any?>, focusHandle: androidx.compose.ui.focus.FocusRequester, valueState: androidx.compose.runtime.MutableState<Any?>, kind: Int) {
        // uiState goes to data and valueState to state, which is where branches 0, 2 and the
        // fallback read them.
        this.kind = kind
        holder = viewModel
        data = uiState
        target = focusHandle
        state = valueState
    }

    /**
     * Builds the kind 1 instance. onSelect and onDismiss are stored as given and cast to
     * Function1<Any?, Any?> and Function0<Any?> only when invoke runs.
     */
    constructor(
        focusHandle: androidx.compose.ui.focus.FocusRequester,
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
     * General slot constructor: first goes to data, second to holder and third to state. Kind 3
     * reads these as EnumEntries, SourceOption and a Function1, kind 4 as a List, CatalogStore and
     * a Function1, and kind 6 as a List, a String and a MutableState.
     */
    constructor(first: Any?, second: Any?, focusHandle: androidx.compose.ui.focus.FocusRequester, third: Any?, kind: Int) {
        this.kind = kind
        data = first
        holder = second
        target = focusHandle
        state = third
    }

    /**
     * Fixes kind 5. secondState is stored in holder rather than state, and branch 5 reads it back
     * from there.
     */
    constructor(items: List<*>, focusHandle: androidx.compose.ui.focus.FocusRequester, valueState: androidx.compose.runtime.MutableState<Any?>, secondState: androidx.compose.runtime.MutableState<Any?>) {
        kind = 5
        data = items
        target = focusHandle
        state = valueState
        holder = secondState
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        // For every kind except 7, arg must be a LazyListScope. For kind 7 it is the chosen
        // language tag or null.
        when (kind) {
            // Reads the list from uiState.value once, so the row count is the list size at the
            // moment invoke runs; an empty list adds no rows. Keys come from IndexedInvoker over
            // KeySelector, and content types from GridSpan mode 0, both over the same list. Every
            // row is drawn by SectionRowContent, which also receives the view model and both
            // states.
            0 -> {
                val uiState = data as State<Any?>
                val viewModel = holder as HomeSettingsViewModel
                val focusHandle = target as androidx.compose.ui.focus.FocusRequester
                val valueState = state as androidx.compose.runtime.MutableState<Any?>
                val scope = arg as androidx.compose.foundation.lazy.LazyListScope
                val items = (uiState.value as HomeSettingsUiState).items
                val keySelector = KeySelector(19)
                val size = items.size
                val keyOf = IndexedInvoker(keySelector, items, 20)
                val contentType = GridSpan(items, 0)
                val row = SectionRowContent(items, viewModel, focusHandle, uiState, valueState)
                // The wrapper is cast to the indexed content type because items hands each row its
                // index.
                scope.items(size, keyOf.castTo(), contentType, androidx.compose.runtime.internal.composableLambdaInstance(2039820996, true, row).castTo<SectionsIndexedItemContent>())
            }
            // Adds exactly two fixed rows, the expanded card first and the hero media second. Both
            // share playbackTarget, onSelect and onDismiss, but only the card receives
            // focusHandle. Keys here and in the later fixed-row branches are constant strings, and
            // lazy lists reject duplicate keys, so such a branch may run only once per list.
            1 -> {
                val focusHandle = target as androidx.compose.ui.focus.FocusRequester
                val playbackTarget = data as FocusedPosterTrailerPlaybackTarget
                val onSelect = holder as Function1<Any?, Any?>
                val onDismiss = state as Function0<Any?>
                val scope = arg as androidx.compose.foundation.lazy.LazyListScope
                val expandedCard = SettingsComposeLambda(focusHandle, playbackTarget, onSelect, onDismiss)
                scope.item("trailer_target_expanded_card", null, androidx.compose.runtime.internal.composableLambdaInstance(-818658806, true, expandedCard).castTo<SectionsItemContent>())
                val heroMedia = ComposeRenderer(playbackTarget, onSelect, onDismiss, 12)
                scope.item("trailer_target_hero_media", null, androidx.compose.runtime.internal.composableLambdaInstance(1106034753, true, heroMedia).castTo<SectionsItemContent>())
            }
            // Adds ten rows in this order: the enabled row, the API key field in mode 0, then
            // eight PrivaviaToggle rows with indices 0 to 7. Only the index differs between
            // toggles, so a new toggle needs both a new index and a new unique key. Only the
            // enabled row gets focusHandle, and only the API key field gets valueState.
            2 -> {
                val viewModel = holder as SettingsHolder
                val uiState = data as State<Any?>
                val focusHandle = target as androidx.compose.ui.focus.FocusRequester
                val valueState = state as androidx.compose.runtime.MutableState<Any?>
                val scope = arg as androidx.compose.foundation.lazy.LazyListScope
                val enabledItem = ComposeRenderer(viewModel, uiState, focusHandle, 13)
                scope.item("privavia_enabled", null, androidx.compose.runtime.internal.composableLambdaInstance(-1909981084, true, enabledItem).castTo<SectionsItemContent>())
                val apiKeyItem = ApiKeyField(uiState, valueState, 0)
                scope.item("privavia_api_key", null, androidx.compose.runtime.internal.composableLambdaInstance(1517904475, true, apiKeyItem).castTo<SectionsItemContent>())
                val traktToggle = PrivaviaToggle(viewModel, uiState, 0)
                scope.item("privavia_trakt", null, androidx.compose.runtime.internal.composableLambdaInstance(2046144924, true, traktToggle).castTo<SectionsItemContent>())
                val imdbToggle = PrivaviaToggle(viewModel, uiState, 1)
                scope.item("privavia_imdb", null, androidx.compose.runtime.internal.composableLambdaInstance(-1720581923, true, imdbToggle).castTo<SectionsItemContent>())
                val tmdbToggle = PrivaviaToggle(viewModel, uiState, 2)
                scope.item("privavia_tmdb", null, androidx.compose.runtime.internal.composableLambdaInstance(-1192341474, true, tmdbToggle).castTo<SectionsItemContent>())
                val letterboxdToggle = PrivaviaToggle(viewModel, uiState, 3)
                scope.item("privavia_letterboxd", null, androidx.compose.runtime.internal.composableLambdaInstance(-664101025, true, letterboxdToggle).castTo<SectionsItemContent>())
                val tomatoesToggle = PrivaviaToggle(viewModel, uiState, 4)
                scope.item("privavia_tomatoes", null, androidx.compose.runtime.internal.composableLambdaInstance(-135860576, true, tomatoesToggle).castTo<SectionsItemContent>())
                val audienceToggle = PrivaviaToggle(viewModel, uiState, 5)
                scope.item("privavia_audience", null, androidx.compose.runtime.internal.composableLambdaInstance(392379873, true, audienceToggle).castTo<SectionsItemContent>())
                val metacriticToggle = PrivaviaToggle(viewModel, uiState, 6)
                scope.item("privavia_metacritic", null, androidx.compose.runtime.internal.composableLambdaInstance(920620322, true, metacriticToggle).castTo<SectionsItemContent>())
                val malToggle = PrivaviaToggle(viewModel, uiState, 7)
                scope.item("privavia_mal", null, androidx.compose.runtime.internal.composableLambdaInstance(1448860771, true, malToggle).castTo<SectionsItemContent>())
            }
            // One row per enum entry, with keys derived by EnumEntryKey. No content type is given,
            // and each row is drawn by SectionItemContent in mode 1 with the SourceOption taken
            // from holder.
            3 -> {
                val entries = data as EnumEntries<*>
                val sourceOption = holder as SourceOption
                val focusHandle = target as androidx.compose.ui.focus.FocusRequester
                val onSelect = state as Function1<Any?, Any?>
                val scope = arg as androidx.compose.foundation.lazy.LazyListScope
                val size = entries.size
                val keyOf = EnumEntryKey(entries)
                val content = SectionItemContent(entries, sourceOption, focusHandle, onSelect, 1)
                scope.items(size, keyOf.castTo(), itemContent = androidx.compose.runtime.internal.composableLambdaInstance(707409152, true, content).castTo<SectionsIndexedItemContent>())
            }
            // Same shape as kind 3, but over a plain list, with keys from ItemKeyProvider and the
            // same content class in mode 0 with the CatalogStore.
            4 -> {
                val items = data as List<*>
                val catalogStore = holder as CatalogStore
                val focusHandle = target as androidx.compose.ui.focus.FocusRequester
                val onSelect = state as Function1<Any?, Any?>
                val scope = arg as androidx.compose.foundation.lazy.LazyListScope
                val size = items.size
                val keyOf = ItemKeyProvider(items, 5)
                val content = SectionItemContent(items, catalogStore, focusHandle, onSelect, 0)
                scope.items(size, keyOf.castTo(), itemContent = androidx.compose.runtime.internal.composableLambdaInstance(442279308, true, content).castTo<SectionsIndexedItemContent>())
            }
            // Same shape as kind 0, but with key selector and GridSpan modes of its own.
            // GridItemRenderer mode 5 receives valueState first and secondState second.
            5 -> {
                val items = data as List<*>
                val focusHandle = target as androidx.compose.ui.focus.FocusRequester
                val valueState = state as androidx.compose.runtime.MutableState<Any?>
                val secondState = holder as androidx.compose.runtime.MutableState<Any?>
                val scope = arg as androidx.compose.foundation.lazy.LazyListScope
                val keySelector = KeySelector(21)
                val size = items.size
                val keyOf = IndexedInvoker(keySelector, items, 23)
                val contentType = GridSpan(items, 3)
                val content = GridItemRenderer(items, focusHandle, valueState, secondState, 5)
                scope.items(size, keyOf.castTo(), contentType, androidx.compose.runtime.internal.composableLambdaInstance(2039820996, true, content).castTo<SectionsIndexedItemContent>())
            }
            // Keys come from LambdaMapper through IndexedInvoker, content types from GridSpan mode
            // 2, and the label string is passed to GridItemRenderer mode 4 for every row.
            6 -> {
                val items = data as List<*>
                val label = holder as String
                val focusHandle = target as androidx.compose.ui.focus.FocusRequester
                val valueState = state as androidx.compose.runtime.MutableState<Any?>
                val scope = arg as androidx.compose.foundation.lazy.LazyListScope
                val mapper = LambdaMapper(2)
                val size = items.size
                val keyOf = IndexedInvoker(mapper, items, 22)
                val contentType = GridSpan(items, 2)
                val content = GridItemRenderer(items, label, focusHandle, valueState, 4)
                scope.items(size, keyOf.castTo(), contentType, androidx.compose.runtime.internal.composableLambdaInstance(802480018, true, content).castTo<SectionsIndexedItemContent>())
            }
            // A plain callback, not a list builder. previous is captured before localeState is
            // overwritten so the change check compares old with new. For example, previous "de"
            // and tag "de" only close the picker, while previous "de" and tag "fr" also set
            // restartPending. restartPending is never reset to false here.
            7 -> {
                val context = data as Context
                val localeState = state as androidx.compose.runtime.MutableState<Any?>
                val pickerVisible = holder as androidx.compose.runtime.MutableState<Any?>
                val restartPending = target as androidx.compose.runtime.MutableState<Any?>
                val tag = arg as String?
                val previous = localeState.value as String?
                // The stored preference never holds null; the state keeps the raw selection.
                val storedTag = tag ?: ""
                // Mode 0 is Context.MODE_PRIVATE. apply updates the in-memory preferences at once
                // and writes to disk in the background.
                context.getSharedPreferences("app_locale", 0).edit().putString("locale_tag", storedTag).apply()
                AppLocale.localeTag = storedTag
                localeState.value = tag
                pickerVisible.value = false
                if (previous != tag) {
                    restartPending.value = true
                }
            }
            else -> {
                // Fallback for any kind not matched above, negative values included. It adds
                // fourteen rows: the enabled row, toggles 3 and 4, the ApiKeyField in mode 1 under
                // tmdb_language, toggles 5 to 11, and toggles 0 to 2 last. Toggle indices
                // therefore do not follow display order.
                val viewModel = holder as ContinueWatchingViewModel
                val uiState = data as State<Any?>
                val focusHandle = target as androidx.compose.ui.focus.FocusRequester
                val valueState = state as androidx.compose.runtime.MutableState<Any?>
                val scope = arg as androidx.compose.foundation.lazy.LazyListScope
                val enabledItem = ComposeRenderer(viewModel, uiState, focusHandle, 20)
                scope.item("tmdb_enabled", null, androidx.compose.runtime.internal.composableLambdaInstance(1354322938, true, enabledItem).castTo<SectionsItemContent>())
                val modernHomeToggle = TmdbToggleItem(viewModel, uiState, 3)
                scope.item("tmdb_modern_home_enabled", null, androidx.compose.runtime.internal.composableLambdaInstance(-766603229, true, modernHomeToggle).castTo<SectionsItemContent>())
                val enrichToggle = TmdbToggleItem(viewModel, uiState, 4)
                scope.item("tmdb_enrich_continue_watching", null, androidx.compose.runtime.internal.composableLambdaInstance(467461058, true, enrichToggle).castTo<SectionsItemContent>())
                val languageItem = ApiKeyField(uiState, valueState, 1)
                scope.item("tmdb_language", null, androidx.compose.runtime.internal.composableLambdaInstance(1701525345, true, languageItem).castTo<SectionsItemContent>())
                val artworkToggle = TmdbToggleItem(viewModel, uiState, 5)
                scope.item("tmdb_artwork", null, androidx.compose.runtime.internal.composableLambdaInstance(-1359377664, true, artworkToggle).castTo<SectionsItemContent>())
                val basicInfoToggle = TmdbToggleItem(viewModel, uiState, 6)
                scope.item("tmdb_basic_info", null, androidx.compose.runtime.internal.composableLambdaInstance(-125313377, true, basicInfoToggle).castTo<SectionsItemContent>())
                val detailsToggle = TmdbToggleItem(viewModel, uiState, 7)
                scope.item("tmdb_details", null, androidx.compose.runtime.internal.composableLambdaInstance(1108750910, true, detailsToggle).castTo<SectionsItemContent>())
                val creditsToggle = TmdbToggleItem(viewModel, uiState, 8)
                scope.item("tmdb_credits", null, androidx.compose.runtime.internal.composableLambdaInstance(-1952152099, true, creditsToggle).castTo<SectionsItemContent>())
                val productionsToggle = TmdbToggleItem(viewModel, uiState, 9)
                scope.item("tmdb_productions", null, androidx.compose.runtime.internal.composableLambdaInstance(-718087812, true, productionsToggle).castTo<SectionsItemContent>())
                val networksToggle = TmdbToggleItem(viewModel, uiState, 10)
                scope.item("tmdb_networks", null, androidx.compose.runtime.internal.composableLambdaInstance(515976475, true, networksToggle).castTo<SectionsItemContent>())
                val episodesToggle = TmdbToggleItem(viewModel, uiState, 11)
                scope.item("tmdb_episodes", null, androidx.compose.runtime.internal.composableLambdaInstance(989399585, true, episodesToggle).castTo<SectionsItemContent>())
                FeatureFlags.enabled
                val trailersToggle = TmdbToggleItem(viewModel, uiState, 0)
                scope.item("tmdb_trailers", null, androidx.compose.runtime.internal.composableLambdaInstance(-1552848769, true, trailersToggle).castTo<SectionsItemContent>())
                val moreLikeThisToggle = TmdbToggleItem(viewModel, uiState, 1)
                scope.item("tmdb_more_like_this", null, androidx.compose.runtime.internal.composableLambdaInstance(-2071503424, true, moreLikeThisToggle).castTo<SectionsItemContent>())
                val collectionsToggle = TmdbToggleItem(viewModel, uiState, 2)
                scope.item("tmdb_collections", null, androidx.compose.runtime.internal.composableLambdaInstance(-837439137, true, collectionsToggle).castTo<SectionsItemContent>())
            }
        }
        // Every branch falls through to here, so the result is always Unit.
        return Unit
    }
}
