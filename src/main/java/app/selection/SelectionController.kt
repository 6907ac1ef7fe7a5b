package app.selection

/** What TaskLambda kind 11 resets before it hands a confirmed [SelectionEntry] on; it holds nothing yet. */
class SelectionController {
    fun reset() = Unit
}
