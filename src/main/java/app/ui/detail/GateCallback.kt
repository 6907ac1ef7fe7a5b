package app.ui.detail

import kotlin.jvm.internal.Ref

/** An action gate's callback (app.ui.FunctionReferenceAdapter kind 8, kind 4 here): flags in [ran] that [action] ran. */
class GateCallback(val ran: Ref.BooleanRef, val action: () -> Unit, val kind: Int) : () -> Unit {
    override fun invoke() {
        ran.element = true
    }
}
