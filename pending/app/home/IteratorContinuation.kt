/*
 * Holds the iterator and two saved values of a suspended WatchProgressUtils.processProgress call,
 * and on resumption passes the result back into that call with itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.home

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class IteratorContinuation(
    arg1: Continuation<Any?>?,
) : ContinuationImpl(arg1) {
    var owner: HomeViewModel? = null

    var result: Any? = null
    var iterator: Iterator<*>? = null
    var firstValue: Any? = null
    var secondValue: Any? = null
    var labelBits: Int = 0

    public override fun invokeSuspend(arg1: Result<Any?>): Any? {
        this.result = arg1
        // Sets the sign bit and keeps the lower label bits.
        labelBits = labelBits or Int.MIN_VALUE
        return WatchProgressUtils.processProgress(null, null, this)
    }
}
