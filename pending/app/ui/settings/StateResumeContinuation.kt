@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.settings

import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation of [SettingsRoute2.updateSetting]: keeps its saved locals, the last
 * result and the resume label between suspensions.
 */
class StateResumeContinuation(
    val owner: SettingsRoute2,
    completion: ContinuationImpl,
) : ContinuationImpl(completion) {
    var savedInt: Int = 0
    var savedObject: Any? = null
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Marks the call as a resumption rather than a fresh start.
        this.label = label or Int.MIN_VALUE
        // Re-enters updateSetting with this continuation and 0 on every resumption, so the saved
        // fields must carry the state across.
        return owner.updateSetting(0, this)
    }
}
