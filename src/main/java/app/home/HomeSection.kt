package app.home

/**
 * A home section (app.ui.detail.MultiLambda kind 5), written from its reads: its key (the one the saved pages
 * are stored under) and its items' holder, whose items are pages of the section.
 */
data class HomeSection(val key: String, val items: Items) {
    data class Items(val items: List<SectionItem>)
}
