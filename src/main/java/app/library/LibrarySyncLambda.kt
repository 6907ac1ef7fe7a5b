package app.library

/** The library screen's request to sync one library entry: [id] is the entry's id. */
data class LibrarySyncLambda(val id: String)
