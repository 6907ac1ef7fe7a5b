package app.ui.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.sysalin.tv.data.local.AutoplaySettings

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

/**
 * The settings screen that SettingsScreenLambda2 re-invokes: the hero, autoplay, trailers, AMOLED
 * and surfaces switches with [preferences], their toggles, the style and icon pickers, and back,
 * reset, save, close and dismiss. No such screen is in the sources yet, so it shows nothing.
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
}
