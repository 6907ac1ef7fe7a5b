/*
 * Undoes a route effect when it leaves composition: the destination listener comes off the
 * controller, and the registry drops the controller's tracker only if it is still [tracker];
 * [kind] is not read.
 */
package effects

import androidx.compose.runtime.DisposableEffectResult
import androidx.navigation.NavController
import routing.RouteListener
import routing.RouteRegistry
import routing.RouteTracker

/** Route effect's result (ComposeLambda kind 16): detaches [listener] and the controller's tracker. */
class DisposeLambda(
    private val controller: NavController,
    private val listener: RouteListener,
    private val tracker: RouteTracker?,
    private val kind: Int,
) : DisposableEffectResult {
    override fun dispose() {
        controller.removeOnDestinationChangedListener(listener)
        // Compared by identity, so a different tracker registered for this controller since stays
        // in place.
        if (RouteRegistry.trackers[controller] === tracker) RouteRegistry.trackers.remove(controller)
    }
}
