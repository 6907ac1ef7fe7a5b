package format

/** A name in no file that app.lambdas.LambdaDispatch1 kind 6 calls, written from that call. */
object Prefixes {
    /** [id] after [prefix], for example "simkl:" and 42 give "simkl:42". */
    fun withPrefix(id: Long, prefix: String): String = prefix + id
}
