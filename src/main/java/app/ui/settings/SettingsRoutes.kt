package app.ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import app.ui.detail.requestFocusSafely
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.tv.material3.Text
import actions.ConnectionStatus
import app.account.ScreenLambda
import app.ui.theme.AppSpacing
import app.ui.theme.LocalAppColors
import com.richflix.tv.R
import com.sysalin.tv.domain.model.AppTheme

/**
 * The playback_settings destination's page (SettingsScreens.AdvancedSettingsScreen hands on to
 * it): SettingsScreens.kt's PlaybackSettings, whose first row takes this page's focus requester,
 * asked for on entry (tried again until the list has composed the row).
 */
@Composable
fun PlaybackSettingsRoute() {
    val focusRequester = remember { FocusRequester() }
    LaunchedEffect(Unit) { requestFocusSafely(10, focusRequester) }
    PlaybackSettings(focusRequester)
}

/**
 * The bellebex_settings and animeskip_settings destinations' page: the integration section [tab]
 * (SettingsSections' SectionContent: the bellebex settings screen or the Anime Skip page), its
 * first row asked for on entry (tried again until the row is composed: the provider rows come once
 * the store is read).
 */
@Composable
fun SectionRoute(tab: SectionTab) {
    val first = remember { FocusRequester() }
    LaunchedEffect(Unit) { requestFocusSafely(300, first) }
    Column(Modifier.fillMaxSize().padding(AppSpacing.contentPadding)) {
        SectionContent(tab, {}, first, first, first, first, first, first, false)
    }
}

/**
 * The theme_settings destination's page (SettingsScreens.AppearanceSettingsScreen): the first commit's appearance
 * content (ScreenContentLambda kind 3): a card for each theme the member may use (a pick stored through the theme view
 * model; the first card takes focus on entry), then the AMOLED mode switch and, while it is on, the AMOLED surfaces
 * switch (stored in the theme store).
 */
@Composable
fun ThemeSettingsRoute() {
    val viewModel: ThemeViewModel = hiltViewModel()
    val themes = viewModel.themes.collectAsState().value
    val selection = viewModel.selection.collectAsState().value ?: return
    val flags = viewModel.state.collectAsState().value
    val themeState = remember { mutableStateOf<Any?>(selection) }
    themeState.value = selection
    val flagsState = remember { mutableStateOf<Any?>(flags) }
    flagsState.value = flags
    // The custom theme's card sets both flags: the editor is open, in gradient mode.
    val customEditorOpen = remember { mutableStateOf<Any?>(false) }
    val customColorsOpen = remember { mutableStateOf<Any?>(false) }
    val listRequester = remember { FocusRequester() }
    val firstCard = remember { FocusRequester() }
    val customCard = remember { FocusRequester() }
    val listState = rememberLazyListState()
    LaunchedEffect(Unit) { requestFocusSafely(10, firstCard) }
    Column(Modifier.fillMaxSize().padding(AppSpacing.contentPadding), verticalArrangement = Arrangement.spacedBy(AppSpacing.large)) {
        Text(stringResource(R.string.settings_appearance), color = LocalAppColors.current.textPrimary)
        // Keyed by the themes, so the cards follow the list the member may use.
        key(themes) {
            ScreenContentLambda(viewModel, flagsState, listRequester, listState, themeState, firstCard, customCard, customEditorOpen, customColorsOpen)
                .invoke(null, currentComposer, 0)
        }
    }
    // The first commit's custom theme dialog (app.profile.ComposeLambda case 2 over the editor); its save stores the
    // colours and picks the custom theme.
    if (customEditorOpen.value == true) key("custom_theme_editor") {
        app.profile.ComposeLambda(selection.customColors, customColorsOpen, { customEditorOpen.value = false }, { colors: Any? ->
            viewModel.saveCustomColors(colors as com.sysalin.tv.domain.model.CustomThemeColors)
            customEditorOpen.value = false
        }, true).invoke(currentComposer, 0)
    }
}

