package app.ui.settings

/** The step a network test is at, as NetworkTestContent shows it. */
enum class SyncState {
    TestingLatency,
    TestingDownload,
    Error,
}
