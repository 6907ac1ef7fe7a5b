package app.ui.settings

/** The tabs of the supporters screen, in the order its UI state holds them. */
enum class SupportersTab {
    SUPPORTERS,
    SPONSORS,
    CONTRIBUTORS,
}
