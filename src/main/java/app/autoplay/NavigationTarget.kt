package app.autoplay

/**
 * Where a stream or source screen asks to go: Back leaves the stream selection (its view model's
 * navigate), Dismiss closes the source panel (ActionRunner's dispatch).
 */
enum class NavigationTarget {
    Back,
    Dismiss,
}
