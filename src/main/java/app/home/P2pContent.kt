package app.home

/** One record of a continue-watching display diagnostic report. */
interface P2pContent {
    fun kind(): PlaybackAction

    /** The record as one log line. */
    fun toLogLine(): String
}
