package formatting

import android.content.Context

/**
 * The episode date formatter app.coroutines.ContentLambda kind 6 calls, written from that call: no line shows the
 * format, so the date is shown as given.
 */
object Formatters {
    @Suppress("UNUSED_PARAMETER")
    fun format(context: Context, value: String): String = value
}
