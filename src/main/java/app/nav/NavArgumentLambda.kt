package app.nav

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavType

/**
 * Shared builder block; [kind] names the use. Callers pass it as the NavArgumentBuilder block of a
 * route argument (the nav graph in app.library.ui.NavigationLambda) and, for kinds 8, 15, 17, 18
 * and 24, also as the NavOptionsBuilder block of navigate; the argument's type tells the two uses
 * apart.
 */
class NavArgumentLambda(@JvmField val kind: Int) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        if (arg is NavOptionsBuilder) {
            arg.launchSingleTop = true
            return
        }
        val builder = arg as NavArgumentBuilder
        when (kind) {
            // Path segments: detail's itemId (7) and itemType (19), player's streamUrl (1) and
            // title (2), catalog_see_all's type (9).
            1, 2, 7, 9, 19 -> builder.type = NavType.StringType
            // catalog_see_all's fromSearch, read with getBoolean.
            20 -> {
                builder.type = NavType.BoolType
                builder.defaultValue = false
            }
            // Optional query values, read with getString.
            else -> {
                builder.type = NavType.StringType
                builder.nullable = true
                builder.defaultValue = null
            }
        }
    }
}
