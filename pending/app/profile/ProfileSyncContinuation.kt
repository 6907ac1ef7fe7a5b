/*
 * Stores the suspended locals of shakeSequence, such as the animatable, an iterator, the current
 * item and a state label. On resume it saves the result, sets the sign bit of resultFlags and
 * calls shakeSequence with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.profile

import kotlin.coroutines.jvm.internal.ContinuationImpl

class ProfileSyncContinuation(completion: ContinuationImpl?) :
    ContinuationImpl(completion) {
    var owner: androidx.compose.animation.core.Animatable<Float, *>? = null
    var pendingValue: Any? = null
    var iterator: Iterator<*>? = null

    var currentItem: Any? = null
    var stateLabel: Int = 0
    var result: Any? = null
    var resultFlags: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        resultFlags = resultFlags or Int.MIN_VALUE
        return shakeSequence(null, this)
    }
}
