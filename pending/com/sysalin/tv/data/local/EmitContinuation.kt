/*
 * Holds the suspension state of an emit call on a FlowSource. On resumption, invokeSuspend records
 * the Result, sets the sign bit of label and calls owner.emit(null, this), returning whatever that
 * call returns.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.sysalin.tv.data.local

import app.data.FlowSource
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Inner continuation captured per emit call — saves suspension state for the
// collector's suspend body.
class EmitContinuation(
    @JvmField val owner: FlowSource,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0
    @JvmField var spilledI: Any? = null
    @JvmField var spilledM: Any? = null
    @JvmField var spilledN: Any? = null
    @JvmField var spilledO: Any? = null
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // The whole Result object is stored, so a failure is kept as it is and not unwrapped here.
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return owner.emit(null, this)
    }
}
