/*
 * Carries the suspension state of HouseDefaultsApplier.applyHouseDefaults, including the
 * SharedPreferences in use and one saved value. On resume, it records the Result, sets the sign
 * bit of label and calls applyHouseDefaults again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.sysalin.tv.data.local

import android.content.SharedPreferences
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation of applyHouseDefaults — saves its suspension state.
class PreferencesContinuation(
    @JvmField val owner: HouseDefaultsApplier,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    @JvmField var preferences: SharedPreferences? = null
    @JvmField var savedState: Any? = null
    @JvmField var labelIndex: Int = 0
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Only the sign bit changes; the resume point in the low bits is kept.
        this.label = this.label or Int.MIN_VALUE
        return owner.applyHouseDefaults(this)
    }
}
