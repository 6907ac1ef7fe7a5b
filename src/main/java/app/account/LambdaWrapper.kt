package app.account

import androidx.compose.runtime.MutableState

/**
 * Two-argument callback over a one-argument [handler] and a [state], selected by [kind]. Kind 5 is the audio
 * dialog's settings callback (PlayerOverlayContent): it keeps the control that made the change ([state]) and hands
 * the new value on to [handler].
 */
class LambdaWrapper(
    val handler: Function1<*, *>,
    val state: MutableState<Any?>,
    val kind: Int,
) : (Any?, Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(control: Any?, value: Any?): Any? {
        state.value = control
        (handler as (Any?) -> Any?)(value)
        return Unit
    }
}
