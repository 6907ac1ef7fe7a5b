package app.ui.detail

/**
 * The tab shown in the detail page's "cast_or_more_like" row, chosen in its tab row (SectionTabRow,
 * PeopleTabItem); selectRowForKey picks a focus target by its ordinal (4 is the collection's).
 */
enum class CastMoreLikeTab {
    CAST,
    MORE_LIKE_THIS,
    TRAILERS,
    RATINGS,
    COLLECTION,
}
