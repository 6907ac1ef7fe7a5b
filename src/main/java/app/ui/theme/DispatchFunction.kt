package app.ui.theme

/**
 * The sign-in screen's input handlers, picked by kind (the kinds AuthComposablesKt.AuthScreen
 * builds): 5 is the root's key handler and consumes no key, 6 is the side panel's focus handler.
 */
class DispatchFunction(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        5 -> false
        else -> Unit
    }
}
