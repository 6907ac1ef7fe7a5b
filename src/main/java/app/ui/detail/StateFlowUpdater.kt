/*
 * Writes one trailer, cast, backdrop, spoiler or library setting of DetailViewModel, chosen by
 * kind. execute applies the enabled value, while invoke works as a collector that sets the library
 * mark from each emitted value.
 */
package app.ui.detail

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.update

class StateFlowUpdater(
    val kind: Int,
    var enabled: Boolean,
    val owner: DetailViewModel,
) : suspend (Any?) -> Unit {
    /** The form DistinctLatestCollector collects into: kind 2 takes the title's saved library item, kind 3 its library flag. */
    constructor(kind: Int, owner: DetailViewModel, continuation: Continuation<*>?) : this(kind, false, owner)

    /** The title's library mark follows the value collected (a saved item or none, or the flag). */
    override suspend fun invoke(value: Any?) {
        // Kind 2 counts any non-null item as in the library; every other kind must emit a Boolean
        // or the cast fails.
        val inLibrary = if (kind == 2) value != null else value as Boolean
        owner.uiState.update { it.copy(isInLibrary = inLibrary) }
    }

    fun execute() {
        when (kind) {
            // Each uiState branch hands back the same state when the field already matches, so no
            // copy is made.
            0 -> owner.uiState.update { state ->
            if (state.trailerSoundEnabled != enabled) {
                state.copy(trailerSoundEnabled = enabled)
            } else {
                state
            }
            }
            // Kind 1 sets a plain property on the owner rather than uiState.
            1 -> owner.isTrailerAutoplayEnabled = enabled
            2 -> owner.uiState.update { state ->
            if (state.showTrailer != enabled) {
                state.copy(showTrailer = enabled)
            } else {
                state
            }
            }
            3 -> owner.uiState.update { state ->
            if (state.showCast != enabled) {
                state.copy(showCast = enabled)
            } else {
                state
            }
            }
            4 -> owner.uiState.update { state ->
            if (state.blurBackdrop != enabled) {
                state.copy(blurBackdrop = enabled)
            } else {
                state
            }
            }
            else -> owner.uiState.update { state ->
            if (state.hideSpoilers != enabled) {
                // Kind 5 and any larger kind fall through to hideSpoilers.
                state.copy(hideSpoilers = enabled)
            } else {
                state
            }
            }
        }
    }
}
