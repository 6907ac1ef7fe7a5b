/*
 * Holds one display diagnostic snapshot and renders it as a single key=value line. The line covers
 * whether remote progress loaded, how many entries are visible, the record count and how many
 * records are concerning.
 */
package app.home

internal data class SimklCwDisplayDiagnosticReport(
    val hasLoadedRemoteProgress: Boolean,
    val displayedCount: Int,
    val records: List<P2pContent>,
) {
    fun buildDisplaySummary(): String {
        // A record counts as concerning when kind() is anything other than the three listed
        // actions. For example, five records of which two have listed kinds give concerning=3.
        val concerning = records.count { record ->
            record.kind() !in setOf(
                PlaybackAction.OPEN_PLAYBACK,
                PlaybackAction.CONSISTENT_NEXT_UP,
                PlaybackAction.NEWER_PLAYBACK_REWATCH,
            )
        }
        return buildString {
            append("display-summary remoteLoaded=")
            append(hasLoadedRemoteProgress)
            append(" visible=")
            append(displayedCount)
            append(" simkl=")
            append(records.size)
            append(" concerning=")
            append(concerning)
        }
    }
}
