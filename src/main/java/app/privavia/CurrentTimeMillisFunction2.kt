/*
 * Supplies the current wall-clock time in milliseconds as a reusable function object.
 */
package app.privavia

internal object CurrentTimeMillisFunction2 : () -> Long {
    override fun invoke(): Long = System.currentTimeMillis()
}
