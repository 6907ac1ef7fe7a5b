/*
 * Handles one key press by appending its separator character to the last typed part. If a marker
 * was pending on that part, it is cleared and suggestions are refreshed. Unless some completion
 * starts with the lowercased marker, the marker is then extended with a letter derived from the
 * key. updateQuery runs last with the updated parts and marks.
 */
package app.search

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

class SearchTextAction(
    val separatorChar: Char,
    val parts: SnapshotStateList<String>,
    val marks: SnapshotStateList<String?>,
    val words: List<TitleSearchKey>,
    val queryState: MutableState<List<RankedEntry>>,
    val suggestionState: MutableState<List<RankedEntry>>,
    val onCommit: (String) -> Unit,
    val resultState: MutableState<String>
) : () -> Unit {

    override fun invoke() {
        // parts and marks stay index-aligned. Seeding both with one entry gives lastIndex a valid
        // slot on an empty start.
        if (parts.isEmpty()) {
            parts.add("")
            marks.add(null)
        }
        val idx = parts.lastIndex
        val markerChar = marks[idx]
        val currentPart = parts[idx]
        parts[idx] = currentPart + separatorChar
        marks[idx] = null

        if (markerChar != null) {
            refreshSuggestions(
                parts, words, marks, queryState, suggestionState
            )
            val suggestions = completionsForTyped(
                parts, suggestionState, idx
            )
            // One match is enough to keep the marker cleared.
            val matchesExisting = suggestions.any { word ->
                word.startsWith(markerChar.lowercase())
            }
            if (!matchesExisting) {
                // No completion matches: extend the pending marker with the key's first letter
                val newMarker = digitToLetters[separatorChar]?.first() ?: separatorChar
                // Traced: marker "a" with separator '#' and no mapping for '#' becomes "a#".
                marks[idx] = markerChar + newMarker
            }
        }
        updateQuery(
            parts, onCommit, words, marks, queryState, suggestionState, resultState
        )
    }
}
