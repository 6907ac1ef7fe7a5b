package tracking

/** The tracking services the settings connect to. */
enum class TrackingService {
    TRAKT,
    SIMKL,
    PRIVAVIA,
}
