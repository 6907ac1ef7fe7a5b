package scrobble

/** Which scrobble a progress dispatch sends (player ProgressDispatchJob, PrivaViaScrobbleReceipt). */
enum class DispatchMode {
    PAUSE,
    STOP,
}
