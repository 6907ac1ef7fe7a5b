package common

/** Pairs the latest values of two combined flows (the library's StateCollectorLambda kind 7). */
class PairingCombiner(private val arity: Int, private val kind: Int, private val continuation: Any?) : suspend (Any?, Any?) -> Pair<Any?, Any?> {
    override suspend fun invoke(first: Any?, second: Any?): Pair<Any?, Any?> = first to second
}
