package app.player

import android.net.Uri
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.okhttp.OkHttpDataSource

/**
 * The source a [PrefetchDataSourceFactory] creates: each open goes through a fresh [upstream]
 * source, to the address [addressProvider] gives for the asked URI when one is cached; where the
 * answer came from another address (a redirect), [resolver] keeps it and [onResolvedUri] hears it.
 * The read-ahead settings ([bufferSize], [timeoutMillis], [allowBackground],
 * [shouldAllowBackgroundPrefetch]) are kept as given: no file shows the read-ahead they shape.
 */
class AppLogger(
    val upstream: OkHttpDataSource.Factory,
    val bufferSize: Int,
    val timeoutMillis: Long,
    val allowBackground: Boolean,
    val shouldAllowBackgroundPrefetch: () -> Boolean,
    val onResolvedUri: (String) -> Unit,
    val resolver: (Any?) -> Any?,
    val addressProvider: (Any?) -> Any?,
) : FreshSourceDataSource() {
    override fun open(dataSpec: DataSpec): Long {
        val asked = dataSpec.uri.toString()
        val address = addressProvider(asked) as String?
        val length = openThrough(upstream, if (address != null) dataSpec.withUri(Uri.parse(address)) else dataSpec)
        val resolved = uri?.toString()
        if (address == null && resolved != null && resolved != asked) {
            resolver(Request2(asked, resolved))
            onResolvedUri(resolved)
        }
        return length
    }
}
