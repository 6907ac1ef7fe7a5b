package network

import okio.BufferedSource
import java.io.Closeable

/**
 * A readable body that must be closed after use, as ComposeUtils.readAllBytes reads it whole and
 * closes it: [source] is read to the end, then the source is closed.
 */
interface NetworkSource : Closeable {
    val source: BufferedSource
}
