@file:Suppress("ClassName")

package io.ktor.network.sockets

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.nav.NavArgumentBuilderLambda
import app.nav.NavArgumentLambda
import app.nav.NavArgumentLambda2
import app.route.RouteArgumentLambda
import app.search.RouteContentLambda
import app.util.castTo

/**
 * A merged lambda class under the minified name its callers give, written from its calls: each [kind] is one of
 * them, with its two captured values.
 */
class a_2(private val first: Any?, private val second: Any?, private val kind: Int) : () -> Any?, (Any?) -> Any? {
    override fun invoke(): Any? = when (kind) {
        else -> throw IllegalArgumentException("a_2 kind $kind")
    }

    override fun invoke(p: Any?): Any? = when (kind) {
        // A DiscoverOption row's focus handler (app.library.ui.DropdownMenuContent kind 1): focus stores its value in
        // the menu's focused value [second], as DiscoverScreens' own menu did.
        3 -> {
            if ((p as androidx.compose.ui.focus.FocusState).isFocused) {
                (second as androidx.compose.runtime.MutableState<String?>).value = (first as app.search.DiscoverOption).value
            }
            Unit
        }
        21 -> detailChildGraph(p as NavGraphBuilder)
        // A text field's context menu item click (app.ui.SwitchLambda's text toolbar actions, given the menu's
        // session): runs the action [first], then closes the menu unless [second], when given, says to keep it open.
        24 -> {
            (first as () -> Any?).invoke()
            if ((second as (() -> Any?)?)?.invoke() as Boolean? ?: true) {
                (p as androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession).close()
            }
            Unit
        }
        else -> throw IllegalArgumentException("a_2 kind $kind")
    }

    /**
     * Kind 21, the graph of the library ComposeLambdaHost's nested NavHost (the two controllers it captures):
     * its start "detail_child_idle", which draws nothing, and the detail route of the root graph, drawn by
     * RouteContentLambda's detail destination over the nested controller (back) and the root one (streams).
     */
    private fun detailChildGraph(builder: NavGraphBuilder) {
        builder.composable("detail_child_idle") {}
        val arguments = listOf(
            navArgument("itemId", NavArgumentLambda(7) as NavArgumentBuilder.() -> Unit),
            navArgument("itemType", NavArgumentLambda(19) as NavArgumentBuilder.() -> Unit),
            navArgument("addonBaseUrl", NavArgumentLambda2(1) as NavArgumentBuilder.() -> Unit),
            navArgument("returnFocusSeason", NavArgumentLambda2(9) as NavArgumentBuilder.() -> Unit),
            navArgument("returnFocusEpisode", NavArgumentLambda2(11) as NavArgumentBuilder.() -> Unit),
            navArgument("returnToHomeOnBack", RouteArgumentLambda(21) as NavArgumentBuilder.() -> Unit),
            navArgument("heroBackdropUrl", RouteArgumentLambda(28) as NavArgumentBuilder.() -> Unit),
            navArgument("playOnLoad", RouteArgumentLambda(29) as NavArgumentBuilder.() -> Unit),
            navArgument("manualSelection", NavArgumentBuilderLambda(4) as NavArgumentBuilder.() -> Unit),
        )
        builder.composable(
            "detail/{itemId}/{itemType}?addonBaseUrl={addonBaseUrl}&returnFocusSeason={returnFocusSeason}&returnFocusEpisode={returnFocusEpisode}&returnToHomeOnBack={returnToHomeOnBack}&heroBackdropUrl={heroBackdropUrl}&playOnLoad={playOnLoad}&manualSelection={manualSelection}",
            arguments,
            content = composableLambdaInstance(-1139712840, true, RouteContentLambda(first, second, 1))
                .castTo<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>(),
        )
    }
}
