package app.player

import android.util.Log
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import io.ktor.utils.io.ByteReadChannelOperations_jvmKt
import java.nio.ByteBuffer
import java.nio.channels.WritableByteChannel
import java.util.concurrent.CompletableFuture
import java.util.concurrent.ExecutorService
import kotlin.jvm.internal.Ref

/**
 * One class serves several call sites; variant picks the branch, and first and second are cast to
 * that branch's types.
 */
class RenderLambda(
    private val offset: Long,
    private val first: Any,
    private val second: Any,
    private val variant: Int
) : Function1<Any?, Any?> {
    /**
     * Same fields, with the first two arguments given in swapped order.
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
                future
            }
            1 -> {
                val remaining = first as Ref.LongRef
                val channel = second as WritableByteChannel
                val buffer = p1 as ByteBuffer
                ByteReadChannelOperations_jvmKt.a(offset, remaining, channel, buffer)
            }
            2 -> {
                val scaleState = first as State<Float>
                val alphaState = second as State<Float>
                val scope = p1 as f2.d_2
                val halfMin = c2.e_2.c(scope.d()) / 2.0F
                val radius = scaleState.value * halfMin
                // Alpha peaks at 0.4, for example 0.2 when alphaState is 0.5.
                val alpha = alphaState.value * 0.4F
                f2.d_2.o0(scope, androidx.compose.ui.graphics.bridge.copy(offset, alpha), radius, 0L, null, 124)
                Unit
            }
            else -> {
                val border = first as y.h2_2
                val activeState = second as MutableState<Boolean>
                val contentScope = p1 as w2.l0_2
                contentScope.a()
                val canvasScope = contentScope.c
                val maxValue = border.e.h()
                // With no range to scroll, no thumb is drawn and the divisions below never see
                // zero.
                if (maxValue > 0.0F) {
                    // The size is packed as two floats in one Long: width in the high bits, height in the low bits.
                    val ratio = Float.fromBits((canvasScope.d() and 0xffffffffL).toInt()) /
                        (Float.fromBits((canvasScope.d() and 0xffffffffL).toInt()) + maxValue)
                    // The thumb is at least contentScope.g0(32) long. For example, height 600 and
                    // maxValue 600 give a ratio of 0.5 and a thumb of 300.
                    val thumbLength = (Float.fromBits((canvasScope.d() and 0xffffffffL).toInt()) * ratio)
                        .coerceAtLeast(contentScope.g0(32))
                    val progress = border.a.h() / maxValue
                    // The free track is 300, so progress 0.5 puts the thumb at 150.
                    val thumbOffset = (Float.fromBits((canvasScope.d() and 0xffffffffL).toInt()) - thumbLength) * progress
                    val alpha = if (activeState.value) 0.85F else 0.35F
                    val color = androidx.compose.ui.graphics.bridge.copy(offset, alpha)
                    // The thumb's x position is contentScope.g0(6) in from the right edge.
                    val xBits = (Float.fromBits((canvasScope.d() shr 32).toInt()) - contentScope.g0(6)).toRawBits().toLong()
                    val topLeft = (thumbOffset.toRawBits().toLong() and 0xffffffffL) or (xBits shl 32)
                    // The thumb is contentScope.g0(3) wide and thumbLength tall.
                    val size = (contentScope.g0(3).toRawBits().toLong() shl 32) or
                        (thumbLength.toRawBits().toLong() and 0xffffffffL)
                    val corner = contentScope.g0(2)
                    // Both corner radii take the same value.
                    val packed = (corner.toRawBits().toLong() shl 32) or (0xffffffffL and corner.toRawBits().toLong())
                    f2.d_2.c0(contentScope, color, topLeft, size, packed, null, 240)
                }
                Unit
            }
        }
    }
}
