package expansion

import androidx.compose.runtime.MutableState

/** The person header's expanded change (PersonDetailContent variant 1): the new value goes to [state]. */
class ExpandedSetter(private val state: MutableState<Any?>, @Suppress("unused") private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        state.value = value
        return Unit
    }
}
