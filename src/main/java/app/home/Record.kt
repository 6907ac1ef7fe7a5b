package app.home

/**
 * Worked out from its caller (app.ui.detail.CollectionViewModel kind 3, which counts two records equal
 * when these members match, the items by their number only). No file builds one or names the members'
 * types, so they are the plainest that the comparison takes.
 */
interface Record {
    val id: Any?
    val title: Any?
    val subtitle: Any?
    val kind: Any?
    val position: Any?
    val count: Any?
    val selected: Any?
    val description: Any?
    val items: Collection<*>
}
