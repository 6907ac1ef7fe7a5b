package app.home

/**
 * A combine transform; [kind] picks it. Kind 3 (HomeFlowCollector: the watch progress with the installed addons):
 * the plainest pick from the function type (a guess, no caller reads the parts apart), the two values as a [Pair].
 * [index] is kept as the caller gives it (kind 5: the client plugin's coordinator, app.catalog.MultiLambda kind 25, as
 * its response hook, whose work no line shows).
 */
class StateCombineLambda(
    private val kind: Int,
    private val index: Any?,
) : suspend (Any?, Any?) -> Any? {
    override suspend fun invoke(first: Any?, second: Any?): Any? = Pair(first, second)
}
