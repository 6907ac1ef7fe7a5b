package app.privavia

/** The user's PrivaVia [lists] as last known; a list update (UpdateListPrivacyLambda) returns a changed copy. */
data class ListState(
    val lists: List<PrivaViaLibraryList> = emptyList(),
)
