// Hands on to animation-core's frame loop that Transition.animateTo launches for a transition (its suspend lambda
// Transition$animateTo$1$1$1, package-private), for app.lambdas.LambdaDispatch1 kind 11; the constructor is reached
// by reflection, looked up once by name, and the library's own block is returned.
@file:Suppress("UNCHECKED_CAST")
@file:JvmName("TransitionAnimateToBridge")

package androidx.compose.animation.core.bridge

import androidx.compose.animation.core.Transition
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

private val frameLoopConstructor by lazy {
    Class.forName("androidx.compose.animation.core.Transition\$animateTo\$1\$1\$1")
        .getDeclaredConstructor(Transition::class.java, Continuation::class.java)
        .apply { isAccessible = true }
}

/** The block Transition.animateTo launches for [transition]: it runs the transition's frames while its scope lives. */
fun animateToFrameLoop(transition: Transition<*>): suspend CoroutineScope.() -> Unit =
    frameLoopConstructor.newInstance(transition, null) as suspend CoroutineScope.() -> Unit
