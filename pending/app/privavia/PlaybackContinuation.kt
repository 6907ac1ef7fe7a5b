/*
 * Holds the resume state of a suspended refreshWatched call on ContentMergeTask: label marks where
 * to resume and result keeps the value delivered on resumption. The suppression lets it extend the
 * library-internal ContinuationImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.privavia

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

public class PlaybackContinuation(public val service: ContentMergeTask, impl: Continuation<Any?>) :
    ContinuationImpl(impl) {
    public var label: Int = 0

    public var result: Result<Any?> = Result.success(null)

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Flag the continuation as resumed before re-entering the suspended call
        this.label = this.label or Integer.MIN_VALUE
        return service.refreshWatched(this)
    }
}
