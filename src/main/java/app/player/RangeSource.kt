package app.player

import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DataSpec
import java.io.ByteArrayOutputStream
import java.util.concurrent.ConcurrentHashMap

/**
 * One stream read in chunks of [chunkSize] bytes from [dataSpec]'s position, each through a fresh
 * [upstream] source: RenderLambda kind 0 [reserve]s a chunk's offset before its [ChunkTask] reads
 * it; the offset is released once read.
 */
class RangeSource(
    private val upstream: DataSource.Factory,
    private val dataSpec: DataSpec,
    private val chunkSize: Int,
) {
    private val reserved = ConcurrentHashMap.newKeySet<Long>()

    fun reserve(offset: Long) {
        reserved.add(offset)
    }

    /** The chunk at [offset] (shorter at the stream's end). */
    fun read(offset: Long): ByteArray {
        val source = upstream.createDataSource()
        try {
            source.open(dataSpec.subrange(offset, chunkSize.toLong()))
            val bytes = ByteArrayOutputStream(chunkSize)
            val buffer = ByteArray(16 * 1024)
            while (true) {
                val count = source.read(buffer, 0, buffer.size)
                if (count < 0) break
                bytes.write(buffer, 0, count)
            }
            return bytes.toByteArray()
        } finally {
            source.close()
            reserved.remove(offset)
        }
    }
}
