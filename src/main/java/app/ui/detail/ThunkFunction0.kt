package app.ui.detail

/** Reads the value of the Lazy it was built with (TaskRunner's case 7 builds it with kind 7). */
class ThunkFunction0(val first: Any?, val caseId: Int) : Function0<Any?> {
    override fun invoke(): Any? = (first as Lazy<*>).value
}
