/*
 * Renders two simpler destinations as composable content lambdas: kind 0 shows
 * SettingsComponents.SettingsPage with a ratings callback and a back callback, and any other kind
 * shows the hero image catalog with only a back callback. Unlike ComposableRouteLambda, it casts
 * all four arguments once before branching and passes no enabled flag to either screen.
 */
package app.nav

import app.hero.HeroImageCatalog
import app.ui.SettingsComponents
import androidx.compose.runtime.Composer

/**
 * Only the controller and kind are stored, and both are fixed, so an instance always takes the
 * same branch.
 */
class ComposableRouteSimpleLambda(
    @JvmField val navController: androidx.navigation.NavHostController,
    @JvmField val kind: Int,
) : (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, backStackEntry: Any?, arg2: Any?, arg3: Any?): Any? {
        scope as androidx.compose.animation.AnimatedContentScope
        backStackEntry as androidx.navigation.NavBackStackEntry
        val composer = arg2 as Composer
        // The Int argument is type-checked here but never used afterwards.
        arg3 as Int
        // Each callback is remembered and only recreated when the nav controller changes
        return when (kind) {
            0 -> {
                val composerImpl = composer
                val controller = navController
                val changed = composerImpl.changedInstance(controller)
                var ratings = composerImpl.rememberedValue()
                if (changed || ratings === androidx.compose.runtime.Composer.Empty) {
                    // The ratings callback uses RouteNavigation3 kind 13 and back uses
                    // SettingsClickAction kind 4. Both are rebuilt when the controller
                    // changes.
                    ratings = RouteNavigation3(controller, 13)
                    composerImpl.updateRememberedValue(ratings)
                }
                // A second slot is read for the back callback; the ratings slot must stay first so
                // each callback keeps its slot across recompositions.
                val changed1 = composerImpl.changedInstance(controller)
                var onBack = composerImpl.rememberedValue()
                if (changed1 || onBack === androidx.compose.runtime.Composer.Empty) {
                    onBack = SettingsClickAction(controller, 4)
                    composerImpl.updateRememberedValue(onBack)
                }
                // The ratings callback is cast to the three-argument function type and the back
                // callback to Function0.
                SettingsComponents.SettingsPage(
                    null,
                    ratings as Function3<Any?, Any?, Any?, Any?>,
                    onBack as Function0<Any?>,
                    composer,
                    0,
                )
                Unit
            }
            else -> {
                val composerImpl = composer
                val controller = navController
                val changed = composerImpl.changedInstance(controller)
                var onBackPress = composerImpl.rememberedValue()
                if (changed || onBackPress === androidx.compose.runtime.Composer.Empty) {
                    // Back navigation uses SettingsClickAction kind 7.
                    onBackPress = SettingsClickAction(controller, 7)
                    composerImpl.updateRememberedValue(onBackPress)
                }
                HeroImageCatalog.CatalogScreen(null, onBackPress as Function0<Any?>, composer, 0)
                Unit
            }
        }
    }
}
