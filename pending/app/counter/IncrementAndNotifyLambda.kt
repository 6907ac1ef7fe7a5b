package app.counter

import app.setup.DetailsUiState
import app.ui.account.Scope
import kotlin.jvm.internal.Ref

suspend fun Scope.IncrementAndNotifyLambda(
    version: Ref.IntRef,
    store: DetailsUiState,
    data: Any?,
    updateCache: Boolean,
) {
    // version holds the new counter value, so the caller and the cache entry share it.
    version.element = store.provider().counter.value.incrementAndGet()
    write(data)
    if (updateCache) {
        store.cache.update(
            FilterOption(
                data?.hashCode() ?: 0,
                version.element,
                data,
            ),
        )
    }
}
