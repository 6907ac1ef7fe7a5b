package app.route

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/**
 * NavArgumentBuilder block of a route argument in the nav graph (app.library.ui.NavigationLambda);
 * [kind] names the argument.
 */
class RouteArgumentLambda(@JvmField val kind: Int) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        val builder = arg as NavArgumentBuilder
        when (kind) {
            // Path segments: more_like_this's type (22) and name (23), channel_tune's channelId (25).
            22, 23, 25 -> builder.type = NavType.StringType
            // Optional query values, read as strings.
            else -> {
                builder.type = NavType.StringType
                builder.nullable = true
                builder.defaultValue = null
            }
        }
    }
}
