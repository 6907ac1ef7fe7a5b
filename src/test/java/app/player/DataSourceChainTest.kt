/*
 * Tests the player's data source wrappers against a fake upstream that records every DataSpec it
 * is opened with. The first test stacks UpstreamDataSourceFactory over WrappingDataSourceFactory
 * and reads LoggingDataSource's shared recentOpens log. The second uses RoutedDataSourceFactory
 * with one listed URL and the stream's headers. In both tests the media factory gives each new
 * Recording the same opened list, so the assertions see every open the chain passed down.
 */
package app.player

import android.net.Uri
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.TransferListener
import java.io.IOException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The player's data source chain: logged opens, failures passed on, and routed URLs with the stream's headers. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DataSourceChainTest {

    /** Records every spec it is opened with; opening a URL ending in "bad" throws. */
    private class Recording(val opened: MutableList<DataSpec>) : DataSource {
        /**
         * No-op: the tests read no transfer events.
         */
        override fun addTransferListener(transferListener: TransferListener) {}
        override fun open(dataSpec: DataSpec): Long {
            opened += dataSpec
            if (dataSpec.uri.toString().endsWith("bad")) throw IOException("refused")
            // A fixed length, so the chain can be checked to return the upstream's value
            // unchanged.
            return 3
        }
        /**
         * Nothing is read; only open is under test.
         */
        override fun read(buffer: ByteArray, offset: Int, length: Int) = -1
        override fun getUri(): Uri? = null
        override fun close() {}
    }

    /**
     * JUnit builds a new test instance for each test, so each test starts with an empty list.
     */
    private val opened = mutableListOf<DataSpec>()
    private val media = DataSource.Factory { Recording(opened) }

    @Test
    fun opensAreLoggedFiftyAtMostAndAFailurePassesThrough() {
        // recentOpens is reached through the class rather than an instance, so it is cleared first
        // to keep opens from earlier tests out of the count.
        LoggingDataSource.recentOpens.clear()
        val source = UpstreamDataSourceFactory(WrappingDataSourceFactory(media)).createDataSource()
        assertTrue(source is LoggingDataSource)
        // 55 opens, f0 to f54, each returning the fake's length.
        repeat(55) { assertEquals(3L, source.open(DataSpec(Uri.parse("http://127.0.0.1/v/f$it.mkv")))) }
        assertEquals(50, LoggingDataSource.recentOpens.size)
        // Only the newest 50 are kept: f0 to f4 drop out, so the oldest entry left names f5.
        assertTrue(LoggingDataSource.recentOpens.first.contains("file=f5.mkv"))

        // runCatching catches the exception so that both its message and the log entry can be
        // checked.
        val refused = runCatching { source.open(DataSpec(Uri.parse("http://127.0.0.1/v/bad"))) }.exceptionOrNull()
        assertEquals("refused", (refused as IOException).message)
        // The failed open is still logged as the newest entry, and the log stays at 50 because
        // another old entry drops out.
        assertTrue(LoggingDataSource.recentOpens.last.contains("FAILED IOException: refused"))
        assertEquals(50, LoggingDataSource.recentOpens.size)
    }

    @Test
    fun aListedUrlIsFetchedFromItsTargetWithHeadersOnlyOnTheStreamUrl() {
        val stream = "http://127.0.0.1/s/master.m3u8"
        // The map sends the stream URL to a mirror; Referer is the stream's header.
        val factory = RoutedDataSourceFactory(
            media, stream, mapOf("Referer" to "r"), mapOf(stream to "http://127.0.0.1/mirror/master.m3u8"),
        )
        // The request has its own Range header, which must survive next to the added Referer.
        val asked = DataSpec.Builder().setUri(stream).setHttpRequestHeaders(mapOf("Range" to "bytes=0-")).build()
        factory.createDataSource().open(asked)
        factory.createDataSource().open(DataSpec(Uri.parse("http://127.0.0.1/s/seg1.ts")))

        assertEquals("http://127.0.0.1/mirror/master.m3u8", opened[0].uri.toString())
        // The stream URL is opened at the mirror, with its own and the stream's headers merged.
        assertEquals(mapOf("Range" to "bytes=0-", "Referer" to "r"), opened[0].httpRequestHeaders)
        assertEquals("http://127.0.0.1/s/seg1.ts", opened[1].uri.toString())
        // A segment URL not in the map is opened as asked, with no stream headers.
        assertEquals(emptyMap<String, String>(), opened[1].httpRequestHeaders)
    }
}
