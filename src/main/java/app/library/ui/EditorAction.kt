package app.library.ui

/** Whether the list editor creates a new list or edits an existing one. */
enum class EditorAction {
    CREATE,
    EDIT,
}
