package animation

/** String concatenation as app.coroutines.ContentLambda kind 6 calls it: the parts one after another. */
object TextJoin {
    fun join(vararg parts: String): String = parts.joinToString("")
}
