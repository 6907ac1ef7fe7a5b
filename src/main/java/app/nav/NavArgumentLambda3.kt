package app.nav

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/**
 * NavArgumentBuilder block of a route argument in the nav graph (app.library.ui.NavigationLambda);
 * [kind] names the argument.
 */
class NavArgumentLambda3(@JvmField val kind: Int) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        val builder = arg as NavArgumentBuilder
        when (kind) {
            // Path segments: stream's title (7), catalog_see_all's catalogId (19) and addonId (29).
            7, 19, 29 -> builder.type = NavType.StringType
            // Optional query values, read as strings.
            else -> {
                builder.type = NavType.StringType
                builder.nullable = true
                builder.defaultValue = null
            }
        }
    }
}
