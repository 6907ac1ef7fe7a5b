package app.util

/** The failure a throwing lambda hands on. */
object Failures {
    /** [value] is the failure itself: a Throwable (anything else throws ClassCastException). */
    fun toThrowable(value: Any?): Throwable = value as Throwable
}
