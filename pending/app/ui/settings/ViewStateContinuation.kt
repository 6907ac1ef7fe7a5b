/*
 * Carries suspended state for CatalogRepository.e. On resume, the incoming Result goes into value,
 * not result. It then sets label's sign bit and calls viewState.e(null, this).
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.settings

import kotlin.coroutines.jvm.internal.ContinuationImpl

class ViewStateContinuation(
    val viewState: CatalogRepository,
    completion: ContinuationImpl,
) : ContinuationImpl(completion) {
    var result: Any? = null
    var first: Any? = null
    var value: Result<Any?> = Result.success(null)
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.value = result
        this.label = this.label or Int.MIN_VALUE
        return this.viewState.e(null, this)
    }
}
