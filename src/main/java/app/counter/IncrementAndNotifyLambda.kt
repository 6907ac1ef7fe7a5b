/*
 * Writes a value inside a DataStore write scope, first taking a new version from the store's
 * coordinator, and can then put the same value and version into the in-memory cache.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.counter

import androidx.datastore.core.Data
import androidx.datastore.core.DataStoreImpl
import androidx.datastore.core.WriteScope
import androidx.datastore.core.bridge.coordinator
import androidx.datastore.core.bridge.tryUpdateInMemoryCache
import kotlin.jvm.internal.Ref

suspend fun WriteScope<Any?>.IncrementAndNotifyLambda(
    version: Ref.IntRef,
    store: DataStoreImpl<Any?>,
    data: Any?,
    updateCache: Boolean,
) {
    // The version is written to the caller's Ref so the caller can read it after this returns.
    version.element = coordinator(store).incrementAndGetVersion()
    writeData(data)
    if (updateCache) {
        tryUpdateInMemoryCache(
            store,
            Data(
                data,
                data?.hashCode() ?: 0,
                version.element,
            ),
        )
    }
}
