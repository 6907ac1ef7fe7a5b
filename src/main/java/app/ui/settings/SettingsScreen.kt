package app.ui.settings

import androidx.compose.runtime.Composer

/**
 * The settings destination's screen holder (app.nav.ComposableRouteLambda kind 2): the settings
 * home, whose entries open trakt, addon_manager, plugins, auth_qr_sign_in, manage_profiles,
 * supporters_contributors and licenses_attributions (SettingsClickAction kinds 19 to 25, in this
 * order). No such screen is in the sources yet, so the destination shows nothing.
 */
@Suppress("UNUSED_PARAMETER")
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
}
