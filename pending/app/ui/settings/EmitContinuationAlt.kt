/*
 * Has the same fields and resume steps as EmitContinuation, also tied to
 * TransformingCollector.emit. The file-level suppression lets it extend the library-internal
 * ContinuationImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.settings

import app.ui.TransformingCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class EmitContinuationAlt(
    val collector: TransformingCollector,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0
    var value: Any? = null
    var collectorValue: Any? = null
    var collectorState: Any? = null
    var item: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Any resume sets the top bit and leaves the lower bits untouched. For example, label 0
        // becomes Int.MIN_VALUE.
        this.label = this.label or Int.MIN_VALUE
        return this.collector.emit(null, this)
    }
}
