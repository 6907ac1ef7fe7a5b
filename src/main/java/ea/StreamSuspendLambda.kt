package ea

import kotlinx.coroutines.CoroutineScope

/**
 * An R8 name of the project's own, in no file: androidx.lifecycle.r_2 kind 10 launches kind 7 with a
 * torrent's info hash and the player session to start a torrent stream. No line shows that work, so it does
 * none. No caller builds that kind yet.
 */
class StreamSuspendLambda(val kind: Int, val argument: Any?, val captured: Any?, val extra: Any?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    }
}
