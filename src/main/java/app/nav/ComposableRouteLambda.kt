/*
 * Renders one navigation destination as a composable content lambda chosen by kind: discover for
 * 0, library for 1, settings for 2 and addons for any other kind. Each call casts its four untyped
 * arguments to the animated content scope, back stack entry, composer and an Int. It then builds
 * or reuses click callbacks bound to the nav controller and passes them, with the negated inverted
 * flag, to the screen. Callbacks are RouteNavigation3 or SettingsClickAction objects told apart by
 * a kind number, so the numbers here must match the cases those classes handle.
 */
package app.nav

import app.addons.ui.bridge.AddonComposablesBridge
import app.library.ui.LibraryScreen
import app.search.bridge.DiscoverScreensBridge
import app.ui.settings.SettingsScreen
import androidx.compose.runtime.Composer

/**
 * The three constructor values are the lambda's only state, and kind is a val, so one instance
 * always takes the same branch on every invocation.
 */
class ComposableRouteLambda(
    @JvmField val inverted: Boolean,
    @JvmField val navController: androidx.navigation.NavHostController,
    @JvmField val kind: Int,
) : (Any?, Any?, Any?, Any?) -> Any? {
    /**
     * Every branch returns Unit. An argument of the wrong type throws ClassCastException at its
     * cast, before any screen is composed.
     */
    override fun invoke(scope: Any?, backStackEntry: Any?, arg2: Any?, arg3: Any?): Any? {
        // The scope is cast but not used afterwards, so this line only enforces its type.
        scope as androidx.compose.animation.AnimatedContentScope
        // Each callback is remembered and only recreated when the nav controller changes
        return when (kind) {
            // Discover route. It passes a RouteNavigation3 of kind 6 as the three-argument
            // detail callback.
            0 -> {
                backStackEntry as androidx.navigation.NavBackStackEntry
                val composer = arg2 as Composer
                // The Int argument is type-checked and otherwise ignored; it is not forwarded, and
                // the screen gets literal trailing ints instead.
                arg3 as Int
                // Every branch hands the screen the opposite of inverted, so inverted true passes
                // false.
                val enabled = !inverted
                val composerImpl = composer
                val controller = navController
                val changed = composerImpl.changedInstance(controller)
                // rememberedValue reads the next remembered slot in the current composition group,
                // so these reads must happen in the same order on every recomposition or callbacks
                // would land in each other's slots.
                var navigateToDetail = composerImpl.rememberedValue()
                // A callback is rebuilt when changedInstance(controller) returns true or rememberedValue() returns the androidx.compose.runtime.Composer.Empty
                // marker. The new one is stored with updateRememberedValue, so later calls get the same instance
                // back.
                if (changed || navigateToDetail === androidx.compose.runtime.Composer.Empty) {
                    navigateToDetail = RouteNavigation3(controller, 6)
                    composerImpl.updateRememberedValue(navigateToDetail)
                }
                // The remembered value comes back as Any?, so it is cast to the three-argument
                // function type the discover screen takes.
                DiscoverScreensBridge.DiscoverScreen(null, enabled, navigateToDetail as Function3<Any?, Any?, Any?, Any?>, composer, 0, 1)
                Unit
            }
            // Library route. Detail navigation uses RouteNavigation3 kind 7 and back uses
            // SettingsClickAction kind 5.
            1 -> {
                backStackEntry as androidx.navigation.NavBackStackEntry
                val composer = arg2 as Composer
                arg3 as Int
                val focusDisabled = !inverted
                val composerImpl = composer
                val controller = navController
                val changed = composerImpl.changedInstance(controller)
                // This branch uses two slots, the detail callback first and the back callback
                // second, and that order must be kept.
                var onNavigateToDetail = composerImpl.rememberedValue()
                if (changed || onNavigateToDetail === androidx.compose.runtime.Composer.Empty) {
                    onNavigateToDetail = RouteNavigation3(controller, 7)
                    composerImpl.updateRememberedValue(onNavigateToDetail)
                }
                // changedInstance(controller) is asked again for each callback rather than reusing changed, so
                // each stored callback gets its own check.
                val changed1 = composerImpl.changedInstance(controller)
                var onBackPress = composerImpl.rememberedValue()
                if (changed1 || onBackPress === androidx.compose.runtime.Composer.Empty) {
                    onBackPress = SettingsClickAction(controller, 5)
                    composerImpl.updateRememberedValue(onBackPress)
                }
                // Both callbacks are passed from the same composer they were remembered in,
                // together with !inverted under the name focusDisabled.
                LibraryScreen(
                    null,
                    focusDisabled,
                    onNavigateToDetail as Function3<Any?, Any?, Any?, Any?>,
                    onBackPress as Function0<Any?>,
                    composer,
                    0,
                )
                // As in the other branches, Unit makes the lambda's result independent of what the
                // screen returns.
                Unit
            }
            // Settings route. Seven zero-argument callbacks use SettingsClickAction kinds 19 to 25
            // in argument order, so swapping two SettingsScreen arguments wires a button to the
            // wrong kind.
            2 -> {
                backStackEntry as androidx.navigation.NavBackStackEntry
                val composer = arg2 as Composer
                arg3 as Int
                // Seven slots follow, one per settings button, read in the same order as the
                // SettingsScreen arguments they feed.
                val homeClickEnabled = !inverted
                val composerImpl = composer
                val controller = navController
                val changed = composerImpl.changedInstance(controller)
                var navigateToAddons = composerImpl.rememberedValue()
                if (changed || navigateToAddons === androidx.compose.runtime.Composer.Empty) {
                    navigateToAddons = SettingsClickAction(controller, 19)
                    composerImpl.updateRememberedValue(navigateToAddons)
                }
                val changed1 = composerImpl.changedInstance(controller)
                var navigateToAccount = composerImpl.rememberedValue()
                if (changed1 || navigateToAccount === androidx.compose.runtime.Composer.Empty) {
                    navigateToAccount = SettingsClickAction(controller, 20)
                    composerImpl.updateRememberedValue(navigateToAccount)
                }
                val changed2 = composerImpl.changedInstance(controller)
                var navigateToInstallUpdate = composerImpl.rememberedValue()
                if (changed2 || navigateToInstallUpdate === androidx.compose.runtime.Composer.Empty) {
                    navigateToInstallUpdate = SettingsClickAction(controller, 21)
                    composerImpl.updateRememberedValue(navigateToInstallUpdate)
                }
                val changed3 = composerImpl.changedInstance(controller)
                var navigateToIptvServer = composerImpl.rememberedValue()
                if (changed3 || navigateToIptvServer === androidx.compose.runtime.Composer.Empty) {
                    navigateToIptvServer = SettingsClickAction(controller, 22)
                    composerImpl.updateRememberedValue(navigateToIptvServer)
                }
                val changed4 = composerImpl.changedInstance(controller)
                var navigateToStreamBadge = composerImpl.rememberedValue()
                if (changed4 || navigateToStreamBadge === androidx.compose.runtime.Composer.Empty) {
                    navigateToStreamBadge = SettingsClickAction(controller, 23)
                    composerImpl.updateRememberedValue(navigateToStreamBadge)
                }
                val changed5 = composerImpl.changedInstance(controller)
                var navigateToPlayerIntro = composerImpl.rememberedValue()
                if (changed5 || navigateToPlayerIntro === androidx.compose.runtime.Composer.Empty) {
                    navigateToPlayerIntro = SettingsClickAction(controller, 24)
                    composerImpl.updateRememberedValue(navigateToPlayerIntro)
                }
                val changed6 = composerImpl.changedInstance(controller)
                var navigateToLicenses = composerImpl.rememberedValue()
                if (changed6 || navigateToLicenses === androidx.compose.runtime.Composer.Empty) {
                    navigateToLicenses = SettingsClickAction(controller, 25)
                    composerImpl.updateRememberedValue(navigateToLicenses)
                }
                // The callbacks are cast to Function0 here, so each SettingsClickAction kind used
                // above must accept no arguments.
                SettingsScreen(
                    homeClickEnabled,
                    navigateToAddons as Function0<Any?>,
                    navigateToAccount as Function0<Any?>,
                    navigateToInstallUpdate as Function0<Any?>,
                    navigateToIptvServer as Function0<Any?>,
                    navigateToStreamBadge as Function0<Any?>,
                    navigateToPlayerIntro as Function0<Any?>,
                    navigateToLicenses as Function0<Any?>,
                    null,
                    null,
                    composer,
                    0,
                )
                // The settings screen gets the flag and seven callbacks; its two remaining
                // nullable parameters stay null.
                Unit
            }
            else -> {
                // Every kind other than 0, 1 and 2 lands here and renders the addons screen with
                // SettingsClickAction kinds 9, 10 and 11.
                backStackEntry as androidx.navigation.NavBackStackEntry
                val composer = arg2 as Composer
                arg3 as Int
                val homeClickEnabled = !inverted
                val composerImpl = composer
                val controller = navController
                val changed = composerImpl.changedInstance(controller)
                var onNavigateToDetail = composerImpl.rememberedValue()
                if (changed || onNavigateToDetail === androidx.compose.runtime.Composer.Empty) {
                    // Because the behaviour depends only on controller and kind,
                    // SettingsClickAction kind 9 does the same thing here as anywhere else it is
                    // built with that number.
                    onNavigateToDetail = SettingsClickAction(controller, 9)
                    composerImpl.updateRememberedValue(onNavigateToDetail)
                }
                val changed1 = composerImpl.changedInstance(controller)
                var reloadAddons = composerImpl.rememberedValue()
                if (changed1 || reloadAddons === androidx.compose.runtime.Composer.Empty) {
                    reloadAddons = SettingsClickAction(controller, 10)
                    composerImpl.updateRememberedValue(reloadAddons)
                }
                val changed2 = composerImpl.changedInstance(controller)
                var onBack = composerImpl.rememberedValue()
                if (changed2 || onBack === androidx.compose.runtime.Composer.Empty) {
                    onBack = SettingsClickAction(controller, 11)
                    composerImpl.updateRememberedValue(onBack)
                }
                // All three addons callbacks are cast to Function0, so SettingsClickAction kinds
                // 9, 10 and 11 must take no arguments.
                AddonComposablesBridge.AddonsScreen(
                    null,
                    homeClickEnabled,
                    onNavigateToDetail as Function0<Any?>,
                    reloadAddons as Function0<Any?>,
                    onBack as Function0<Any?>,
                    composer,
                    0,
                    1,
                )
                // Unit here keeps the result of invoke the same for every kind.
                Unit
            }
        }
    }
}
