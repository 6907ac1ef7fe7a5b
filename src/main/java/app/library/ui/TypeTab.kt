package app.library.ui

/** A type tab of the library screen: [key] is the item type it shows ("all" for every type), [label] its name. */
data class TypeTab(
    val key: String,
    val label: String,
) {
    companion object {
        /** Every type; the screen gives it its localized label. */
        val ALL = TypeTab("all", "")
    }
}
