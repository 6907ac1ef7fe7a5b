package app.ui.settings

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.sysalin.tv.MainActivity
import com.richflix.tv.R
import com.sysalin.tv.data.local.AutoplaySettings

/**
 * The settings destination's screen holder (app.nav.ComposableRouteLambda kind 2): the settings
 * home, one focusable entry for each settings page the graph holds: theme_settings,
 * layout_settings, playback_settings and tmdb_settings (the first commit's TMDB row,
 * IntegrationSettingsItem kind 0), then trakt, addon_manager, auth_qr_sign_in and manage_profiles
 * (SettingsClickAction kinds 19, 20, 22 and 23, each entry running its callback), account, about,
 * licenses_attributions (kind 25), then the integration sections the settings workspace held: the
 * bellebex page (the hub's row, SectionTab.Bellebex) and Anime Skip (the first commit's
 * IntegrationSettingsItem row), opened as bellebex_settings and animeskip_settings. The plugins page (kind 21, [onPlugins]) has no rows in any file, so
 * it has no entry. The pages with no callback are opened by route on
 * the activity's navigation controller. The supporters route (kind 24) is in no graph, so
 * [onSupporters] is not handed on, as on the about page (settings.SettingsHome). [modifier] (when a
 * Modifier) goes on the column; homeClickEnabled and viewModel show no use.
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun SettingsScreen(
    homeClickEnabled: Boolean,
    onTrakt: Function0<Any?>,
    onAddons: Function0<Any?>,
    onPlugins: Function0<Any?>,
    onQrSignIn: Function0<Any?>,
    onProfiles: Function0<Any?>,
    onSupporters: Function0<Any?>,
    onLicenses: Function0<Any?>,
    viewModel: Any?,
    modifier: Any?,
    composer: Composer,
    changed: Int,
) {
    val body: @Composable () -> Unit = {
        val navController = (LocalContext.current as? MainActivity)?.navController
        val open: (String) -> Unit = { route -> navController?.navigate(route) }
        // The first entry takes focus on entry, and on a return the entry focused when the page was left (the opened one;
        // kept in the route's saved state): the shell's content request can't enter the scroll container.
        val entries = remember { List(13) { FocusRequester() } }
        val focused = rememberSaveable { mutableIntStateOf(0) }
        LaunchedEffect(Unit) { entries[focused.intValue].requestFocus() }
        val entry: @Composable (Int, @Composable () -> Unit) -> Unit = { index, row ->
            Box(Modifier.focusRequester(entries[index]).onFocusChanged { if (it.hasFocus) focused.intValue = index }) { row() }
        }
        Column((modifier as? Modifier ?: Modifier.fillMaxWidth()).verticalScroll(rememberScrollState())) {
            entry(0) { SettingsActionRow(stringResource(R.string.settings_appearance), null) { open("theme_settings") } }
            entry(1) { SettingsActionRow(stringResource(R.string.settings_layout), null) { open("layout_settings") } }
            entry(2) { SettingsActionRow(stringResource(R.string.settings_playback), null) { open("playback_settings") } }
            entry(3) { IntegrationSettingsItem(0) { if (it == SectionTab.Tmdb) open("tmdb_settings") } }
            entry(4) { SettingsActionRow(stringResource(R.string.trakt_name), null) { onTrakt() } }
            entry(5) { SettingsActionRow(stringResource(R.string.account_stat_addons), null) { onAddons() } }
            entry(6) { SettingsActionRow(stringResource(R.string.settings_auth_qr_sign_in), null) { onQrSignIn() } }
            entry(7) { SettingsActionRow(stringResource(R.string.settings_manage_profiles), null) { onProfiles() } }
            entry(8) { SettingsActionRow(stringResource(R.string.settings_account), null) { open("account") } }
            entry(9) { SettingsActionRow(stringResource(R.string.about_title), null) { open("about") } }
            entry(10) { SettingsActionRow(stringResource(R.string.settings_licenses_attributions), null) { onLicenses() } }
            entry(11) { SettingsActionRow(stringResource(R.string.bellebex_title), stringResource(R.string.bellebex_subtitle)) { open("bellebex_settings") } }
            entry(12) { IntegrationSettingsItem(2) { if (it == SectionTab.AnimeSkip) open("animeskip_settings") } }
        }
    }
    (body as Function2<Composer, Int, Unit>).invoke(composer, 0)
}

/**
 * The settings screen that SettingsScreenLambda2 re-invokes: a switch for each of the hero,
 * autoplay, trailers, AMOLED and surfaces flags (a click hands the hero, trailers and AMOLED
 * switches' opposite value to their toggle; autoplay and surfaces have no toggle and are shown
 * disabled), then back, reset, save and close buttons. [preferences], the style and icon pickers
 * and onDismiss show no use.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun SettingsScreen(
    heroEnabled: Boolean,
    autoplayEnabled: Boolean,
    trailersEnabled: Boolean,
    amoledEnabled: Boolean,
    surfacesEnabled: Boolean,
    preferences: AutoplaySettings,
    onHeroToggle: (Boolean) -> Unit,
    onTrailersToggle: (Boolean) -> Unit,
    onAmoledToggle: (Boolean) -> Unit,
    onStyleSelect: Function1<*, *>,
    onIconSelect: Function1<*, *>,
    onBack: () -> Unit,
    onReset: () -> Unit,
    onSave: () -> Unit,
    onClose: () -> Unit,
    onDismiss: () -> Unit,
) {
    Column(Modifier.fillMaxWidth()) {
        SettingsToggleItem(
            title = stringResource(R.string.layout_show_hero),
            subtitle = stringResource(R.string.layout_show_hero_sub),
            checked = heroEnabled,
            onClick = { onHeroToggle(!heroEnabled) },
        )
        SettingsToggleItem(
            title = stringResource(R.string.layout_autoplay_trailer),
            subtitle = stringResource(R.string.layout_autoplay_trailer_sub),
            checked = autoplayEnabled,
            onClick = {},
            enabled = false,
        )
        SettingsToggleItem(
            title = stringResource(R.string.layout_trailer_button),
            subtitle = stringResource(R.string.layout_trailer_button_sub),
            checked = trailersEnabled,
            onClick = { onTrailersToggle(!trailersEnabled) },
        )
        SettingsToggleItem(
            title = stringResource(R.string.appearance_amoled_mode),
            subtitle = stringResource(R.string.appearance_amoled_mode_subtitle),
            checked = amoledEnabled,
            onClick = { onAmoledToggle(!amoledEnabled) },
        )
        SettingsToggleItem(
            title = stringResource(R.string.appearance_amoled_surfaces_mode),
            subtitle = stringResource(R.string.appearance_amoled_surfaces_mode_subtitle),
            checked = surfacesEnabled,
            onClick = {},
            enabled = false,
        )
        Row {
            SettingsButton(text = stringResource(R.string.settings_back), onClick = onBack)
            SettingsButton(text = stringResource(R.string.settings_reset), onClick = onReset)
            SettingsButton(text = stringResource(R.string.action_save), onClick = onSave, primary = true)
            SettingsButton(text = stringResource(R.string.settings_close), onClick = onClose)
        }
    }
}
