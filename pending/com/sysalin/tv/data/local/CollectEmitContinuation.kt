/*
 * Resumable state for a suspended emit on a FlowSource. When resumed, it stores the outcome, sets
 * the sign bit of label and calls owner.emit again with itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.sysalin.tv.data.local

import app.data.FlowSource
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation captured per emit call.
class CollectEmitContinuation(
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
        this.result = result
        // The OR keeps the low bits of label and adds only the sign bit.
        this.label = this.label or Int.MIN_VALUE
        return owner.emit(null, this)
    }
}
