package app.library.ui

/** A label shown as one ellipsized line (ContentLambda2's labelEntryText reads [text]). */
class LabelEntry(val text: String)
