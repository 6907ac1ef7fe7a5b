package catalog

/** A paged list's next page: whether there is one, whether it loads, and the key and type it is asked for by (DebugLog). */
data class LoadMoreState(
    val hasMore: Boolean,
    val isLoading: Boolean,
    val requestKey: String,
    val requestType: String,
)
