package app.layout

/** An item at a [position] in a list (ProgressMatchPredicate reads its offset from an expected position). */
class IndexedItem(val position: Int)
