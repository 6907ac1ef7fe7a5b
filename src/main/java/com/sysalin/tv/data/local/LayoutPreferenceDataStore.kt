/*
 * Turns a single preferences file of layout settings into typed flows and a handful of setters.
 * Most readers are dataStore.data.map calls that fall back to a fixed default while their key is
 * unset, so each flow maps again on every emission of the file, even when an unrelated key
 * changed. Enum settings go through TripleFlow, SteppedFlow, Function1Dispatcher or
 * PreferenceWriteBlock with a numeric kind, and the Flow casts on their results are unchecked.
 * Ordered key lists are kept as JSON array text and unordered ones as string sets. Each setter is
 * one edit transaction on the same store.
 */
package com.sysalin.tv.data.local

import app.coroutines.Function1Dispatcher
import app.ui.detail.PreferenceWriteBlock
import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.sysalin.tv.domain.model.CardDepthStyle
import com.sysalin.tv.domain.model.ContinueWatchingSortMode
import com.sysalin.tv.domain.model.DetailImdbRatingsVisibility
import com.sysalin.tv.domain.model.DiscoverLocation
import com.sysalin.tv.domain.model.EpisodeOptionsOverlayStyle
import com.sysalin.tv.domain.model.FocusedPosterTrailerPlaybackTarget
import com.sysalin.tv.domain.model.HomeImdbRatingsVisibility
import com.sysalin.tv.domain.model.ContinueWatchingCardStyle
import com.sysalin.tv.domain.model.HomeLayout
import com.sysalin.tv.domain.model.PosterShape
import com.sysalin.tv.domain.model.SettingsUiStyle
import dagger.hilt.android.qualifiers.ApplicationContext
import home.HomeScreen
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import org.json.JSONArray

/**
 * A corrupt file is replaced with empty preferences, so every flow below falls back to its default
 * rather than failing.
 */
private val Context.layoutPreferenceDataStore: DataStore<Preferences> by preferencesDataStore(
    "layout_preference",
    ReplaceFileCorruptionHandler { emptyPreferences() },
)

