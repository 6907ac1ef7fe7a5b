/*
 * Stores the progress of the loadHomeContent suspend function: label marks where it resumes, and
 * the other fields keep its intermediate values alive across suspensions. invokeSuspend feeds the
 * resume result back into that same function.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.home

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * [loadHomeContent] askiya alma fonksiyonunun devam nesnesi; askiya alma
 * noktalari arasindaki ara degerleri tutar.
 */
class LoadStateContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var label = 0
    var result: Any? = null
    var viewModel: HomeViewModel? = null
    var isRefreshing = false
    var catalogList: Any? = null
    var addons: Any? = null
    var catalog: Any? = null
    var addon: Any? = null
    var itemType: Any? = null
    var itemsList: Any? = null
    var tempState: Any? = null
    var page: Any? = null
    var request: ArrayList<Any?>? = null
    var collectedItems: Any? = null
    var response: Any? = null
    var current: Any? = null
    var pendingResult: Any? = null
    var visibleItems: List<Any?>? = null
    var hiddenItems: List<Any?>? = null
    var wasFiltered = false
    var forceRefresh = false

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // OR-ing in the top bit keeps the lower bits as the resume point, so label 2 becomes
        // Int.MIN_VALUE or 2.
        label = label or Int.MIN_VALUE
        return loadHomeContent(null, this)
    }
}
