package app.ui.detail

/**
 * Callback that mirrors a focus flag into [stateHolder] and invokes
 * [onActivated] when focus is gained. [caseIndex] selects the variant:
 * most variants always publish the flag, 5..17 only publish when it changed,
 * 3 tolerates a missing callback and 2 only sets the flag when no callback is set.
 */
class StateChangeCallback(
    @JvmField val onActivated: (() -> Unit)?,
    @JvmField val stateHolder: androidx.compose.runtime.MutableState<Boolean>,
    @JvmField val caseIndex: Int,
) : Function1<Any, Unit> {

    override fun invoke(focus: Any) {
        // Cases 0, 1, 4 and values above 17 take the else branch.
        when (caseIndex) {
            2 -> {
                // The focus argument is ignored here. The flag is only ever set to true, never
                // cleared.
                if (onActivated == null) {
                    stateHolder.value = true
                }
            }

            3 -> {
                // Only this case accepts a null callback.
                val focused = (focus as androidx.compose.ui.focus.FocusState).hasFocus
                stateHolder.value = focused
                if (focused) onActivated?.invoke()
            }

            in 5..17 -> {
                val focused = (focus as androidx.compose.ui.focus.FocusState).hasFocus
                // Only re-publish if the flag actually changed.
                if (stateHolder.value != focused) {
                    stateHolder.value = focused
                    // This throws NullPointerException if no callback was given. Variants 5..17
                    // require one.
                    if (focused) onActivated!!.invoke()
                }
            }

            else -> {
                // Plain "focus toggle + activate on focus" pattern.
                val focused = (focus as androidx.compose.ui.focus.FocusState).hasFocus
                // The flag is written on every call, even when it is unchanged.
                stateHolder.value = focused
                if (focused) onActivated!!.invoke()
            }
        }
    }
}
