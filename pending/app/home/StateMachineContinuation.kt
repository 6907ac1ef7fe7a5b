// ContinuationImpl is internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.home

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

/**
 * Continuation object whose fields are read and written by HomeProgressSync.resumeStateMachine.
 */
class StateMachineContinuation(impl: ContinuationImpl?) : ContinuationImpl(impl) {
    var result: kotlin.Result<Any?>? = null
    var label: Int = 0
    var spilledFirst: Any? = null
    var spilledSecond: Any? = null
    var spilledThird: Any? = null
    var spilledRef: Ref.ObjectRef<Any?>? = null
    /**
     * Saves the delivered result on this object, then re-enters
     * HomeProgressSync.resumeStateMachine with null for its first two arguments and this
     * continuation as the third.
     */
    override fun invokeSuspend(result: kotlin.Result<Any?>): Any? {
        this.result = result
        // The or sets only the sign bit; the lower 31 bits of label stay as they were.
        this.label = this.label or Int.MIN_VALUE
        return HomeProgressSync.resumeStateMachine(null, null, this)
    }
}
