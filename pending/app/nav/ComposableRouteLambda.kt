package app.nav

import app.addons.ui.AddonsScreen
import app.library.ui.LibraryScreen
import app.navigation.NavControllerLambda1
import app.search.DiscoverScreens
import app.ui.settings.SettingsScreen
import g1.l0_2
import g1.n_2
import g1.o_2
import l5.m_2
import l5.n0_2

class ComposableRouteLambda(
    @JvmField val inverted: Boolean,
    @JvmField val navController: n0_2,
    @JvmField val kind: Int,
) : (Any?, Any?, Any?, Any?) -> Any? {
    /**
     * scope, backStackEntry and arg3 are only cast and never used, so a call with the wrong
     * argument types fails before anything is composed.
     */
    override fun invoke(scope: Any?, backStackEntry: Any?, arg2: Any?, arg3: Any?): Any? {
        scope as v.n_2
        // Each callback is remembered and only recreated when the nav controller changes
        return when (kind) {
            // Discover route. It passes a NavControllerLambda3 of kind 6 as the three-argument
            // detail callback.
            0 -> {
                backStackEntry as m_2
                val composer = arg2 as o_2
                arg3 as Int
                // The screen gets the negation of inverted, so inverted = true passes false.
                val enabled = !inverted
                val composerImpl = composer as l0_2
                val controller = navController
                val changed = composerImpl.h(controller)
                var navigateToDetail = composerImpl.R()
                // A callback is rebuilt when h(controller) returns true or R() returns the n_2.a
                // marker. The new one is stored with o0, so later calls get the same instance
                // back.
                if (changed || navigateToDetail === n_2.a) {
                    navigateToDetail = NavControllerLambda3(controller, 6)
                    composerImpl.o0(navigateToDetail)
                }
                DiscoverScreens.DiscoverScreen(null, enabled, navigateToDetail as Function3<Any?, Any?, Any?, Any?>, composer, 0)
                Unit
            }
            // Library route. Detail navigation uses NavControllerLambda3 kind 7 and back uses
            // NavControllerLambda1 kind 5.
            1 -> {
                backStackEntry as m_2
                val composer = arg2 as o_2
                arg3 as Int
                val focusDisabled = !inverted
                val composerImpl = composer as l0_2
                val controller = navController
                val changed = composerImpl.h(controller)
                var onNavigateToDetail = composerImpl.R()
                if (changed || onNavigateToDetail === n_2.a) {
                    onNavigateToDetail = NavControllerLambda3(controller, 7)
                    composerImpl.o0(onNavigateToDetail)
                }
                // h(controller) is asked again for each callback rather than reusing changed, so
                // each stored callback gets its own check.
                val changed1 = composerImpl.h(controller)
                var onBackPress = composerImpl.R()
                if (changed1 || onBackPress === n_2.a) {
                    onBackPress = NavControllerLambda1(controller, 5)
                    composerImpl.o0(onBackPress)
                }
                LibraryScreen(
                    null,
                    focusDisabled,
                    onNavigateToDetail as Function3<Any?, Any?, Any?, Any?>,
                    onBackPress as Function1<Any?, Any?>,
                    composer,
                    0,
                )
                Unit
            }
            // Settings route. Seven zero-argument callbacks use NavControllerLambda kinds 19 to 25
            // in argument order, so swapping two SettingsScreen arguments wires a button to the
            // wrong kind.
            2 -> {
                backStackEntry as m_2
                val composer = arg2 as o_2
                arg3 as Int
                val homeClickEnabled = !inverted
                val composerImpl = composer as l0_2
                val controller = navController
                val changed = composerImpl.h(controller)
                var navigateToAddons = composerImpl.R()
                if (changed || navigateToAddons === n_2.a) {
                    navigateToAddons = NavControllerLambda(controller, 19)
                    composerImpl.o0(navigateToAddons)
                }
                val changed1 = composerImpl.h(controller)
                var navigateToAccount = composerImpl.R()
                if (changed1 || navigateToAccount === n_2.a) {
                    navigateToAccount = NavControllerLambda(controller, 20)
                    composerImpl.o0(navigateToAccount)
                }
                val changed2 = composerImpl.h(controller)
                var navigateToInstallUpdate = composerImpl.R()
                if (changed2 || navigateToInstallUpdate === n_2.a) {
                    navigateToInstallUpdate = NavControllerLambda(controller, 21)
                    composerImpl.o0(navigateToInstallUpdate)
                }
                val changed3 = composerImpl.h(controller)
                var navigateToIptvServer = composerImpl.R()
                if (changed3 || navigateToIptvServer === n_2.a) {
                    navigateToIptvServer = NavControllerLambda(controller, 22)
                    composerImpl.o0(navigateToIptvServer)
                }
                val changed4 = composerImpl.h(controller)
                var navigateToStreamBadge = composerImpl.R()
                if (changed4 || navigateToStreamBadge === n_2.a) {
                    navigateToStreamBadge = NavControllerLambda(controller, 23)
                    composerImpl.o0(navigateToStreamBadge)
                }
                val changed5 = composerImpl.h(controller)
                var navigateToPlayerIntro = composerImpl.R()
                if (changed5 || navigateToPlayerIntro === n_2.a) {
                    navigateToPlayerIntro = NavControllerLambda(controller, 24)
                    composerImpl.o0(navigateToPlayerIntro)
                }
                val changed6 = composerImpl.h(controller)
                var navigateToLicenses = composerImpl.R()
                if (changed6 || navigateToLicenses === n_2.a) {
                    navigateToLicenses = NavControllerLambda(controller, 25)
                    composerImpl.o0(navigateToLicenses)
                }
                // The callbacks are cast to Function0 here, so each NavControllerLambda kind used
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
                Unit
            }
            else -> {
                // Every kind other than 0, 1 and 2 lands here and renders the addons screen with
                // NavControllerLambda kinds 9, 10 and 11.
                backStackEntry as m_2
                val composer = arg2 as o_2
                arg3 as Int
                val homeClickEnabled = !inverted
                val composerImpl = composer as l0_2
                val controller = navController
                val changed = composerImpl.h(controller)
                var onNavigateToDetail = composerImpl.R()
                if (changed || onNavigateToDetail === n_2.a) {
                    onNavigateToDetail = NavControllerLambda(controller, 9)
                    composerImpl.o0(onNavigateToDetail)
                }
                val changed1 = composerImpl.h(controller)
                var reloadAddons = composerImpl.R()
                if (changed1 || reloadAddons === n_2.a) {
                    reloadAddons = NavControllerLambda(controller, 10)
                    composerImpl.o0(reloadAddons)
                }
                val changed2 = composerImpl.h(controller)
                var onBack = composerImpl.R()
                if (changed2 || onBack === n_2.a) {
                    onBack = NavControllerLambda(controller, 11)
                    composerImpl.o0(onBack)
                }
                // All three callbacks depend only on the controller, so they are rebuilt together
                // when it changes.
                AddonsScreen(
                    null,
                    homeClickEnabled,
                    onNavigateToDetail as Function0<Any?>,
                    reloadAddons as Function0<Any?>,
                    onBack as Function0<Any?>,
                    composer,
                    0,
                )
                Unit
            }
        }
    }
}
