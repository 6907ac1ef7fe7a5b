// Stand-in for androidx.media3.common.ByteBufferDataReader, which the project's data sources
// implement and test for; no media3 release in reach (1.8.0 in the build, 1.9.0, 1.10.0) has it.
// Written from its one caller, app.player.LoggingDataSource: a reader that can say whether it
// reads into a ByteBuffer and then does so. No library class implements it here, so callers that
// test an upstream source for it take their ordinary byte-array path.
package androidx.media3.common

import java.nio.ByteBuffer

interface ByteBufferDataReader {
    fun supportsByteBufferRead(): Boolean

    fun read(buffer: ByteBuffer, length: Int): Int
}
