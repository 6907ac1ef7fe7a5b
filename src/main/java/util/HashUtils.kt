package util

/** Small helpers several lambdas share, written from their calls. */
object HashUtils {
    /** The failure a lambda was handed, to be rethrown. */
    @JvmStatic
    fun toThrowable(value: Any?): Throwable = value as Throwable
}
