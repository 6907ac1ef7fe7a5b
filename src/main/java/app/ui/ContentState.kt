package app.ui

/**
 * Where collections are imported from. Callers read only the ordinal: 0 shows a multi-line text
 * input, 1 the file description and picker, 2 a single-line input with confirm (SearchScreenContent).
 * The entry names are descriptive; no caller names them.
 */
enum class ContentState {
    PASTE,
    FILE,
    URL,
}
