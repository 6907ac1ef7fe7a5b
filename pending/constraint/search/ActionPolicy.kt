package constraint.search

import constraint.search.f_2
import constraint.search.g_2

class ActionPolicy(
    val childrenAction: f_2,
    val selfAction: f_2,
    val eventAction: g_2
) {
    companion object {
        /**
         * propagate and cancel leave both actions at NOTHING and differ only in event handling.
         */
        val propagate = ActionPolicy(f_2.NOTHING, f_2.NOTHING, g_2.PROPAGATE)
        val cancel = ActionPolicy(f_2.NOTHING, f_2.NOTHING, g_2.CANCEL)
        val defaultPolicy = ActionPolicy(f_2.DEFAULT, f_2.DONE, g_2.PROPAGATE)
    }
}