/** How the home screen, its rows and posters, the sidebar and the detail pages are laid out. */
@Singleton
class LayoutPreferenceDataStore @Inject constructor(
    @ApplicationContext private val context: Context,
) {
    // Public, so keys without a setter here can still be edited through it; the companion's
    // database exposes the same store.
    val dataStore: DataStore<Preferences> get() = context.layoutPreferenceDataStore

    /** Debug flags (the debug screen's account tab and Compose highlighter toggles). */
    val accountTabEnabledKey = booleanPreferencesKey("account_tab_enabled")
    val composeHighlighterEnabledKey = booleanPreferencesKey("compose_highlighter_enabled")
    /** How focus moves through rows: scrolled smoothly into view, and fast horizontal moves. */
    val smoothBringIntoViewEnabledKey = booleanPreferencesKey("smooth_bring_into_view_enabled")
    val fastHorizontalNavigationEnabledKey = booleanPreferencesKey("fast_horizontal_navigation_enabled")
    // No method in this class writes this key; settingsUiStyle only reads the resulting style.
    val settingsUiStyleKey = stringPreferencesKey("settings_ui_style")
    /** The server settings' launch toggles (ServerSettings). */
    val launchOnStartKey = booleanPreferencesKey("launch_on_start")
    // Neither launch key has a reader or a setter in this class.
    val launchOnLoginKey = booleanPreferencesKey("launch_on_login")
    val homeLayoutKey = stringPreferencesKey("home_layout")
    /** Set by the first layout choice; until then the modern layout's trailer default is unapplied. */
    val layoutSelectedKey = booleanPreferencesKey("layout_selected")
    val sidebarCollapsedKey = booleanPreferencesKey("sidebar_collapsed")
    val modernSidebarKey = booleanPreferencesKey("modern_sidebar")
    // Read by modernSidebarExpandedWidth, which applies no bounds, so any stored Int comes back
    // unchanged.
    val modernSidebarExpandedWidthKey = intPreferencesKey("modern_sidebar_expanded_width")
    // setDiscoverLocation writes the constant's name here. The discoverLocation reader passes the
    // whole preferences to Function1Dispatcher kind 21 rather than reading this key itself.
    val discoverLocationKey = stringPreferencesKey("discover_location")
    val posterCardStyleKey = stringPreferencesKey("poster_card_style")
    val posterLabelsEnabledKey = booleanPreferencesKey("poster_labels_enabled")
    val posterLabelLinesKey = intPreferencesKey("poster_label_lines")
    val gridItemsPerRowKey = intPreferencesKey("grid_items_per_row")
    val focusedPosterBackdropKey = booleanPreferencesKey("focused_poster_backdrop")
    // Holds a FocusedPosterTrailerPlaybackTarget name written by
    // setFocusedPosterTrailerPlaybackTarget through PreferenceWriteBlock kind 16.
    val focusedPosterTrailerPlaybackTargetKey = stringPreferencesKey("focused_poster_trailer_playback_target")
    val heroSectionEnabledKey = booleanPreferencesKey("hero_section_enabled")
    val heroAutoRotateKey = booleanPreferencesKey("hero_auto_rotate")
    // The rotation interval is read in seconds, while the transition duration below is read in
    // milliseconds.
    val heroRotationIntervalKey = intPreferencesKey("hero_rotation_interval")
    val heroTransitionDurationKey = intPreferencesKey("hero_transition_duration")
    val heroStartupDelaySecondsKey = intPreferencesKey("hero_startup_delay_seconds")
    val heroDescriptionLinesKey = intPreferencesKey("hero_description_lines")
    val heroLogoWidthPercentKey = intPreferencesKey("hero_logo_width_percent")
    val heroLogoHeightPercentKey = intPreferencesKey("hero_logo_height_percent")
    val posterButtonRequeryEnabledKey = booleanPreferencesKey("poster_button_requery_enabled")
    val posterButtonUnwatchedLimitKey = intPreferencesKey("poster_button_unwatched_limit")
    val collectionPosterRequeryEnabledKey = booleanPreferencesKey("collection_poster_requery_enabled")
    val collectionPosterRequeryUnwatchedLimitKey = intPreferencesKey("collection_poster_requery_unwatched_limit")
    val resumeButtonsEnabledKey = booleanPreferencesKey("resume_buttons_enabled")
    val resumeButtonsLimitKey = intPreferencesKey("resume_buttons_limit")
    val posterVerticalOffsetKey = intPreferencesKey("poster_vertical_offset")
    val posterHorizontalOffsetKey = intPreferencesKey("poster_horizontal_offset")
    val posterScaleKey = floatPreferencesKey("poster_scale")
    val posterDescriptionEnabledKey = booleanPreferencesKey("poster_description_enabled")
    val posterDescriptionLinesKey = intPreferencesKey("poster_description_lines")
    val posterDescriptionScaleKey = floatPreferencesKey("poster_description_scale")
    val usePosterImageFallbackKey = booleanPreferencesKey("use_poster_image_fallback")
    val endlessScrollingKey = booleanPreferencesKey("endless_scrolling")
    // String sets keep no order, so the catalog order is stored as JSON array text instead. The
    // disabled and expanded sets below need no order and use native string sets.
    val catalogOrderKey = stringPreferencesKey("catalog_order")
    val disabledCatalogKeysKey = stringSetPreferencesKey("disabled_catalog_keys")
    val expandedCatalogKeysKey = stringSetPreferencesKey("expanded_catalog_keys")
    val catalogGroupingKey = booleanPreferencesKey("catalog_grouping")
    val continueWatchingCardStyleKey = stringPreferencesKey("continue_watching_card_style")
    val continueWatchingSortModeKey = stringPreferencesKey("continue_watching_sort_mode")
    val layoutSettingsKey = stringSetPreferencesKey("layout_settings")
    /** The screens the custom text applies to, as their keys joined by commas; absent is the default set. */
    val homeScreensKey = stringPreferencesKey("home_screens")
    /** Stored trimmed; blank text is stored as an absent key. */
    val customTextKey = stringPreferencesKey("custom_text")
    val detailImdbRatingsVisibilityKey = stringPreferencesKey("detail_imdb_ratings_visibility")
    val episodeOptionsOverlayStyleKey = stringPreferencesKey("episode_options_overlay_style")
    val homeImdbRatingsVisibilityKey = stringPreferencesKey("home_imdb_ratings_visibility")
    val posterCardDepthKey = booleanPreferencesKey("poster_card_depth")
    val continueWatchingCardDepthKey = booleanPreferencesKey("continue_watching_card_depth")
    val episodeCardDepthKey = booleanPreferencesKey("episode_card_depth")
    val castCardDepthKey = booleanPreferencesKey("cast_card_depth")
    val trailerCardDepthKey = booleanPreferencesKey("trailer_card_depth")
    val focusedPosterExpandEnabledKey = booleanPreferencesKey("focused_poster_expand_enabled")
    val focusedPosterExpandDelaySecondsKey = intPreferencesKey("focused_poster_expand_delay_seconds")
    val focusedPosterAutoplayTrailerEnabledKey = booleanPreferencesKey("focused_poster_autoplay_trailer_enabled")
    val focusedPosterTrailerMutedKey = booleanPreferencesKey("focused_poster_trailer_muted")
    val modernLandscapePostersEnabledKey = booleanPreferencesKey("modern_landscape_posters_enabled")
    val fullScreenHeroBackdropEnabledKey = booleanPreferencesKey("full_screen_hero_backdrop_enabled")
    val classicFocusGradientEnabledKey = booleanPreferencesKey("classic_focus_gradient_enabled")
    // JSON array text, for the same reason as catalogOrderKey: the hero's catalogs are shown in
    // order.
    val heroCatalogKeysKey = stringPreferencesKey("hero_catalog_keys")
    val modernSidebarBlurEnabledKey = booleanPreferencesKey("modern_sidebar_blur_enabled")
    val catalogAddonNameEnabledKey = booleanPreferencesKey("catalog_addon_name_enabled")
    val showCatalogTypeKey = booleanPreferencesKey("show_catalog_type")
    val hideUnreleasedContentKey = booleanPreferencesKey("hide_unreleased_content")
    val showRatingsKey = booleanPreferencesKey("show_ratings")
    // Stored as free text; heroLayoutMode passes it on without matching it to any enum.
    val heroLayoutModeKey = stringPreferencesKey("hero_layout_mode")
    val posterButtonShowTypeKey = booleanPreferencesKey("poster_button_show_type")
    val collectionPosterShowTypeKey = booleanPreferencesKey("collection_poster_show_type")
    val continueWatchingPosterModeKey = booleanPreferencesKey("continue_watching_poster_mode")
    val continueWatchingPrimaryResumeButtonKey = booleanPreferencesKey("continue_watching_primary_resume_button")

    /** An unknown stored name reads as the default, [HomeLayout.CLASSIC]. */
    @Suppress("UNCHECKED_CAST")
    val homeLayout: Flow<HomeLayout> = TripleFlow(dataStore.data, this, 0) as Flow<HomeLayout>

    /** Whether a home layout has been chosen (the first choice sets it). */
    val hasChosenLayout: Flow<Boolean> = dataStore.data.map { it[layoutSelectedKey] ?: false }

    // Off until set, while the smooth bring-into-view flag below defaults to on.
    val composeHighlighterEnabled: Flow<Boolean> = dataStore.data.map { it[composeHighlighterEnabledKey] ?: false }

    val smoothBringIntoViewEnabled: Flow<Boolean> = dataStore.data.map { it[smoothBringIntoViewEnabledKey] ?: true }

    val fastHorizontalNavigationEnabled: Flow<Boolean> =
        dataStore.data.map { it[fastHorizontalNavigationEnabledKey] ?: false }

    /** An unknown stored name reads as the default, [SettingsUiStyle.CLASSIC]. */
    @Suppress("UNCHECKED_CAST")
    val settingsUiStyle: Flow<SettingsUiStyle> = TripleFlow(dataStore.data, this, 1) as Flow<SettingsUiStyle>

    val sidebarCollapsed: Flow<Boolean> = dataStore.data.map { it[sidebarCollapsedKey] ?: false }

    val modernSidebar: Flow<Boolean> = dataStore.data.map { it[modernSidebarKey] ?: false }

    // 240 until a width is saved.
    val modernSidebarExpandedWidth: Flow<Int> = dataStore.data.map { it[modernSidebarExpandedWidthKey] ?: 240 }

    /** A missing or unknown location reads as [DiscoverLocation.IN_SEARCH] (the first commit's Function1Dispatcher kind 21). */
    val discoverLocation: Flow<DiscoverLocation> = dataStore.data.map { Function1Dispatcher(21)(it) as DiscoverLocation }

    // The cast to Flow<PosterShape> is unchecked. If TripleFlow kind 2 emits any other type, the
    // error appears only where a collector uses the value, as a ClassCastException. The same holds
    // for the kinds 0 and 1 flows above and for the SteppedFlow flows below.
    @Suppress("UNCHECKED_CAST")
    val posterCardStyle: Flow<PosterShape> = TripleFlow(dataStore.data, this, 2) as Flow<PosterShape>

    // An alias returning the same flow instance as posterCardStyle, not a separate reading.
    val selectedPosterCardStyle: Flow<PosterShape> get() = posterCardStyle

    /** The detail page's IMDb ratings visibility, episode options overlay style and home IMDb ratings visibility (SteppedFlow kinds 0-2). */
    @Suppress("UNCHECKED_CAST")
    val detailImdbRatingsVisibility: Flow<DetailImdbRatingsVisibility> = SteppedFlow(dataStore.data, this, 0) as Flow<DetailImdbRatingsVisibility>

    // Kind 1 must match EpisodeOptionsOverlayStyle; the kinds are positional, so swapping two of
    // them would cross the settings without any compile error.
    @Suppress("UNCHECKED_CAST")
    val episodeOptionsOverlayStyle: Flow<EpisodeOptionsOverlayStyle> = SteppedFlow(dataStore.data, this, 1) as Flow<EpisodeOptionsOverlayStyle>

    @Suppress("UNCHECKED_CAST")
    val homeImdbRatingsVisibility: Flow<HomeImdbRatingsVisibility> = SteppedFlow(dataStore.data, this, 2) as Flow<HomeImdbRatingsVisibility>

    // One label line until set.
    val posterLabelLines: Flow<Int> = dataStore.data.map { it[posterLabelLinesKey] ?: 1 }

    // Six items per grid row until set.
    val gridItemsPerRow: Flow<Int> = dataStore.data.map { it[gridItemsPerRowKey] ?: 6 }

    val focusedPosterBackdrop: Flow<Boolean> = dataStore.data.map { it[focusedPosterBackdropKey] ?: false }

    val heroSectionEnabled: Flow<Boolean> = dataStore.data.map { it[heroSectionEnabledKey] ?: true }

    // Alias of heroSectionEnabled, the same instance.
    val showHeroSection: Flow<Boolean> get() = heroSectionEnabled

    val heroAutoRotate: Flow<Boolean> = dataStore.data.map { it[heroAutoRotateKey] ?: true }

    /** In seconds. */
    val heroRotationInterval: Flow<Int> = dataStore.data.map { it[heroRotationIntervalKey] ?: 8 }

    /** In milliseconds. */
    val heroTransitionDuration: Flow<Int> = dataStore.data.map { it[heroTransitionDurationKey] ?: 800 }

    // No startup delay until set.
    val heroStartupDelaySeconds: Flow<Int> = dataStore.data.map { it[heroStartupDelaySecondsKey] ?: 0 }

    val heroDescriptionLines: Flow<Int> = dataStore.data.map { it[heroDescriptionLinesKey] ?: 3 }

    // Width and height percents default to 40 and 20 and are read independently.
    val heroLogoWidthPercent: Flow<Int> = dataStore.data.map { it[heroLogoWidthPercentKey] ?: 40 }

    val heroLogoHeightPercent: Flow<Int> = dataStore.data.map { it[heroLogoHeightPercentKey] ?: 20 }

    val posterButtonRequeryEnabled: Flow<Boolean> = dataStore.data.map { it[posterButtonRequeryEnabledKey] ?: false }

    // Both unwatched limits default to 0 and are emitted without bounds.
    val posterButtonUnwatchedLimit: Flow<Int> = dataStore.data.map { it[posterButtonUnwatchedLimitKey] ?: 0 }

    val collectionPosterRequeryEnabled: Flow<Boolean> =
        dataStore.data.map { it[collectionPosterRequeryEnabledKey] ?: false }

    val collectionPosterRequeryUnwatchedLimit: Flow<Int> =
        dataStore.data.map { it[collectionPosterRequeryUnwatchedLimitKey] ?: 0 }

    val resumeButtonsEnabled: Flow<Boolean> = dataStore.data.map { it[resumeButtonsEnabledKey] ?: true }

    // Three resume buttons until set.
    val resumeButtonsLimit: Flow<Int> = dataStore.data.map { it[resumeButtonsLimitKey] ?: 3 }

    val posterVerticalOffset: Flow<Int> = dataStore.data.map { it[posterVerticalOffsetKey] ?: 0 }

    val posterHorizontalOffset: Flow<Int> = dataStore.data.map { it[posterHorizontalOffsetKey] ?: 0 }

    // 1f until set; both scale flows emit any stored Float unchanged.
    val posterScale: Flow<Float> = dataStore.data.map { it[posterScaleKey] ?: 1f }

    val posterDescriptionEnabled: Flow<Boolean> = dataStore.data.map { it[posterDescriptionEnabledKey] ?: false }

    val posterDescriptionLines: Flow<Int> = dataStore.data.map { it[posterDescriptionLinesKey] ?: 2 }

    val posterDescriptionScale: Flow<Float> = dataStore.data.map { it[posterDescriptionScaleKey] ?: 1f }

    // On until set, unlike most poster toggles here.
    val usePosterImageFallback: Flow<Boolean> = dataStore.data.map { it[usePosterImageFallbackKey] ?: true }

    val endlessScrollingFlag: Flow<Boolean> = dataStore.data.map { it[endlessScrollingKey] ?: false }

    /** The custom text, "" when none is stored. */
    val filterPattern: Flow<String> = dataStore.data.map { it[customTextKey] ?: "" }

    /** The screens [filterPattern] applies to ([homeScreensKey]); absent is every screen. */
    val filterPatternScreens: Flow<Set<HomeScreen>> = dataStore.data.map { prefs ->
        prefs[homeScreensKey]?.split(",")?.mapNotNull { key -> HomeScreen.entries.firstOrNull { it.key == key } }?.toSet()
            ?: HomeScreen.defaultScreens
    }

    /** Catalog keys in the chosen order; empty until an order is saved. */
    val catalogOrder: Flow<List<String>> = dataStore.data.map { prefs ->
        prefs[catalogOrderKey]?.let { raw ->
            runCatching { JSONArray(raw).let { array -> List(array.length()) { array.getString(it) } } }.getOrNull()
        } ?: emptyList()
    }

    // Empty until saved. saveDisabledCatalogKeys writing an empty set reads the same as never
    // saving.
    val disabledCatalogKeys: Flow<Set<String>> = dataStore.data.map { it[disabledCatalogKeysKey] ?: emptySet() }

    val expandedCatalogKeys: Flow<Set<String>> = dataStore.data.map { it[expandedCatalogKeysKey] ?: emptySet() }

    /**
     * The stored continue-watching sort mode; nothing is emitted while none (or a name no
     * constant has) is stored, so the home screen keeps the mode it has.
     */
    val loadingRows: Flow<ContinueWatchingSortMode> = dataStore.data.mapNotNull { prefs ->
        prefs[continueWatchingSortModeKey]?.let { name -> ContinueWatchingSortMode.entries.find { it.name == name } }
    }

    /** The home layout's stored set; empty until one is saved. */
    val layoutSettings: Flow<Set<String>> = dataStore.data.map { it[layoutSettingsKey] ?: emptySet() }

    // Off until set; no setter here writes it.
    val catalogGrouping: Flow<Boolean> = dataStore.data.map { it[catalogGroupingKey] ?: false }

    /*
     * The library's cloud flags, view mode and sort order, written from their one reader (the first commit's
     * app.library.ui.StateCollectorLambda); no setting writes them yet, so each reads its default.
     */
    val cloudLibraryEnabled: Flow<Boolean> = dataStore.data.map { it[booleanPreferencesKey("cloud_library_enabled")] ?: false }
    // These three keys are built inline on each read rather than held as fields. A writer must
    // build a key with the same name and type, or its value lands under a different key. For
    // example, a string key "library_view_mode" reads back here, while an int key with that name
    // would not.
    val cloudConnectionKeys: Flow<Set<String>> = dataStore.data.map { it[stringSetPreferencesKey("cloud_connection_keys")] ?: emptySet() }
    val libraryViewMode: Flow<String> = dataStore.data.map { it[stringPreferencesKey("library_view_mode")] ?: "grid" }
    // "grid" and "added_desc" are emitted as raw text while unset.
    val librarySortOrder: Flow<String> = dataStore.data.map { it[stringPreferencesKey("library_sort_order")] ?: "added_desc" }

    /** Which surfaces get the raised-card look; its strengths are a theme setting. */
    val cardDepthStyle: Flow<CardDepthStyle> = dataStore.data.map { prefs ->
        val default = CardDepthStyle()
        // Each surface takes its stored flag or else the CardDepthStyle default, one by one. With
        // only castCardDepthKey stored as true, cast becomes true and the other four keep the
        // default's values.
        default.copy(
            posters = prefs[posterCardDepthKey] ?: default.posters,
            continueWatching = prefs[continueWatchingCardDepthKey] ?: default.continueWatching,
            episodeCards = prefs[episodeCardDepthKey] ?: default.episodeCards,
            cast = prefs[castCardDepthKey] ?: default.cast,
            trailers = prefs[trailerCardDepthKey] ?: default.trailers,
        )
    }

    // Labels are shown until turned off.
    val posterLabelsEnabled: Flow<Boolean> = dataStore.data.map { it[posterLabelsEnabledKey] ?: true }

    /** The poster card size the layout settings store (LocalSyncBlock's keys); the search page's sizes while none is stored. */
    val posterCardWidth: Flow<Int> = dataStore.data.map { it[LocalSyncBlock.posterWidthDpKey] ?: 130 }

    // With both unset, 130 and 195 give a 2:3 width-to-height ratio. The two keys are read
    // independently, so storing only one changes the ratio.
    val posterCardHeight: Flow<Int> = dataStore.data.map { it[LocalSyncBlock.posterHeightDpKey] ?: 195 }

    /** No setting stores a corner radius: the search page's. */
    val posterCardCornerRadius: Flow<Int> = flowOf(12)

    // Null when missing or unknown, so collectors must handle null, unlike discoverLocation, which
    // always yields a constant.
    val focusedPosterTrailerPlaybackTarget: Flow<FocusedPosterTrailerPlaybackTarget?> = dataStore.data.map { prefs ->
        prefs[focusedPosterTrailerPlaybackTargetKey]?.let { name -> FocusedPosterTrailerPlaybackTarget.entries.find { it.name == name } }
    }

    val focusedPosterExpandEnabled: Flow<Boolean> = dataStore.data.map { it[focusedPosterExpandEnabledKey] ?: false }

    // Three seconds until set; setFocusedPosterExpandDelaySeconds stores any Int given.
    val focusedPosterExpandDelaySeconds: Flow<Int> = dataStore.data.map { it[focusedPosterExpandDelaySecondsKey] ?: 3 }

    val focusedPosterAutoplayTrailerEnabled: Flow<Boolean> = dataStore.data.map { it[focusedPosterAutoplayTrailerEnabledKey] ?: false }

    // Trailers start muted until changed.
    val focusedPosterTrailerMuted: Flow<Boolean> = dataStore.data.map { it[focusedPosterTrailerMutedKey] ?: true }

    val modernLandscapePostersEnabled: Flow<Boolean> = dataStore.data.map { it[modernLandscapePostersEnabledKey] ?: false }

    val fullScreenHeroBackdropEnabled: Flow<Boolean> = dataStore.data.map { it[fullScreenHeroBackdropEnabledKey] ?: false }

    // On until set.
    val classicFocusGradientEnabled: Flow<Boolean> = dataStore.data.map { it[classicFocusGradientEnabledKey] ?: true }

    /** Catalog keys shown in the hero, in order; empty until one is saved. */
    val heroCatalogKeys: Flow<List<String>> = dataStore.data.map { prefs ->
        prefs[heroCatalogKeysKey]?.let { raw ->
            runCatching { JSONArray(raw).let { array -> List(array.length()) { array.getString(it) } } }.getOrNull()
        } ?: emptyList()
    }

    // Blur, addon names, catalog type and ratings all default to on; hideUnreleasedContent
    // defaults to off.
    val modernSidebarBlurEnabled: Flow<Boolean> = dataStore.data.map { it[modernSidebarBlurEnabledKey] ?: true }

    val catalogAddonNameEnabled: Flow<Boolean> = dataStore.data.map { it[catalogAddonNameEnabledKey] ?: true }

    val showCatalogType: Flow<Boolean> = dataStore.data.map { it[showCatalogTypeKey] ?: true }

    val hideUnreleasedContent: Flow<Boolean> = dataStore.data.map { it[hideUnreleasedContentKey] ?: false }

    val showRatings: Flow<Boolean> = dataStore.data.map { it[showRatingsKey] ?: true }

    /** The stored hero layout mode's name; null while none is stored. */
    val heroLayoutMode: Flow<String?> = dataStore.data.map { it[heroLayoutModeKey] }

    // These four toggles default to off.
    val posterButtonShowType: Flow<Boolean> = dataStore.data.map { it[posterButtonShowTypeKey] ?: false }

    val collectionPosterShowType: Flow<Boolean> = dataStore.data.map { it[collectionPosterShowTypeKey] ?: false }

    val continueWatchingPosterMode: Flow<Boolean> = dataStore.data.map { it[continueWatchingPosterModeKey] ?: false }

    val continueWatchingPrimaryResumeButton: Flow<Boolean> =
        dataStore.data.map { it[continueWatchingPrimaryResumeButtonKey] ?: false }

    /**
     * The first choice of the modern layout, made while no trailer target is stored, also sets
     * trailers to play in the hero media; later choices leave the target alone.
     */
    suspend fun setLayout(layout: HomeLayout) {
        // PreferenceWriteBlock kind 18 gets the prefs and this store inside one edit. Whatever it
        // reads, such as the stored trailer target, and whatever it writes commit together, so no
        // other edit can slip between them.
        dataStore.edit { prefs -> PreferenceWriteBlock(18, prefs, this, layout)() }
    }

    suspend fun setContinueWatchingCardStyle(style: ContinueWatchingCardStyle) {
        // Kind 10 writes the card style. No flow in this class reads a continue-watching card
        // style back.
        dataStore.edit { PreferenceWriteBlock(10, it, this, style)() }
    }

    suspend fun setHeroSectionEnabled(enabled: Boolean) {
        // setHeroSectionEnabled, setPosterLabelsEnabled and setFocusedPosterExpandDelaySeconds
        // each write their own key directly in one edit.
        dataStore.edit { it[heroSectionEnabledKey] = enabled }
    }

    suspend fun setPosterLabelsEnabled(enabled: Boolean) {
        dataStore.edit { it[posterLabelsEnabledKey] = enabled }
    }

    suspend fun setBoolean(key: Preferences.Key<Boolean>, enabled: Boolean) {
        // Writes any Boolean key into this store's file. A key taken from another class still
        // lands here, and only readers of this file would see it.
        dataStore.edit { it[key] = enabled }
    }

    suspend fun setFocusedPosterExpandDelaySeconds(seconds: Int) {
        // No range check: zero or negative seconds are stored as given.
        dataStore.edit { it[focusedPosterExpandDelaySecondsKey] = seconds }
    }

    suspend fun setFocusedPosterTrailerPlaybackTarget(target: FocusedPosterTrailerPlaybackTarget) {
        // Kind 16 performs the write; focusedPosterTrailerPlaybackTarget reads the stored name
        // back as a constant, or null.
        dataStore.edit { PreferenceWriteBlock(16, it, this, target)() }
    }

    suspend fun setDiscoverLocation(location: DiscoverLocation) {
        // Stores the constant's name; renaming a constant makes the old value unreadable as that
        // constant.
        dataStore.edit { it[discoverLocationKey] = location.name }
    }

    suspend fun saveHeroCatalogKeys(keys: List<String>) {
        // For example, keys ["a", "b"] are stored as the text ["a","b"], and heroCatalogKeys
        // parses them back in order. An empty list is stored as "[]" and reads like an unset key.
        dataStore.edit { it[heroCatalogKeysKey] = JSONArray(keys).toString() }
    }

    suspend fun saveCatalogOrder(keys: List<String>) {
        // Same JSON text form as the hero keys. Text that is not a JSON array of strings reads as
        // an empty order.
        dataStore.edit { it[catalogOrderKey] = JSONArray(keys).toString() }
    }

    suspend fun saveDisabledCatalogKeys(keys: Set<String>) {
        // Replaces the whole set, so removing one key means saving the set without it.
        dataStore.edit { it[disabledCatalogKeysKey] = keys }
    }

    // Lets code outside the class reach the same underlying store, for example to run several
    // writes in a single edit.
    companion object {
        /** The store itself, for edits that run in a transaction of their own. */
        @JvmStatic
        fun database(store: LayoutPreferenceDataStore): DataStore<Preferences> = store.dataStore
    }
}
