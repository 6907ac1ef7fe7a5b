/*
 * Builds one of two Coil image caches on demand, as a no-argument function whose result is typed
 * Any?. The type chosen at construction decides the cache: either a memory cache sized from the
 * device's memory, or a disk cache of fixed size inside the app's cache directory. Each invoke
 * call builds a new cache instance.
 */
package app.ui.screens

import android.content.Context
import coil3.disk.DiskCache
import coil3.memory.MemoryCache
import com.sysalin.tv.SysalinApplication
import okio.FileSystem
import okio.Path
import okio.Path.Companion.toOkioPath
import kotlin.coroutines.EmptyCoroutineContext

class CacheFactory(
    val context: SysalinApplication,
    val type: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        val context: Context = this.context
        when (type) {
            // Type 0 builds the memory cache; every other type builds the disk cache.
            0 -> {
                // Only the context is passed here, so the builder's default percentage applies.
                return MemoryCache.Builder().maxSizePercent(context).build()
            }
            else -> {
                // 200 MiB disk cache stored under cacheDir/image_cache
                val fileSystem = FileSystem.SYSTEM
                val coroutineContext = EmptyCoroutineContext
                val cacheDir = context.cacheDir
                val directory: Path? = cacheDir.resolve("image_cache").toOkioPath()
                if (directory == null) {
                    throw IllegalStateException("directory == null")
                }
                return DiskCache.Builder().maxSizeBytes(209715200L).directory(directory).fileSystem(fileSystem)
                    .cleanupCoroutineContext(coroutineContext).build()
            }
        }
    }
}
