package app.ui.settings

/** The Trakt connection's settings as the tracking page reads them: where "More like this" suggestions come from. */
data class ConnectionInfo(val moreLikeThisSource: MoreLikeThisSource)
