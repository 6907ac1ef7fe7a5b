package app.ui.detail

/** Sections of the detail page that focus can be in; the related-content tab follows the last one. */
enum class RowType2 {
    HERO,
    EPISODE,
    CAST,
    MORE_LIKE_THIS,
    COLLECTION,
    COMPANY_OR_NETWORK,
}
