package routing

import android.os.Bundle
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import androidx.navigation.NavDestination

/** Puts each destination's route in [routeState] and the back stack depth in [depthState] (ComposeLambda kind 16). */
class RouteListener(
    private val tracker: RouteTracker?,
    private val routeState: MutableState<Any?>?,
    private val depthState: MutableIntState?,
) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        routeState?.value = destination.route
        depthState?.intValue = controller.currentBackStack.value.size
    }
}
