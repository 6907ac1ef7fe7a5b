package display.refresh

/**
 * The frame callback handed to withFrameNanos when a caller only waits for the next frame; [id] tells
 * the waits apart and does not change what the callback does (nothing).
 */
class DelayTask(@Suppress("UNUSED_PARAMETER") id: Int) : (Long) -> Unit {
    override fun invoke(frameTimeNanos: Long) = Unit
}
