package app.ui.settings

/**
 * Sub-pages of the layout settings; FocusedScreenEffect numbers them 0 to 6 in this order.
 */
enum class SettingsPage {
    HOME_LAYOUT,
    HOME_CONTENT,
    DETAIL_PAGE,
    STREAMS,
    CONTINUE_WATCHING,
    FOCUSED_POSTER,
    POSTER_CARD_STYLE,
}
