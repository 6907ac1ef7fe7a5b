package app.ui.screens

import android.content.Context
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
            // Type 0 returns h6.v_2.a(context); every other type builds the disk cache.
            0 -> {
                return h6.v_2.a(context)
            }
            else -> {
                // 200 MiB disk cache stored under cacheDir/image_cache
                val fileSystem = FileSystem.SYSTEM
                val coroutineContext = EmptyCoroutineContext
                val cacheDir = context.cacheDir
                val directory: Path? = cacheDir.resolve("image_cache").toOkioPath()
                // A null path throws IllegalStateException rather than building the cache.
                if (directory == null) {
                    throw IllegalStateException("directory == null")
                }
                // 209715200 bytes is 200 × 1024 × 1024, the 200 MiB limit.
                return l6.h_2(209715200L, directory, fileSystem, coroutineContext)
            }
        }
    }
}
