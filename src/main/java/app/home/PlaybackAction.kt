package app.home

/** What a continue-watching diagnostic record found the card to do. */
enum class PlaybackAction {
    OPEN_PLAYBACK,
    CONSISTENT_NEXT_UP,
    NEWER_PLAYBACK_REWATCH,
}
