/*
 * Provides the current wall-clock time in epoch milliseconds as a callable function.
 */
package app.privavia

object CurrentTimeMillisFunction : () -> Long {
    override fun invoke(): Long = System.currentTimeMillis()
}
