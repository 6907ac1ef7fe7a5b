package app.counter

import androidx.datastore.core.Data
import androidx.datastore.core.DataStoreImpl
import androidx.datastore.core.WriteScope
import kotlin.jvm.internal.Ref

suspend fun WriteScope<Any?>.IncrementAndNotifyLambda(
    version: Ref.IntRef,
    store: DataStoreImpl<Any?>,
    data: Any?,
    updateCache: Boolean,
) {
    // version holds the new counter value, so the caller and the cache entry share it.
    version.element = store.provider().counter.value.incrementAndGet()
    write(data)
    if (updateCache) {
        store.cache.update(
            Data(
                data?.hashCode() ?: 0,
                version.element,
                data,
            ),
        )
    }
}
