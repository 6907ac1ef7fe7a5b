/*
 * Callable that forwards since and limit, plus its fixed userId, to store.deltaSource.pullDelta.
 */
package app.sync

class PullDeltaLambda(
    private val store: ContentProgress,
    private val userId: Int
) : suspend (Long, Int) -> Any? {
    override suspend fun invoke(since: Long, limit: Int): Any? {
        return store.deltaSource.pullDelta(userId, since, limit)
    }
}
