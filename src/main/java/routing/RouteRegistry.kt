package routing

import androidx.navigation.NavController

/** The route tracker each nav controller has (ComposeLambda kind 16). */
object RouteRegistry {
    val trackers: MutableMap<NavController, RouteTracker?> = HashMap()
}
