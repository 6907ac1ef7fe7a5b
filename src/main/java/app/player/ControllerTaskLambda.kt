package app.player

import kotlinx.coroutines.CoroutineScope

/**
 * Worked out from its one caller (StateActionCallback kind 5, which relaunches [controller]'s watch
 * job with kind 1 after resetting the post-play trailer state). What the watch job watches is shown
 * by no file, so it is written in its plainest form: it ends at once.
 */
class ControllerTaskLambda(
    private val controller: PlayerController,
    private val argument: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    }
}
