@file:Suppress("ClassName")

package e

/**
 * A listener owner under the minified name `app.ui.detail.ListenerDisposer` kinds 2 and 3 give it, written from
 * their calls: it holds its listeners and [b] removes one (no line builds those kinds or adds a listener).
 */
open class c_2 {
    val listeners: MutableSet<Any> = mutableSetOf()

    fun b(listener: d.h_2) {
        listeners.remove(listener)
    }

    fun b(listener: d.l) {
        listeners.remove(listener)
    }
}
