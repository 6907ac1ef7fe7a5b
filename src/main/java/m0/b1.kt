@file:Suppress("ClassName")

package m0

/** A minified name of the project's (an action app.coroutines.SwitchLambda kind 0 runs), written from that call alone. */
fun interface b1 {
    fun invoke()
}
