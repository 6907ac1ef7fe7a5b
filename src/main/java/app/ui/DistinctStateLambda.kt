package app.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow over [source] (home's installed addons and hidden progress, kinds 4 to 6; CombinedFlow and
 * data's TransformingFlow collect it): each value goes on to the collector unchanged, as no caller
 * shows a mapping for any kind.
 */
class DistinctStateLambda(
    private val source: Flow<Any?>,
    private val kind: Int,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect(collector)
    }
}
