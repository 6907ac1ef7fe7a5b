/*
 * Turns a three-argument callback into one navigation call, with the action picked by the routeId
 * fixed at construction. invoke casts the arguments to the types that route expects, so a wrong
 * type throws ClassCastException before any navigation. The route is then either built inline,
 * passed to NavigationActions.navigateToItem, built by DetailRouteArgs.create, or built by
 * DeepLinkUrls.buildCatalogSeeAllUrl. Routes 4, 6, 9 and 13 read and clear the shared
 * PendingNavigation.detailArg, so only the first of them to run after it is set receives it.
 */
package app.nav

import java.net.URLEncoder
import state.PendingNavigation

// arity 3
class RouteNavigation3(
    val navigator: androidx.navigation.NavHostController,
    val routeId: Int,
) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        // Any routeId outside 0 through 16, negatives included, falls to the else branch and opens
        // the more-like-this route.
        when (routeId) {
            0 -> { val v1 = p1 as Int; val v2 = p2 as String; val v3 = p3 as Boolean
                // URLEncoder encodes spaces as "+", and the replace turns them into "%20" for the
                // path segment. A literal "+" is already encoded as "%2B", so only spaces change.
                // For example, 42, "Jane Doe", true gives
                // "cast_detail/42/Jane%20Doe?preferCrew=true".
                navigator.navigate("cast_detail/${v1}/${URLEncoder.encode(v2, "UTF-8").replace("+", "%20")}?preferCrew=${v3}")
            }
            // Routes 1, 2, 3 and 16 do the same thing. Only the third argument may be null.
            1 -> { val v1 = p1 as String; val v2 = p2 as String; val v3 = p3 as String?; NavigationActions.navigateToItem(navigator, v1, v2, v3) }
            2 -> { val v1 = p1 as String; val v2 = p2 as String; val v3 = p3 as String?; NavigationActions.navigateToItem(navigator, v1, v2, v3) }
            3 -> { val v1 = p1 as String; val v2 = p2 as String; val v3 = p3 as String?; NavigationActions.navigateToItem(navigator, v1, v2, v3) }
            4 -> { val v1 = p1 as String; val v2 = p2 as String; val v3 = p3 as String
                // the pending argument is used once and then cleared
                val pending = PendingNavigation.detailArg
                // The value is cleared before navigate runs, so it is gone even if navigate
                // throws.
                PendingNavigation.detailArg = null
                navigator.navigate(DetailRouteArgs.create(v1, v2, v3, null, null, false, pending, false, false))
            }
            // Routes 5 and 10 build the same see-all URL and differ only in the fromSearch flag.
            5 -> { val v1 = p1 as String; val v2 = p2 as String; val v3 = p3 as String
                val s = DeepLinkUrls.buildCatalogSeeAllUrl(v1, v2, v3, fromSearch = true)
                navigator.navigate(s)
            }
            6 -> { val v1 = p1 as String; val v2 = p2 as String; val v3 = p3 as String
                val pending = PendingNavigation.detailArg
                PendingNavigation.detailArg = null
                navigator.navigate(DetailRouteArgs.create(v1, v2, v3, null, null, false, pending, false, false))
            }
            // Unlike route 4, this route passes null for the pending argument and leaves
            // PendingNavigation.detailArg untouched.
            7 -> { val v1 = p1 as String; val v2 = p2 as String; val v3 = p3 as String?
                navigator.navigate(DetailRouteArgs.create(v1, v2, v3, null, null, false, null, false, false))
            }
            8 -> { val v1 = p1 as String; val v2 = p2 as String; val v3 = p3 as String?
                navigator.navigate(DetailRouteArgs.create(v1, v2, v3, null, null, false, null, false, false))
            }
            9 -> { val v1 = p1 as String; val v2 = p2 as String; val v3 = p3 as String
                val pending = PendingNavigation.detailArg
                PendingNavigation.detailArg = null
                navigator.navigate(DetailRouteArgs.create(v1, v2, v3, null, null, false, pending, false, false))
            }
            10 -> { val v1 = p1 as String; val v2 = p2 as String; val v3 = p3 as String
                val s = DeepLinkUrls.buildCatalogSeeAllUrl(v1, v2, v3, fromSearch = false)
                navigator.navigate(s)
            }
            11 -> { val v1 = p1 as String; val v2 = p2 as String; val v3 = p3 as String?
                navigator.navigate(DetailRouteArgs.create(v1, v2, v3, null, null, false, null, false, false))
            }
            12 -> { val v1 = p1 as String; val v2 = p2 as String; val v3 = p3 as String?
                navigator.navigate(DetailRouteArgs.create(v1, v2, v3, null, null, false, null, false, false))
            }
            13 -> { val v1 = p1 as String; val v2 = p2 as String; val v3 = p3 as String
                val pending = PendingNavigation.detailArg
                PendingNavigation.detailArg = null
                navigator.navigate(DetailRouteArgs.create(v1, v2, v3, null, null, false, pending, false, false))
            }
            // The third argument must be non-null here, yet no pending argument is read or
            // cleared.
            14 -> { val v1 = p1 as String; val v2 = p2 as String; val v3 = p3 as String
                navigator.navigate(DetailRouteArgs.create(v1, v2, v3, null, null, false, null, false, false))
            }
            // This route builds the same cast route as route 0.
            15 -> { val v1 = p1 as Int; val v2 = p2 as String; val v3 = p3 as Boolean
                navigator.navigate("cast_detail/${v1}/${URLEncoder.encode(v2, "UTF-8").replace("+", "%20")}?preferCrew=${v3}")
            }
            // This route ends the run of listed ids; every other id reaches the else below.
            16 -> { val v1 = p1 as String; val v2 = p2 as String; val v3 = p3 as String?; NavigationActions.navigateToItem(navigator, v1, v2, v3) }
            else -> { val v1 = p1 as String; val v2 = p2 as String; val v3 = p3 as String?
                navigator.navigate("more_like_this/${URLEncoder.encode(v1, "UTF-8")}/${URLEncoder.encode(v2, "UTF-8").replace("+", "%20")}?year=${v3 ?: ""}")
            }
        }
    }
}
