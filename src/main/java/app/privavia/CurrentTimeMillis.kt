/*
 * Supplies the system wall-clock time in milliseconds as a callable function.
 */
package app.privavia

object CurrentTimeMillis : () -> Long {
    override fun invoke(): Long = System.currentTimeMillis()
}
