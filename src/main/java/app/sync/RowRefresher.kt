package app.sync

import kotlinx.coroutines.sync.Mutex

/**
 * Refreshes one row by its index, under [mutex] (app.home.refreshRow takes it so that refreshes run
 * one at a time). Worked out from its caller: no file says how a row is refreshed, so it is an
 * interface with the one method called.
 */
interface RowRefresher {
    val mutex: Mutex

    suspend fun refresh(rowIndex: Int)
}
