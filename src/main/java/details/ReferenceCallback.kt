package details

import kotlin.jvm.internal.FunctionReferenceImpl
import screens.ScreenController

/** A bound function reference; kind 19 (app.config.DispatchingLambda kind 26's card click) is ScreenController.open. */
class ReferenceCallback(receiver: Any?, val kind: Int) :
    FunctionReferenceImpl(0, receiver, ScreenController::class.java, "open", "open()V", 0), () -> Any? {
    override fun invoke(): Any? {
        (boundReceiver as ScreenController).open()
        return Unit
    }
}
