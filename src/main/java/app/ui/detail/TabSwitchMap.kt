package app.ui.detail

/**
 * Switch labels of the focused section for the related-content tab choice in [ActionCallback]:
 * more like this 1, collection 2, cast 3, company/network 4; hero and episodes read 0.
 */
object TabSwitchMap {
    @JvmField
    val switchMap: IntArray = IntArray(RowType2.entries.size).also {
        it[RowType2.MORE_LIKE_THIS.ordinal] = 1
        it[RowType2.COLLECTION.ordinal] = 2
        it[RowType2.CAST.ordinal] = 3
        it[RowType2.COMPANY_OR_NETWORK.ordinal] = 4
    }
}
