package probe

import app.player.HttpDataSources
import okhttp3.Headers.Companion.toHeaders
import okhttp3.Request
import java.io.IOException

/** The size in bytes [url] answers a HEAD request with (sent with [headers]); -1 when it gives none or fails. */
fun fetchContentLength(url: String, headers: Map<String, String>): Long = try {
    val request = Request.Builder().url(url).headers(headers.toHeaders()).head().build()
    HttpDataSources.getSharedClient().newCall(request).execute().use { it.header("Content-Length")?.toLongOrNull() ?: -1L }
} catch (e: IOException) {
    -1L
}
