package app.privavia

/** The parts of the PrivaVia library a sync step changes (watched history, playback progress). */
enum class SyncKeys {
    WATCHED,
    PLAYBACK,
}
