package app.ui

/** The options an option row lists, in order (ComposeLambda kind 0); no caller names an entry. */
enum class OptionKind
