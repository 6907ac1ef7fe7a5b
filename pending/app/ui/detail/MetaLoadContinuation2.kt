/*
 * Carries the values a suspended DetailViewModel.loadMeta call keeps between suspension points; on
 * resumption invokeSuspend records the result and calls loadMeta again with nulls and itself as
 * the continuation. The suppressions let the file reach the internal ContinuationImpl and
 * Result.value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.detail

import com.sysalin.tv.domain.model.Meta
import kotlin.coroutines.jvm.internal.ContinuationImpl

class MetaLoadContinuation2(
    val repository: DetailViewModel,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var meta: Meta? = null
    var stateA: Any? = null
    var stateB: Any? = null
    var stateC: Any? = null
    var stateD: Any? = null
    var items: List<*>? = null
    var stateE: Any? = null
    var source: DetailViewModel? = null
    var hasCache: Boolean = false
    var isRefresh: Boolean = false
    var result: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(s: Result<Any?>): Any? {
        // Keeps the raw result value, as a compiled state machine does
        this.result = s.value
        // Sets the sign bit and keeps the low bits, e.g. label 2 becomes Int.MIN_VALUE + 2.
        this.label = this.label or Int.MIN_VALUE
        val s2 = this.repository.loadMeta(null, null, null, this)
        return s2
    }

}
