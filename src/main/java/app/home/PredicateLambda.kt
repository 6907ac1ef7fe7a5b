/*
 * Evaluates one check on an input, picked by kind, and returns the Boolean; kind 7 instead stores
 * the input as the current ActiveSession and returns Unit.
 */
package app.home

import actions.ActiveHolder
import actions.ActiveSession
import app.catalog.CatalogEvent
import app.catalog.CatalogIdle
import library.CollectionMetadata
import com.sysalin.tv.domain.model.LibraryEntry
import androidx.compose.runtime.Recomposer

class PredicateLambda(
    private val kind: Int = 0
) {
    /**
     * Inputs are cast unchecked, so a wrong type throws ClassCastException; any kind outside 0 to
     * 7 falls through to the LibraryEntry check.
     */
    suspend operator fun invoke(input: Any?): Any? = when (kind) {
        0 -> (input as HomeUiState).isLoading
        1 -> (input as CatalogEvent<*>) !is CatalogIdle
        2 -> (input as CatalogEvent<*>) !is CatalogIdle
        3 -> (input as Recomposer.State) == Recomposer.State.ShutDown
        4 -> (input as CatalogEvent<*>) !is CatalogIdle
        5 -> (input as CatalogEvent<*>) !is CatalogIdle
        6 -> (input as CatalogEvent<*>) !is CatalogIdle
        7 -> {
            ActiveHolder.current = input as ActiveSession
            Unit
        }
        else -> (input as LibraryEntry) !is CollectionMetadata
    }
}
