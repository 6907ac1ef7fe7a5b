package app.nav

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/**
 * Shared block; [kind] names the use. Kinds 8 to 11 are the NavHost's enter, exit, pop-enter and
 * pop-exit transitions (ComposeUtils.AppNavHost) when called on the transition scope; otherwise
 * the block sets up a route argument of the nav graph (app.library.ui.NavigationLambda).
 */
class NavArgumentLambda2(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        if (arg !is NavArgumentBuilder) {
            return when (kind) {
                8, 10 -> fadeIn()
                else -> fadeOut()
            }
        }
        when (kind) {
            // Path segments: cast_detail's personId (8) and personName (10), folder_detail's
            // collectionId (13) and folderId (14).
            8, 10, 13, 14 -> arg.type = NavType.StringType
            // Optional query values, read as strings.
            else -> {
                arg.type = NavType.StringType
                arg.nullable = true
                arg.defaultValue = null
            }
        }
        return Unit
    }
}
