/*
 * Publishes home rows into the view model's backdrop state, building them on Dispatchers.Default.
 * When the backdrop is empty and enough rows have items, a row-limited build is published before
 * the full one. Each write is skipped when it equals the current value.
 */
package app.home

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun stateUpdateCoroutine(snapshot: HomeSnapshot, owner: HomeViewModel) {
    val state = owner.mutableBackdropState
    val currentBackdrop = state.value.state.items
    val isBackdropEmpty = currentBackdrop.isEmpty()

    var count = 0
    for (row in snapshot.rows) {
        // Counts only rows that have items; the double negation skips the empty ones.
        if (!(row.items.isEmpty() xor true)) continue
        if (++count < 0) throw ArithmeticException("Count overflow has happened.")
    }

    val limit = if ((snapshot.pending.isEmpty() xor true)) 2 else 3
    // With nothing pending and 5 filled rows, the limit is 3, so a 3-row build is shown first.
    if (isBackdropEmpty && count > limit) {
        val initialRowsValue = withContext(Dispatchers.Default) {
            owner.buildInitialRows(snapshot, limit)
        }

        if (state.value != initialRowsValue) {
            state.value = initialRowsValue
        }
    }

    val fullRowsValue = withContext(Dispatchers.Default) {
        owner.buildFullRows(snapshot)
    }

    if (state.value != fullRowsValue) {
        state.value = fullRowsValue
    }
}
