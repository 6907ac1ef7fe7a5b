/*
 * Dispatches a fourteen-argument callback to video navigation, with the route picked by routeId.
 * Every branch casts the arguments in order: the first four must be non-null Strings, and the rest
 * are nullable String or Int. Routes 0 and 1 forward them unchanged to
 * NavigationActions.navigateToVideo. Every other id builds a route string with
 * PlaybackRouteArgs.create and navigates to it.
 */
package app.nav


// arity 14
class VideoNavigation14(
    val navigator: androidx.navigation.NavHostController,
    val routeId: Int,
) : Function14<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?, p6: Any?, p7: Any?, p8: Any?, p9: Any?, p10: Any?, p11: Any?, p12: Any?, p13: Any?, p14: Any?) {
        when (routeId) {
            // Routes 0 and 1 are identical.
            0 -> { val v1 = p1 as String; val v2 = p2 as String; val v3 = p3 as String; val v4 = p4 as String; val v5 = p5 as String?; val v6 = p6 as String?; val v7 = p7 as String?; val v8 = p8 as Int?; val v9 = p9 as Int?; val v10 = p10 as String?; val v11 = p11 as String?; val v12 = p12 as String?; val v13 = p13 as Int?; val v14 = p14 as String?
                NavigationActions.navigateToVideo(navigator, v1, v2, v3, v4, v5, v6, v7, v8, v9, v10, v11, v12, v13, v14)
            }
            1 -> { val v1 = p1 as String; val v2 = p2 as String; val v3 = p3 as String; val v4 = p4 as String; val v5 = p5 as String?; val v6 = p6 as String?; val v7 = p7 as String?; val v8 = p8 as Int?; val v9 = p9 as Int?; val v10 = p10 as String?; val v11 = p11 as String?; val v12 = p12 as String?; val v13 = p13 as Int?; val v14 = p14 as String?
                NavigationActions.navigateToVideo(navigator, v1, v2, v3, v4, v5, v6, v7, v8, v9, v10, v11, v12, v13, v14)
            }
            // The create call reorders the arguments: v4 appears third and again thirteenth, and
            // v3 moves to twelfth. The sixteenth argument is true when v2 is "series" in any case,
            // for example "Series" gives true. Route 2 passes false for the fifteenth and
            // eighteenth flags.
            2 -> { val v1 = p1 as String; val v2 = p2 as String; val v3 = p3 as String; val v4 = p4 as String; val v5 = p5 as String?; val v6 = p6 as String?; val v7 = p7 as String?; val v8 = p8 as Int?; val v9 = p9 as Int?; val v10 = p10 as String?; val v11 = p11 as String?; val v12 = p12 as String?; val v13 = p13 as Int?; val v14 = p14 as String?
                val route = PlaybackRouteArgs.create(v1, v2, v4, v5, v6, v7, v8, v9, v10, v11, v12, v3, v4, v13, false,
                    v2.equals("series", ignoreCase = true), false, false, v14, null)
                navigator.navigate(route)
            }
            // This route differs from route 2 only in passing true as the fifteenth argument.
            3 -> { val v1 = p1 as String; val v2 = p2 as String; val v3 = p3 as String; val v4 = p4 as String; val v5 = p5 as String?; val v6 = p6 as String?; val v7 = p7 as String?; val v8 = p8 as Int?; val v9 = p9 as Int?; val v10 = p10 as String?; val v11 = p11 as String?; val v12 = p12 as String?; val v13 = p13 as Int?; val v14 = p14 as String?
                val route = PlaybackRouteArgs.create(v1, v2, v4, v5, v6, v7, v8, v9, v10, v11, v12, v3, v4, v13, true,
                    v2.equals("series", ignoreCase = true), false, false, v14, null)
                navigator.navigate(route)
            }
            else -> { val v1 = p1 as String; val v2 = p2 as String; val v3 = p3 as String; val v4 = p4 as String; val v5 = p5 as String?; val v6 = p6 as String?; val v7 = p7 as String?; val v8 = p8 as Int?; val v9 = p9 as Int?; val v10 = p10 as String?; val v11 = p11 as String?; val v12 = p12 as String?; val v13 = p13 as Int?; val v14 = p14 as String?
                val route = PlaybackRouteArgs.create(v1, v2, v4, v5, v6, v7, v8, v9, v10, v11, v12, v3, v4, v13, false,
                    v2.equals("series", ignoreCase = true), false, true, v14, null)
                // Any id other than 0 through 3 reaches this branch. It differs from route 2 only
                // in passing true as the eighteenth argument.
                navigator.navigate(route)
            }
		}
    }
}
