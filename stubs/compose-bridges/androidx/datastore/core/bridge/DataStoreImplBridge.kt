// Hands on to datastore's private DataStoreImpl.coordinator (its InterProcessCoordinator) and to tryUpdate of its private
// DataStoreImpl.inMemoryCache, both read by reflection, for Kotlin callers.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
@file:JvmName("DataStoreImplBridge")

package androidx.datastore.core.bridge

import androidx.datastore.core.Data
import androidx.datastore.core.DataStoreImpl
import androidx.datastore.core.DataStoreInMemoryCache
import androidx.datastore.core.InterProcessCoordinator
import java.lang.reflect.InvocationTargetException

private val getCoordinatorMethod = DataStoreImpl::class.java.getDeclaredMethod("getCoordinator").apply { isAccessible = true }

private val inMemoryCacheField = DataStoreImpl::class.java.getDeclaredField("inMemoryCache").apply { isAccessible = true }

fun coordinator(store: DataStoreImpl<*>): InterProcessCoordinator = try {
    getCoordinatorMethod.invoke(store) as InterProcessCoordinator
} catch (e: InvocationTargetException) {
    throw e.cause ?: e
}

@Suppress("UNCHECKED_CAST")
fun <T> tryUpdateInMemoryCache(store: DataStoreImpl<T>, newData: Data<T>) {
    (inMemoryCacheField.get(store) as DataStoreInMemoryCache<T>).tryUpdate(newData)
}
