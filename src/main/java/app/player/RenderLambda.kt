/*
 * Runs as a one-argument function object that picks one of four behaviours by variant. It casts
 * first, second and the argument to the types that branch expects, and uses offset as a chunk
 * number, a byte cap or packed color bits. Variant 0 reserves a chunk on a RangeSource, queues a
 * ChunkTask on the shared executor and returns that task's future. Variant 1 copies a ByteBuffer
 * into a channel under a total byte cap. Variant 2 draws a faded circle. Any other variant draws
 * the content with a vertical scrollbar thumb on top.
 */
package app.player

import android.util.Log
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.dp
import java.nio.ByteBuffer
import java.nio.channels.WritableByteChannel
import java.util.concurrent.CompletableFuture
import java.util.concurrent.ExecutorService
import kotlin.jvm.internal.Ref

class RenderLambda(
    private val offset: Long,
    private val first: Any,
    private val second: Any,
    private val variant: Int
) : Function1<Any?, Any?> {
    /**
     * This takes first and offset in the other order and builds the same object.
     */
    constructor(first: Any, offset: Long, second: Any, variant: Int) : this(offset, first, second, variant)

    override fun invoke(p1: Any?): Any? {
        return when (variant) {
            0 -> {
                val source = first as RangeSource
                val owner = second as FlagConstants
                val future = CompletableFuture<Any?>()
                val chunk = offset
                source.reserve(chunk)
                Log.d("ParallelRangeDS", "Scheduling chunk $chunk")
                (FlagConstants.executor.value as ExecutorService).execute(ChunkTask(future, source, owner, chunk))
                // The future goes back to the caller before the task runs, and ChunkTask holds the
                // same instance.
                future
            }
            1 -> {
                val remaining = first as Ref.LongRef
                val channel = second as WritableByteChannel
                val buffer = p1 as ByteBuffer
                // ktor's private copyTo lambda (ByteReadChannelOperations.jvm), written out: at most offset
                // bytes in all reach the channel; remaining counts those already written.
                val left = offset - remaining.element
                // Example: offset 100, 90 already written, and a buffer holding 30 bytes give left
                // 10. The limit moves to position+10, those 10 bytes are written, and 20 stay
                // unread.
                if (left < buffer.remaining()) {
                    val limit = buffer.limit()
                    buffer.limit(buffer.position() + left.toInt())
                    // One channel write may take fewer bytes than remain, so the loop repeats
                    // until the shortened window is empty.
                    while (buffer.hasRemaining()) channel.write(buffer)
                    // Restoring the limit leaves the unwritten bytes readable from the new
                    // position.
                    buffer.limit(limit)
                    // The total now equals offset, so later calls get left 0 and write nothing.
                    remaining.element += left
                } else {
                    var written = 0L
                    while (buffer.hasRemaining()) written += channel.write(buffer)
                    remaining.element += written
                }
                Unit
            }
            2 -> {
                val scaleState = first as State<Float>
                val alphaState = second as State<Float>
                val scope = p1 as androidx.compose.ui.graphics.drawscope.DrawScope
                // The radius is scale times half the shorter side. For a 200 by 100 area and scale
                // 0.5, halfMin is 50 and the radius is 25. The circle uses offset as the color
                // bits, at most 0.4 alpha, and the default center.
                val halfMin = scope.size.minDimension / 2.0F
                val radius = scaleState.value * halfMin
                val alpha = alphaState.value * 0.4F
                scope.drawCircle(androidx.compose.ui.graphics.Color(offset.toULong()).copy(alpha = alpha), radius)
                Unit
            }
            else -> {
                val border = first as androidx.compose.foundation.ScrollState
                val activeState = second as MutableState<Boolean>
                val contentScope = p1 as androidx.compose.ui.graphics.drawscope.ContentDrawScope
                // The content is drawn first, so the thumb is painted over it.
                contentScope.drawContent()
                val canvasScope: androidx.compose.ui.graphics.drawscope.DrawScope = contentScope
                val maxValue = border.maxValue.toFloat()
                // A maxValue of 0 means nothing to scroll, so no thumb is drawn.
                if (maxValue > 0.0F) {
                    // The size is packed as two floats in one Long: width in the high bits, height in the low bits.
                    val ratio = Float.fromBits((canvasScope.size.packedValue and 0xffffffffL).toInt()) /
                        (Float.fromBits((canvasScope.size.packedValue and 0xffffffffL).toInt()) + maxValue)
                    // The thumb is at least 32.dp long. For example, height 600 and
                    // maxValue 600 give a ratio of 0.5 and a thumb of 300.
                    val thumbLength = (Float.fromBits((canvasScope.size.packedValue and 0xffffffffL).toInt()) * ratio)
                        .coerceAtLeast(with(contentScope) { 32.dp.toPx() })
                    // Progress goes from 0 at the top to 1 at the end. With height 600, a 300
                    // thumb and value 300 of 600, the offset is 150.
                    val progress = border.value / maxValue
                    val thumbOffset = (Float.fromBits((canvasScope.size.packedValue and 0xffffffffL).toInt()) - thumbLength) * progress
                    // The thumb is drawn brighter while activeState is true.
                    val alpha = if (activeState.value) 0.85F else 0.35F
                    val color = androidx.compose.ui.graphics.bridge.copy(offset, alpha)
                    // The thumb's x position is 6.dp in from the right edge.
                    val xBits = (Float.fromBits((canvasScope.size.packedValue shr 32).toInt()) - with(contentScope) { 6.dp.toPx() }).toRawBits().toLong()
                    // The y offset goes in the low 32 bits and x in the high bits, matching the
                    // layout Offset unpacks.
                    val topLeft = (thumbOffset.toRawBits().toLong() and 0xffffffffL) or (xBits shl 32)
                    // The thumb is 3.dp wide and thumbLength tall.
                    val size = (with(contentScope) { 3.dp.toPx() }.toRawBits().toLong() shl 32) or
                        (thumbLength.toRawBits().toLong() and 0xffffffffL)
                    val corner = with(contentScope) { 2.dp.toPx() }
                    // The same radius is packed into both halves, so the corners are circular,
                    // 2.dp on each axis.
                    val packed = (corner.toRawBits().toLong() shl 32) or (0xffffffffL and corner.toRawBits().toLong())
                    contentScope.drawRoundRect(androidx.compose.ui.graphics.Color(color.toULong()), androidx.compose.ui.geometry.Offset(topLeft), androidx.compose.ui.geometry.Size(size), androidx.compose.ui.geometry.CornerRadius(packed))
                }
                Unit
            }
        }
    }
}
