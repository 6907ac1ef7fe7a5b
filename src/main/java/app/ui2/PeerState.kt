package app.ui2

/** Where one source of a load stands: still answering, or failed. */
enum class PeerState {
    LOADING,
    ERROR,
}
