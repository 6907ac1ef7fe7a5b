package lists

/** A list entry; app.config.DispatchingLambda kind 4 picks the selected entry by [key]. */
data class ListItem(val key: String)
