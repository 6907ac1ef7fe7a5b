@file:Suppress("ClassName")

package ad

/**
 * A minified type app.coroutines.Function1Dispatcher kind 4 takes and hands to its two statics, dropping what they
 * give (written from that call). No line shows their work, so they do nothing.
 */
class v_2 {
    companion object {
        @Suppress("UNUSED_PARAMETER")
        @JvmStatic
        fun i(value: v_2) {
        }

        @Suppress("UNUSED_PARAMETER")
        @JvmStatic
        fun l(value: v_2) {
        }
    }
}
