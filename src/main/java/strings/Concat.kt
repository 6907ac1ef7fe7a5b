package strings

/** A name in no file that app.lambdas.LambdaDispatch1's last kind calls, written from that call. */
object Concat {
    /** The [parts] one after another. */
    fun of(vararg parts: String): String = parts.joinToString("")
}
