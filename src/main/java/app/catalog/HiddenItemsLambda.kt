/*
 * Suspend function object that fetches one page of hidden "dropped" shows from the Trakt API,
 * passing in the current value of a shared integer counter.
 */
package app.catalog

class HiddenItemsLambda(
    private val repository: PlaybackRequest,
    private val counter: kotlin.jvm.internal.Ref.IntRef,
    private val page: Int,
) : suspend (String) -> Any? {
    /**
     * The counter is read when the call runs, not when the object is built.
     */
    override suspend fun invoke(value: String): Any? =
        repository.traktApi.getHiddenItems(
            value, "dropped", "show",
            counter.element, page,
        )
}
