/*
 * Packs two unrelated zero-argument callbacks into one Function0, chosen by a private caseIndex
 * that each public constructor sets. Both constructors map their named arguments onto the same
 * eight untyped slots, and invoke casts those slots back. The slot order in each constructor must
 * therefore match the casts in its branch. Case 0 works out which FocusRequester should get focus
 * from the section and item ids currently selected. Case 1 passes the recommendation selections to
 * onSave and returns Unit. Both branches read MutableState values when invoked, so every call sees
 * the latest state.
 */
package app.home

import app.profile.RecommendationSettings
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.runtime.MutableState
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

/**
 * Both constructors put a MutableState in firstState and secondState, and enabled is the only
 * Boolean slot. invoke reads the four Any? slots according to caseIndex.
 */
internal class SectionSelectorFunction private constructor(
    private val caseIndex: Int,
    private val firstState: MutableState<*>,
    private val firstValue: Any?,
    private val secondValue: Any?,
    private val secondState: MutableState<*>,
    private val enabled: Boolean,
    private val thirdValue: Any?,
    private val fourthValue: Any?,
) : Function0<Any> {

    /**
     * Case 0 slots: terminalGroupedId goes to firstState, continueWatchingId to firstValue,
     * upcomingId to secondValue, horizontalRowId to secondState, recommendationSectionId to
     * thirdValue and itemRegistry to fourthValue.
     */
    constructor(
        terminalGroupedId: MutableState<String?>,
        continueWatchingId: FocusRequester,
        upcomingId: FocusRequester,
        horizontalRowId: MutableState<String?>,
        isRecommendationCatalogsEnabled: Boolean,
        recommendationSectionId: FocusRequester,
        itemRegistry: Map<String, FocusRequester>,
    ) : this(
        0,
        terminalGroupedId,
        continueWatchingId,
        upcomingId,
        horizontalRowId,
        isRecommendationCatalogsEnabled,
        recommendationSectionId,
        itemRegistry,
    )

    /**
     * Case 1 slots: movie genres go to firstState, onSave to firstValue, initialSettings to
     * secondValue, TV genres to secondState, rating to thirdValue and minimum rating to
     * fourthValue. The enabled slot holds the recommendation flag.
     */
    constructor(
        isRecommendationCatalogsEnabled: Boolean,
        onSave: Function1<RecommendationSettings, Unit>,
        initialSettings: RecommendationSettings,
        selectedMovieGenres: MutableState<Set<String>>,
        selectedTvGenres: MutableState<Set<String>>,
        selectedRating: MutableState<String>,
        selectedMinRating: MutableState<Number>,
    ) : this(
        1,
        selectedMovieGenres,
        onSave,
        initialSettings,
        selectedTvGenres,
        isRecommendationCatalogsEnabled,
        selectedRating,
        selectedMinRating,
    )

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any {
        when (caseIndex) {
            0 -> {
                // Pick the focus requester to restore: section first, then item, then recommendations
                val sectionKey = firstState.value as String?
                val sectionRequester = when (sectionKey) {
                    "continue_watching" -> firstValue as FocusRequester
                    "upcoming_section" -> secondValue as FocusRequester
                    else -> null
                }
                // An itemKey of null skips the registry lookup entirely. In that case, with
                // catalogs enabled, the recommendations requester is returned.
                val itemKey = secondState.value as String?
                val itemRequester = if (itemKey != null) (fourthValue as Map<String, FocusRequester>)[itemKey] else null
                // The recommendations requester is used only when catalogs are enabled and no item
                // key is set. An item key missing from the registry therefore falls through to
                // androidx.compose.ui.focus.FocusRequester.Default.
                val recommendationRequester = if (!enabled || itemKey != null) null else thirdValue as FocusRequester
                return sectionRequester ?: itemRequester ?: recommendationRequester ?: androidx.compose.ui.focus.FocusRequester.Default
            }

            else -> {
                val onSave = firstValue as Function1<RecommendationSettings, Unit>
                val initialSettings = secondValue as RecommendationSettings
                val selectedRating = thirdValue as MutableState<*>
                val selectedMinRating = fourthValue as MutableState<*>
                // The save runs only while isRecommendationCatalogsEnabled is false. When the flag
                // is true, the call changes nothing and still returns Unit.
                if (!enabled) {
                    val movieGenres = firstState.value as Set<String>
                    val tvGenres = secondState.value as Set<String>
                    val rating = selectedRating.value as String
                    // The minimum rating state may hold any Number and is truncated to Int here,
                    // so 7.9 is saved as 7.
                    val minRating = (selectedMinRating.value as Number).toInt()
                    // The available genre lists come unchanged from initialSettings, so only the
                    // four selection fields reflect the current state.
                    onSave.invoke(
                        RecommendationSettings(
                            movieGenres,
                            tvGenres,
                            rating,
                            minRating,
                            initialSettings.availableMovieGenres,
                            initialSettings.availableTvGenres,
                        )
                    )
                }
                return Unit
            }
        }
    }
}
