package tmdb

import kotlinx.coroutines.flow.StateFlow

/** A TMDB entity page's (company, network, collection) view model as the detail ScreenContentLambda kind 15 reads it. */
interface TmdbEntityViewModel {
    val title: String
    val gridColumns: StateFlow<Int>
    /** Loads the entity again (the error view's retry). */
    fun retry()
    /** A section of the entity picked (the grid's selection). */
    fun select(value: Any?)
    /** An item's state switched (the grid's toggle: the item and its new value). */
    fun toggle(item: Any?, value: Any?)
}

/** The entity page's load: [TmdbEntityLoaded] with its [entity] or [TmdbEntityError]. */
sealed class TmdbEntityUiState
data class TmdbEntityLoaded(val entity: Any?) : TmdbEntityUiState()
data class TmdbEntityError(val message: String?) : TmdbEntityUiState()