/**
 * The layout_settings destination's page (SettingsScreens.GeneralSettingsScreen): the first commit's home settings
 * list (HomeSectionsBuilder, not compact): the home, content, detail-page, streams and focused-poster sections (each
 * opened and closed by its header; the first header takes focus on entry), whose rows store their picks in the
 * layout store, and the continue-watching and poster-style sections (SectionLambda, which show nothing).
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun LayoutSettingsRoute() {
    val viewModel: HomeSettingsViewModel = hiltViewModel()
    val uiState = viewModel.uiState.collectAsState()
    // The sections write the focused row's key here (and a long press on a header true); nothing reads it.
    val focusedKey = remember { mutableStateOf<Any?>(null) } as MutableState<Boolean>
    val expanded = remember { List(5) { mutableStateOf(false) } }
    val requesters = remember { List(7) { FocusRequester() } }
    val ints = remember { List(6) { mutableStateOf(0) } }
    val streams = remember { mutableStateOf(StreamSettingsState()) }
    val badgePosition = remember { mutableStateOf(false) }
    LaunchedEffect(Unit) { requestFocusSafely(10, requesters[0]) }
    LazyColumn(
        Modifier.fillMaxSize().padding(AppSpacing.contentPadding),
        verticalArrangement = Arrangement.spacedBy(AppSpacing.large),
    ) {
        HomeSectionsBuilder(
            false, expanded[0], requesters[0], focusedKey, viewModel, uiState, expanded[1], requesters[1],
            expanded[2], requesters[2], ints[0], ints[1], expanded[3], requesters[3], streams, badgePosition,
            ints[2], requesters[4], ints[3], expanded[4], requesters[5], ints[4], requesters[6], ints[5],
        )(this)
    }
}

/**
 * The licenses_attributions destination's page (SettingsScreens.AboutScreen): its title over the
 * project's attribution card (app.account.ScreenLambda kind 15).
 */
@Composable
fun LicensesRoute() {
    val focusRequester = remember { FocusRequester() }
    val card = remember(focusRequester) { ScreenLambda(focusRequester, 15) }
    Column(Modifier.fillMaxSize().padding(AppSpacing.contentPadding), verticalArrangement = Arrangement.spacedBy(AppSpacing.large)) {
        Text(stringResource(R.string.settings_licenses_attributions), color = LocalAppColors.current.textPrimary)
        card.invoke(null, currentComposer, 0)
    }
}

/**
 * The tmdb_settings destination's page (SettingsScreens.SubtitleSettingsScreen): the TMDB switch
 * (titled as the integration row names it; it takes focus on entry; a click runs SettingsToggleAction kind 10) and the TMDB language row (ApiKeyField kind 1), whose
 * dialog picks the language; both are stored in the TMDB store.
 */
@Composable
fun TmdbSettingsRoute() {
    val viewModel: TmdbSettingsViewModel = hiltViewModel()
    val settings = viewModel.settings.collectAsState().value ?: return
    val settingsState = rememberUpdatedState<Any?>(settings)
    val toggleState = rememberUpdatedState<Any?>(viewModel.state.collectAsState().value ?: return)
    val enabledToggle = remember { SettingsToggleAction(viewModel, toggleState, 10) }
    val languageDialog = remember { mutableStateOf<Any?>(false) }
    val languageRow = remember { ApiKeyField(settingsState, languageDialog, 1) }
    val firstRow = remember { FocusRequester() }
    LaunchedEffect(Unit) { requestFocusSafely(10, firstRow) }
    LazyColumn(
        Modifier.fillMaxSize().padding(AppSpacing.contentPadding),
        verticalArrangement = Arrangement.spacedBy(AppSpacing.large),
    ) {
        item {
            SettingsToggleItem(
                title = "TMDB",
                subtitle = stringResource(R.string.settings_tmdb_subtitle),
                checked = settings.enabled,
                onClick = { enabledToggle.invoke() },
                focusRequester = firstRow,
            )
        }
        item { languageRow.invoke(this, currentComposer, 0) }
    }
    if (languageDialog.value == true) {
        LanguageSelectionDialog(
            stringResource(R.string.tmdb_language),
            settings.language,
            false,
            emptyList(),
            { code ->
                if (code != null) viewModel.setLanguage(code)
                languageDialog.value = false
            },
            { languageDialog.value = false },
        )
    }
}

