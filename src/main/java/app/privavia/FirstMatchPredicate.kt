package app.privavia

import kotlin.coroutines.Continuation

/**
 * A response validator of the backend client (its arity, kind and completion as the merged suspend lambda takes
 * them); no line shows a check, so it accepts every response.
 */
class FirstMatchPredicate(
    private val arity: Int,
    private val kind: Int,
    private val completion: Continuation<*>?,
) : suspend (io.ktor.client.statement.HttpResponse) -> Unit {
    override suspend fun invoke(response: io.ktor.client.statement.HttpResponse) = Unit
}
