/*
 * Holds the arguments, tag and result of a suspended DetailViewModel.updateState call, so that
 * resuming re-enters that call with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.detail

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class StateContinuation(
    val owner: DetailViewModel,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var firstArg: Any? = null
    var secondArg: Any? = null
    var tag: String? = null
    var result: Any? = null
    var stateFlags: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Marks a resumption by setting the top bit of stateFlags.
        this.stateFlags = this.stateFlags or Int.MIN_VALUE
        return DetailViewModel.updateState(owner, null, null, this)
    }
}
