package app.ui

import androidx.compose.runtime.Composer

/**
 * The cache entry row MultiActionLambda kind 0 restarts (composer last, as it calls it). It draws nothing: no
 * line reads the entry or words what the row shows; the callbacks are handed in only.
 */
@Suppress("UNUSED_PARAMETER")
fun CacheEntryContent(
    entry: CacheEntry,
    flag: Boolean,
    first: (Any?) -> Unit,
    second: (Any?) -> Unit,
    third: (Any?) -> Unit,
    fourth: (Any?) -> Unit,
    fifth: (Any?) -> Unit,
    sixth: (Any?) -> Unit,
    onAction: () -> Unit,
    onDone: () -> Unit,
    composer: Composer,
    changed: Int,
) {
}
