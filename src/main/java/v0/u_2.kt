@file:Suppress("ClassName")

package v0

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition

/**
 * A merged lambda class under the minified name its callers give, written from its calls: kinds 1 to 4 are the
 * enter, exit, pop-enter and pop-exit transitions of the library ComposeLambdaHost's nested detail NavHost. No
 * line shows an animation, so each is None.
 */
class u_2(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? = when (kind) {
        1, 3 -> EnterTransition.None
        2, 4 -> ExitTransition.None
        else -> throw IllegalArgumentException("u_2 kind $kind")
    }
}
