@file:Suppress("ClassName")

package ja

import android.content.Context

/**
 * A minified holder app.coroutines.Function1Dispatcher kind 6 maps a Context through (written from that call). No line
 * shows what it gives, so it gives nothing.
 */
object w5_2 {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun m(context: Context) {
    }
}
