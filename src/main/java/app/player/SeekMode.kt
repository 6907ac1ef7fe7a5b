package app.player

/** How the player seeks; StateUpdater kind 2 sets SLIDER. */
enum class SeekMode {
    SLIDER,
}
