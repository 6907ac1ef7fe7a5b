package actions

/** Whether a tracking service (Simkl, Trakt) is connected for the profile. */
enum class ConnectionStatus {
    CONNECTED,
    DISCONNECTED,
}
