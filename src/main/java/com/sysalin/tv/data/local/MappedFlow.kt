package com.sysalin.tv.data.local

import androidx.datastore.preferences.core.Preferences
import com.sysalin.tv.domain.model.UserProfile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * [source] mapped by [kind] (app.ui.detail.ContentFlowLambda): 1, one profile's search history
 * store read as its queries ([owner] the SearchHistoryStore); 4, a profile's theme paired with the
 * profile's id ([owner] the UserProfile), so the pairs of all profiles combine into a map.
 */
class MappedFlow(
    private val source: Flow<*>,
    private val owner: Any?,
    private val kind: Int,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect { value ->
            collector.emit(
                when (kind) {
                    1 -> (owner as SearchHistoryStore).decode(value as Preferences)
                    else -> (owner as UserProfile).id to value
                },
            )
        }
    }
}
