package app.sources

import kotlinx.coroutines.flow.Flow

/** A source of library items, as data's TransformingFlow (kind 17) takes it; data/SortComparator kind 5 orders sources by their [kind]; data/local PreferenceFlowLambda kind 8 reads its [flow]. */
interface LibrarySource {
    fun kind(): Enum<*>
    fun flow(): Flow<List<Any?>>
}
