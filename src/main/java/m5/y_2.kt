@file:Suppress("ClassName")

package m5

import android.content.Context
import app.coroutines.SwitchLambda

/** A minified helper of the project's that app.coroutines.SwitchLambda kind 3 calls, written from that call alone. */
object y_2 {
    /** The country [code]'s name in [context]'s locale, as SwitchLambda kind 2 gives it for a locale. */
    @JvmStatic
    fun K(context: Context, code: String): Any? = SwitchLambda(context.resources.configuration.locales[0], 2).invoke(code)
}
