package app.home

import app.profile.RecommendationSettings
import b2.a0_2
import g1.k1_2
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

/**
 * Holds two unrelated behaviours chosen by caseIndex. Case 0 returns a focus requester and case 1
 * saves recommendation settings. The generic fields mean different things in each case.
 */
internal class SectionSelectorFunction private constructor(
    private val caseIndex: Int,
    private val firstState: k1_2<*>,
    private val firstValue: Any?,
    private val secondValue: Any?,
    private val secondState: k1_2<*>,
    private val enabled: Boolean,
    private val thirdValue: Any?,
    private val fourthValue: Any?,
) : Function0<Any> {

    /**
     * Case 0 field order: first=terminalGroupedId, second=horizontalRowId,
     * first/second/third/fourth values=continueWatching/upcoming/recommendation/itemRegistry.
     */
    constructor(
        terminalGroupedId: k1_2<String?>,
        continueWatchingId: a0_2,
        upcomingId: a0_2,
        horizontalRowId: k1_2<String?>,
        isRecommendationCatalogsEnabled: Boolean,
        recommendationSectionId: a0_2,
        itemRegistry: Map<String, a0_2>,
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
     * Case 1 field order: states=movie/tv genres, values=onSave, initialSettings, rating,
     * minRating.
     */
    constructor(
        isRecommendationCatalogsEnabled: Boolean,
        onSave: Function1<RecommendationSettings, Unit>,
        initialSettings: RecommendationSettings,
        selectedMovieGenres: k1_2<Set<String>>,
        selectedTvGenres: k1_2<Set<String>>,
        selectedRating: k1_2<String>,
        selectedMinRating: k1_2<Number>,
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
                    "continue_watching" -> firstValue as a0_2
                    "upcoming_section" -> secondValue as a0_2
                    else -> null
                }
                val itemKey = secondState.value as String?
                val itemRequester = if (itemKey != null) (fourthValue as Map<String, a0_2>)[itemKey] else null
                // The recommendations requester is used only when catalogs are enabled and no item
                // key is set. An item key missing from the registry therefore falls through to
                // a0_2.b.
                val recommendationRequester = if (!enabled || itemKey != null) null else thirdValue as a0_2
                return sectionRequester ?: itemRequester ?: recommendationRequester ?: a0_2.b
            }

            else -> {
                val onSave = firstValue as Function1<RecommendationSettings, Unit>
                val initialSettings = secondValue as RecommendationSettings
                val selectedRating = thirdValue as k1_2<*>
                val selectedMinRating = fourthValue as k1_2<*>
                // onSave runs only when enabled is false. Otherwise the call returns Unit and
                // saves nothing.
                if (!enabled) {
                    val movieGenres = firstState.value as Set<String>
                    val tvGenres = secondState.value as Set<String>
                    val rating = selectedRating.value as String
                    // The minimum rating is truncated, so 6.7 is saved as 6.
                    val minRating = (selectedMinRating.value as Number).toInt()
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
