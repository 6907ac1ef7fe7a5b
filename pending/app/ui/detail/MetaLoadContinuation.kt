/*
 * Keeps the locals and resume position of a suspended DetailViewModel.loadMeta call; invokeSuspend
 * stores the resumed value in continuationArg, marks label and re-enters loadMeta with this
 * object, so loadMeta reads its saved state back from these fields.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.detail

import com.sysalin.tv.domain.model.Meta
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Holds the suspended state of [DetailViewModel.loadMeta].
 */
internal class MetaLoadContinuation : ContinuationImpl {
    public var result: Any? = null
    public var meta: Meta? = null
    public var item: Any? = null
    public var videoId: Any? = null
    public var stream: Any? = null
    public var series: Any? = null
    public var episodes: Any? = null
    public var selected: Any? = null


    constructor(owner: DetailViewModel, completion: ContinuationImpl) : super(completion) {
        this.owner = owner
    }

    override fun invokeSuspend(value: Result<Any?>): Any? {
        this.continuationArg = value
        // Setting the sign bit leaves the low bits of label, the resume position, unchanged.
        this.label = this.label or Integer.MIN_VALUE
        return owner.loadMeta(null,  this)
    }

    public val owner: DetailViewModel

    public var continuationArg: Any? = null
    public var label: Int = 0
}
