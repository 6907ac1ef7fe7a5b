/*
 * Supplies the current wall-clock time in milliseconds as a function value.
 */
package app.privavia

object CurrentTimeMillisFunction3 : () -> Long {
    override fun invoke(): Long = System.currentTimeMillis()
}
