/*
 * Resume handle for a suspended PreferenceMappingCollector.emit. invokeSuspend saves the Result
 * and sets the top bit of label. It then calls owner.emit with a null value and this object, and
 * returns that call's result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.sysalin.tv.data.local

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Inner continuation captured per emit call.
class ScanEmitContinuation(
    @JvmField val owner: PreferenceMappingCollector,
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
        this.label = this.label or Int.MIN_VALUE
        return owner.emit(null, this)
    }
}