/**
 * The trakt destination's page (SettingsScreens.PlayerSettingsScreen): the first commit's tracking rows
 * (TrackingSectionsBuilder): the accounts card (PrivaVia, focused on entry, whose row opens its connect
 * dialog; Trakt and Simkl, whose sign-ins are in no file, shown as not configured) and the tracking sources
 * card (SourceSettingsLambda kinds 0 and 1) over the first commit's not-ready TrackingSettingsUiState, as no
 * file loads one (its rows stay disabled; their pickers are in no file). Trakt is not enabled and Simkl not
 * connected in this build, so the card's "More like this" row and the Trakt and Simkl features stay hidden.
 */
@Composable
fun TrackingRoute() {
    val (privaVia, openPrivaVia) = rememberPrivaViaAccount()
    val trakt = SettingsSectionState(stringResource(R.string.trakt_name), stringResource(R.string.trakt_missing_credentials), false)
    val simkl = SettingsSectionState(stringResource(R.string.simkl_name), stringResource(R.string.simkl_missing_credentials), false)
    val first = remember { FocusRequester() }
    LaunchedEffect(Unit) { requestFocusSafely(10, first) }
    val simklAccount = ConnectionHolder(ConnectionStatus.DISCONNECTED)
    val traktSettings = ConnectionInfo(MoreLikeThisSource.TRAKT)
    // The rows' requesters, in TrackingSectionsBuilder's order; only the first is asked for.
    val rows = remember { List(6) { FocusRequester() } }
    LazyColumn(verticalArrangement = Arrangement.spacedBy(AppSpacing.large)) {
        TrackingSectionsBuilder(
            false, simklAccount, privaVia, first, openPrivaVia, trakt, rows[0], {}, simkl, rows[1], {},
            TrackingSettingsUiState(), rows[2], {}, rows[3], {}, traktSettings, rows[4], {}, false, rows[5], {}, {}, {},
        )(this)
    }
}

/**
 * The playback page's torrent section: the first commit's [TorrentSettingsGroupContent] in a column, over a settings
 * handler ([ActionHandler]: the peer-to-peer and hide-stats switches set the torrent engine's settings the settings
 * view model holds), its player settings and twenty-two dialog flags (no line shows the dialogs, so none is drawn).
 */
@Composable
fun TorrentSettingsSection() {
    val settings: SettingsRoute2ViewModel = hiltViewModel()
    val handler = remember(settings) { ActionHandler(settings.torrentSettings) }
    val scope = androidx.compose.runtime.rememberCoroutineScope()
    val navigator = remember { FocusRequester() }
    val torrent = handler.torrentSettings.collectAsState().value
    val torrentState = remember { mutableStateOf<Any?>(torrent) }
    torrentState.value = torrent
    val player = handler.settings.collectAsState().value
    val playerState = remember { mutableStateOf<Any?>(player) }
    playerState.value = player
    val flags = remember { List(22) { mutableStateOf(false) } }
    val group = remember(handler) {
        TorrentSettingsGroupContent(
            navigator, scope, handler, torrentState, playerState, flags[0], flags[1], flags[2], flags[3], flags[4],
            flags[5], flags[6], flags[7], flags[8], flags[9], flags[10], flags[11], flags[12], flags[13], flags[14],
            flags[15], flags[16], flags[17], flags[18], flags[19], flags[20], flags[21],
        )
    }
    Column { group(this, currentComposer, 0) }
}
