package app.ui.detail

/** Tabs of the detail page's related-content row. */
enum class RowType {
    CAST,
    MORE_LIKE_THIS,
    COLLECTION,
}
