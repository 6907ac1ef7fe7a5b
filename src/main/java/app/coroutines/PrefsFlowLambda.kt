@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines

import androidx.compose.foundation.gestures.bridge.scrollingLogic
import androidx.compose.foundation.gestures.bridge.semanticsScrollBy

/** Suspend lambdas over [androidx.compose.foundation.gestures.ScrollableNode]; [caseIndex] selects the body. The
 *  single-argument constructor builds case 3, which takes its value
 *  from the argument instead of [time]. */
internal class PrefsFlowLambda(
    val owner: androidx.compose.foundation.gestures.ScrollableNode,
    var time: Long,
    val caseIndex: Int,
) : suspend (Any?) -> Any? {
    constructor(owner: androidx.compose.foundation.gestures.ScrollableNode) : this(owner, 0L, 3)

    override suspend operator fun invoke(input: Any?): Any? {
        // Any caseIndex other than 0, 1 or 2 runs the last branch, which fails with
        // ClassCastException unless input is an Offset.
        return when (caseIndex) {
            0 -> {
                owner.scrollingLogic.scroll(androidx.compose.foundation.MutatePriority.UserInput) { scrollBy(androidx.compose.ui.geometry.Offset(time), androidx.compose.ui.input.nestedscroll.NestedScrollSource.UserInput) }
                Unit
            }
            1 -> {
                owner.scrollingLogic.onScrollStopped(androidx.compose.ui.unit.Velocity(time), false)
                Unit
            }
            2 -> {
                owner.scrollingLogic.onScrollStopped(androidx.compose.ui.unit.Velocity(time), true)
                Unit
            }
            else -> owner.scrollingLogic.semanticsScrollBy(input as androidx.compose.ui.geometry.Offset)
        }
    }
}
