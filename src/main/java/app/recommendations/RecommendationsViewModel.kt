package app.recommendations

import kotlinx.coroutines.flow.MutableStateFlow

/** A title's recommendations (IndexedLambda kind 7 fills them from a catalog event). In no file: written with the members called. */
class RecommendationsViewModel {
    val stateFlow = MutableStateFlow(RecommendationsState(emptyList()))
}
