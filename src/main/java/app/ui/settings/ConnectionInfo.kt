package app.ui.settings

/** The Trakt connection's settings as the tracking page reads them: where "More like this" suggestions come from, and (CatalogCallbacks mode 2) its sign-in [state] and whether it [isLoading]. */
data class ConnectionInfo(
    val moreLikeThisSource: MoreLikeThisSource,
    val state: actions.ConnectionStatus = actions.ConnectionStatus.DISCONNECTED,
    val isLoading: Boolean = false,
)
