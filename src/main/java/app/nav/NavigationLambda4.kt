package app.nav

import androidx.navigation.NavHostController

/**
 * A detail page's entity link (app.search.RouteContentLambda, kind 2): the entity's kind, its TMDB id, name and
 * source type open the entity browse route; a non-numeric id opens nothing.
 */
class NavigationLambda4(
    private val navController: NavHostController,
    private val kind: Int,
) : Function4<Any?, Any?, Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
        (p2 as String).toIntOrNull()?.let {
            navController.navigate(DeepLinkUrls.buildEntityBrowseUrl(it, p1 as String, p3 as String, p4 as String))
        }
    }
}
