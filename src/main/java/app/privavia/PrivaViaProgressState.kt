/*
 * Holds an optional auth scope and watch-history projection, empty by default.
 */
package app.privavia

internal data class PrivaViaProgressState(
    val scope: PrivaViaAuthScope? = null,
    val projection: WatchHistoryState = WatchHistoryState.EMPTY,
)
