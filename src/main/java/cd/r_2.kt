@file:Suppress("ClassName")

package cd

/**
 * A minified holder of the project's, written from app.coroutines.SwitchLambda kind 4 alone: its entries [c], each a
 * handler [Entry.a] that kind 4 calls with a value and the entry's own context [Entry.b].
 */
class r_2(@JvmField val c: List<Entry>) {
    class Entry(@JvmField val a: Handler, @JvmField val b: Any?)

    fun interface Handler {
        fun d(value: Any?, context: Any?)
    }
}
