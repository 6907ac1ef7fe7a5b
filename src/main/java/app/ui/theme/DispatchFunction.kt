package app.ui.theme

/**
 * The sign-in screen's input handlers, picked by kind (the kinds AuthComposablesKt.AuthScreen
 * builds): 5 is the root's key handler, 6 the side panel's focus handler. Neither handles
 * anything: false (a key not consumed) is the answer of both.
 */
class DispatchFunction(val kind: Int) : Function1<Any?, Boolean> {
    override fun invoke(p1: Any?): Boolean = false
}
