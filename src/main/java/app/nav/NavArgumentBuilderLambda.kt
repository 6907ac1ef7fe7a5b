package app.nav

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/**
 * NavArgumentBuilder block of a route argument in the nav graph (app.library.ui.NavigationLambda);
 * [kind] names the argument.
 */
class NavArgumentBuilderLambda(@JvmField val kind: Int) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        val builder = arg as NavArgumentBuilder
        when (kind) {
            // Path segments: stream's videoId (16) and contentType (26), tmdb_entity_browse's
            // entityKind (0), entityId (1) and entityName (2).
            0, 1, 2, 16, 26 -> builder.type = NavType.StringType
            // Optional query values, read as strings.
            else -> {
                builder.type = NavType.StringType
                builder.nullable = true
                builder.defaultValue = null
            }
        }
    }
}
