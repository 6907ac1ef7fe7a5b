package playback

import okhttp3.OkHttpClient
import okhttp3.Request

/** The reads MultiStateSuspendLambda kind 13 fingerprints a stream with, over [OkHttpClient] with the stream's headers. */
object StreamHashing {
    private const val CHUNK = 65536

    /** The stream's length from a HEAD request's Content-Length; null when the server gives none. */
    @JvmStatic
    fun fetchContentLength(url: String, headers: Map<String, String>, client: OkHttpClient): Long? {
        val request = Request.Builder().url(url).head().apply { headers.forEach { (k, v) -> header(k, v) } }.build()
        client.newCall(request).execute().use { response ->
            return response.header("Content-Length")?.toLongOrNull()
        }
    }

    /** The sum of the 64 KiB at [offset], read as little-endian 64-bit words. */
    @JvmStatic
    fun hashChunk(url: String, headers: Map<String, String>, offset: Long, client: OkHttpClient): Long {
        val request = Request.Builder().url(url).apply { headers.forEach { (k, v) -> header(k, v) } }
            .header("Range", "bytes=$offset-${offset + CHUNK - 1}").build()
        val bytes = client.newCall(request).execute().use { response ->
            val source = response.body!!.source()
            source.request(CHUNK.toLong())
            source.buffer.readByteArray(minOf(source.buffer.size, CHUNK.toLong()))
        }
        var sum = 0L
        for (i in 0 until bytes.size / 8) {
            var word = 0L
            for (b in 7 downTo 0) word = (word shl 8) or (bytes[i * 8 + b].toLong() and 0xff)
            sum += word
        }
        return sum
    }
}
