// Hands on to datastore's private DataStoreImpl.coordinator (its InterProcessCoordinator), to tryUpdate of its private
// DataStoreImpl.inMemoryCache and to its private suspend readDataOrHandleCorruption, all reached by reflection, for Kotlin
// callers.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
@file:JvmName("DataStoreImplBridge")

package androidx.datastore.core.bridge

import androidx.datastore.core.Data
import androidx.datastore.core.DataStoreImpl
import androidx.datastore.core.DataStoreInMemoryCache
import androidx.datastore.core.InterProcessCoordinator
import java.lang.reflect.InvocationTargetException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

private val getCoordinatorMethod = DataStoreImpl::class.java.getDeclaredMethod("getCoordinator").apply { isAccessible = true }

private val readDataOrHandleCorruptionMethod = DataStoreImpl::class.java
    .getDeclaredMethod("readDataOrHandleCorruption", Boolean::class.javaPrimitiveType, Continuation::class.java)
    .apply { isAccessible = true }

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

/** The store's data read from its file (the corruption handler run on a failed read). */
@Suppress("UNCHECKED_CAST")
suspend fun <T> readDataOrHandleCorruption(store: DataStoreImpl<T>, hasWriteFileLock: Boolean): Data<T> =
    suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
        try {
            readDataOrHandleCorruptionMethod.invoke(store, hasWriteFileLock, continuation)
        } catch (e: InvocationTargetException) {
            throw e.cause ?: e
        }
    } as Data<T>
