/*
 * Sends one progress update through the session's scrobble coordinator, using PAUSE mode when kind
 * is 0 and STOP mode otherwise, with the given action and progress. It logs before and after the
 * call, and the second log lists the outcome code of each returned event.
 */
package app.player

import scrobble.DispatchMode
import scrobble.DispatchRequest
import progress.ProgressAction

/** Dispatches a pause or stop progress update and logs the failures it reports. */
internal class ProgressDispatchJob(
    private val kind: Int,
    private val session: PlayerViewModel,
    private val progress: Float,
    private val action: ProgressAction,
) {
    /**
     * Any nonzero kind, not only 1, takes the stop branch.
     */
    suspend fun execute() { if (kind == 0) {
        DebugLog.logEvent(session, "pause_dispatching", "progress=$progress")
        val dispatchEvents = session.trackingScrobbleCoordinator.dispatch(
            DispatchMode.PAUSE,
            DispatchRequest(
                action,
                progress,
            ),
        )
        // One code per returned event, in the coordinator's order; an empty result logs an empty
        // list.
        val failureCodes = dispatchEvents.map { it.outcome().code }
        DebugLog.logEvent(session, "pause_dispatched", "progress=$progress failures=$failureCodes")
    } else {
        DebugLog.logEvent(session, "stop_dispatching", "progress=$progress")
        val dispatchEvents = session.trackingScrobbleCoordinator.dispatch(
            DispatchMode.STOP,
            DispatchRequest(
                action,
                progress,
            ),
        )
        val failureCodes = dispatchEvents.map { it.outcome().code }
        DebugLog.logEvent(session, "stop_dispatched", "progress=$progress failures=$failureCodes")
    } }
}
