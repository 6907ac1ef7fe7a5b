package app.ui

/** The server a collections editor's sources are for (SourceDialogContent); only production is named in the code. */
enum class Environment {
    PRODUCTION,
}
