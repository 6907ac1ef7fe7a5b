package selection

/** Where a committed selection goes (SelectionController.source). */
fun interface SelectionSource {
    fun commit(item: Any?)
}
