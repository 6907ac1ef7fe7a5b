/*
 * Bundles a Media3 Allocation with a ByteBuffer so both travel as one value.
 */
package app.player

import androidx.media3.exoplayer.upstream.Allocation
import java.nio.ByteBuffer

internal class AllocationBuffer(val allocation: Allocation, val byteBuffer: ByteBuffer)
