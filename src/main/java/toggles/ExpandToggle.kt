package toggles

import androidx.compose.runtime.MutableState

/**
 * The person header's toggle (PersonDetailContent variant 1), written from its call: it flips [expanded]; no line
 * shows what the flag and the callback it is handed do, so they are only handed in.
 */
class ExpandToggle(
    @Suppress("unused") private val flag: Boolean,
    @Suppress("unused") private val onValueChange: Function1<Any?, Any?>,
    private val expanded: MutableState<Any?>,
    @Suppress("unused") private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        expanded.value = !(expanded.value as Boolean)
        return Unit
    }
}
