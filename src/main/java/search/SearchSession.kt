package search

/** A running search (MultiStateSuspendLambda kind 12): whether it still takes a result for an id. */
fun interface SearchSession {
    fun accepts(id: String): Boolean
}
