package app.ui.detail

/**
 * Tabs of the detail page's cast / more-like-this tab row (SectionTabRow, PeopleTabItem), in the
 * order the lazy content lists the related rows: cast, more like this, trailers, ratings,
 * collection.
 */
enum class PeopleTab {
    CAST,
    MORE_LIKE_THIS,
    TRAILERS,
    RATINGS,
    COLLECTION,
}
