package app.ui.settings

/** How a settings section opens; an inline one opens in place (DeferredAction kind 3). */
enum class DisplayMode {
    Inline,
}
