/*
 * Draws one ChoiceItem chip per option, and kind picks the option list: 0 walks ratingLabels
 * against a single selected rating, 1 walks the available movie genres and any other value walks
 * the available TV genres, both against a set of selected genres. Each chip's click runs a
 * ToggleSelectionAction given the same kind, so the renderer and the action must agree on what
 * selectionState holds.
 */
package app.profile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource

/** Renders [ChoiceItem] chips. [kind] selects the data source bound to the chips:
 *  content ratings, available movie genres, or available TV genres. */
internal class GenreChipsRenderer(
    private val settings: RecommendationSettings,
    private val selectionState: MutableState<Any>,
    private val kind: Int,
) {
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> {
                ratingLabels.forEach { (ratingKey, labelResId) ->
                    val label = stringResource(labelResId)
                    // For ratings, selectionState holds one key compared by equality, while the
                    // recommended mark follows settings.rating, so one chip can be selected and a
                    // different one recommended.
                    val isSelected = selectionState.value == ratingKey
                    val isRecommended = ratingKey == settings.rating
                    // Keying on the state and the option keeps one click lambda per chip across
                    // recompositions.
                    val onClick = remember<() -> Unit>(selectionState, ratingKey) {
                        { ToggleSelectionAction(ratingKey, selectionState, 0).invoke() }
                    }
                    ChoiceItem(label, isSelected, isRecommended, onClick)
                }
            }
            1 -> {
                settings.availableMovieGenres.forEach { genre ->
                    val displayName = genreDisplayName(genre)
                    @Suppress("UNCHECKED_CAST")
                    val isSelected = genre in (selectionState.value as Set<String>)
                    val onClick = remember<() -> Unit>(selectionState, genre) {
                        { ToggleSelectionAction(genre, selectionState, 1).invoke() }
                    }
                    ChoiceItem(displayName, isSelected, onClick = onClick)
                }
            }
            else -> {
                settings.availableTvGenres.forEach { genre ->
                    val displayName = genreDisplayName(genre)
                    @Suppress("UNCHECKED_CAST")
                    val isSelected = genre in (selectionState.value as Set<String>)
                    val onClick = remember<() -> Unit>(selectionState, genre) {
                        { ToggleSelectionAction(genre, selectionState, 2).invoke() }
                    }
                    ChoiceItem(displayName, isSelected, onClick = onClick)
                }
            }
        }
    }
}
