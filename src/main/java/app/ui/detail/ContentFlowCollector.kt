/*
 * Maps each upstream value to a flow built from DetailViewModel's repositories and relays it into
 * collector with emitAll, which returns only when that flow completes. Cases 0 and 1 take an
 * addon-and-id or id-and-type Pair and observe the library item. Case 2 observes watch progress
 * for an id. The default case joins the active profile's watched-item preferences, watch progress
 * and part of uiState into one stream.
 */
package app.ui.detail

import repository.WatchProgressRepository as CatalogRowSync
import app.catalog.ItemRepository
import app.catalog.ItemTransformLambda
import app.data.TransformingFlow
import app.privavia.FlowMapper
import com.sysalin.tv.data.local.PreferencesMappedFlow
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.transformLatest

/** Switches the detail screen to a new source flow for each upstream value; [caseIndex] selects which one. */
internal class ContentFlowCollector(
    private val caseIndex: Int,
    private val viewModel: DetailViewModel,
) : suspend (FlowCollector<Any?>, Any?) -> Unit {
    /** As DistinctLatestCollector builds it, with a continuation that is always null. */
    constructor(caseIndex: Int, viewModel: DetailViewModel, continuation: Any?) : this(caseIndex, viewModel)

    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        when (caseIndex) {
            0 -> {
                val (addon, id) = value as Pair<String, String>
                collector.emitAll(
                    (viewModel.libraryRepository as ItemRepository)
                        .observeItem(addon, id)
                )
            }
            // transformLatest cancels the transform for the previous change when a new one
            // arrives. distinctUntilChanged drops repeats of an equal result.
            1 -> {
                val (itemId, itemType) = value as Pair<String, String>
                val repository = viewModel.libraryRepository as ItemRepository
                collector.emitAll(
                    repository.changes
                        .transformLatest(ItemTransformLambda(null, repository, itemId, itemType, 1))
                        .distinctUntilChanged()
                )
            }
            2 -> {
                val id = value as String
                // The match ignores case, so "Other" also picks the path that runs observeAll
                // through FlowMapper with viewModel and id.
                val flow: Flow<Any?> = if (viewModel.type.equals("other", ignoreCase = true)) {
                    val addonNameById = viewModel.watchProgressRepository as CatalogRowSync
                    FlowMapper(addonNameById.observeAll(), viewModel, id)
                } else {
                    val addonNameById = viewModel.watchProgressRepository as CatalogRowSync
                    addonNameById.observe(id)
                }
                collector.emitAll(flow)
            }
            else -> {
                val id = value as String
                val watchedPreferences = viewModel.watchedItemsPreferences
                // The profile id is read once, when this case starts, so a later profile switch
                // does not change the store used by this flow.
                val store = watchedPreferences.profiles.activeProfileId.value.let { profileId ->
                    watchedPreferences.profileDataStore(profileId)
                }
                // flowOn moves only the preferences reading to Dispatchers.Default. Everything
                // after it runs in the collector's context.
                val flow = TransformingFlow(
                    PreferencesMappedFlow((store as DataStore<Preferences>).data, watchedPreferences, 3)
                        .flowOn(Dispatchers.Default),
                    id,
                    16
                )
                // combine emits nothing until all three flows have emitted once. After that it
                // emits again whenever any one of them does, passing the latest three values to
                // BreadcrumbCallback20.
                collector.emitAll(
                    combine(
                        flow,
                        (viewModel.watchProgressRepository as CatalogRowSync).observe(id),
                        MappedFlow(viewModel.uiState, 0).distinctUntilChanged(),
                        BreadcrumbCallback20(viewModel, null)
                    )
                )
            }
        }
    }
}
