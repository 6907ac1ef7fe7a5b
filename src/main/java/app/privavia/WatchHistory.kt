package app.privavia

/** The watched records known for the account. */
class WatchHistory(val records: List<PrivaViaWatchedRecord>)
