/*
 * Records player startup stages on a PlayerViewModel: each recordStage call times the stage
 * against the monotonic clock, drops an exact repeat of the previous call and appends a log line
 * and a stage entry to two bounded queues on the view model. setPhaseFlag and resetPhase call
 * recordStage first and then update the UI state flow, the first with the loading message, the
 * second by cancelling phaseJob and clearing the phase timer. All timing state lives on the view
 * model, so calls for one vm share it; a startRealtime of zero means no stage has been recorded
 * yet.
 */
package app.player

import android.net.Uri
import android.os.SystemClock
import kotlinx.coroutines.flow.update

object StartupTracker {
    @JvmField
    var baseTime: Long = 0

    @JvmField
    var seq: Long = -1L

    @JvmStatic
    fun setPhaseFlag(
        vm: PlayerViewModel,
        phase: String,
        message: String?,
        showLoadingStatus: Boolean? = null
    ) {
        recordStage(vm, phase, message, progress = null, detail = null)

        // A null showLoadingStatus keeps the current flag; the detail text is cleared on every
        // call.
        vm.uiStateFlow.update { state ->
            state.copy(
                showLoadingStatus = showLoadingStatus ?: state.showLoadingStatus,
                loadingStatusMessage = message,
                loadingStatusDetail = null
            )
        }
    }

    @JvmStatic
    fun resetPhase(vm: PlayerViewModel, phase: String) {
        // Progress 1f marks the phase as finished and changes the signature, so it is logged even
        // if the phase repeats.
        recordStage(vm, phase, message = null, progress = 1f)
        vm.phaseJob?.cancel()
        vm.phaseJob = null
        vm.uiStateFlow.update { state ->
            state.copy(
                phaseTimerActive = false,
                phaseTimerStartedAtMs = 0L
            )
        }
    }

    @JvmStatic
    fun recordStage(
        vm: PlayerViewModel,
        phase: String,
        message: String?,
        progress: Float? = null,
        detail: String? = null
    ) {
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val nowMs = System.currentTimeMillis()

        // Initialize start times if needed
        if (vm.startRealtime == 0L) {
            vm.startRealtime = elapsedRealtime
            vm.phaseStartRealtime = elapsedRealtime
        }

        // Reset phase timer on phase change
        if (phase != vm.currentPhase) {
            vm.currentPhase = phase
            vm.phaseStartRealtime = elapsedRealtime
        }

        // Remember the latest message and progress
        vm.lastMessage = message
        vm.lastProgress = progress

        // Deduplicate based on signature
        val progressStr = progress?.coerceIn(0f, 1f)?.let { "%.3f".format(it) }
        val detailStr = detail ?: ""
        val sig = "$phase|${message ?: ""}|${progressStr ?: ""}|$detailStr"
        // Only the previous signature is compared, so stages A, B, A log three entries; the phase
        // timer and last message are updated even for a dropped call.
        if (sig == vm.lastSignature) return
        vm.lastSignature = sig
        vm.stageSeq++

        val elapsedMs = (elapsedRealtime - vm.startRealtime).coerceAtLeast(0L)
        val phaseElapsedMs = (elapsedRealtime - vm.phaseStartRealtime).coerceAtLeast(0L)
        // launchStartedAtMs is subtracted from elapsedRealtime, so it must come from that clock;
        // it is logged as -1 when absent.
        val clickElapsedMs = vm.launchStartedAtMs?.let { (elapsedRealtime - it).coerceAtLeast(0L) }

        // Build event log line
        val eventStr = buildString {
            append("STARTUP_STAGE: seq=${vm.stageSeq} phase=$phase elapsedMs=$elapsedMs phaseElapsedMs=$phaseElapsedMs clickElapsedMs=${clickElapsedMs ?: -1}")
            append(" engine=${vm.playerEngine}")
            append(" host=${vm.resolvedStreamUrl.extractHost()}")
            append(" message=${message?.replace("\n", " ")?.replace("\r", " ")?.take(160) ?: "n/a"}")
            append(" progress=${progress ?: -1f}")
            append(" detail=${detail?.replace("\n", " ")?.replace("\r", " ")?.take(160) ?: "n/a"}")
        }
        // Each line is capped at 2000 characters, and only the newest 120 lines are kept.
        vm.pendingEventQueue.addLast(eventStr.replace("\n", " ").replace("\r", " ").take(2000))
        while (vm.pendingEventQueue.size > 120) {
            vm.pendingEventQueue.removeFirst()
        }

        // Keep a bounded history of stage entries
        vm.pendingSeekQueue.addLast(
            StartupStageEntry(
                timestampMs = nowMs,
                elapsedMs = elapsedMs,
                phase = phase,
                message = message,
                progress = progress,
                detail = detail
            )
        )
        // Only the newest 80 stage entries are kept.
        while (vm.pendingSeekQueue.size > 80) {
            vm.pendingSeekQueue.removeFirst()
        }
    }

    @JvmStatic
    fun String?.extractHost(): String {
        return runCatching {
            // Without a parsable host the string after "://" is used, or the whole string if it
            // has no scheme; a parsing failure gives "unknown".
            Uri.parse(this).host ?: this?.substringAfter("://")?.takeIf { it.isNotBlank() } ?: "unknown"
        }.getOrDefault("unknown")
    }
}
