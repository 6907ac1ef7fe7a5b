package app.ui

/** Clears a text: hands the empty text on to [callback] (SearchScreenContent kind 17, the query's reset). */
class CallbackAction(
    val kind: Int,
    val callback: Function1<*, *>,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (callback as (Any?) -> Any?).invoke("")
    }
}
