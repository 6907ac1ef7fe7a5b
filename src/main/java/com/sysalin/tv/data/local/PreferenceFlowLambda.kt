/*
 * Turns each upstream value into a fresh inner flow and forwards all of it to the collector, with
 * the integer tag given at construction choosing the source. Tags 0 to 7, 10 and every tag outside
 * 0 to 10 read the value as a profile id, tag 8 reads it as a flag, and tag 9 reads it as a
 * nullable preview. Each branch casts the owner without checking, so the owner must be the type
 * that the tag expects.
 */
package com.sysalin.tv.data.local

import catalog.FlowArrayCombiner
import app.catalog.ItemRepository
import com.sysalin.tv.domain.model.MetaPreview
import app.data.TransformingFlow
import detail.StreamBadgeOnStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import app.sources.LibrarySource
import player.PlayerDecisionCombiner
import ui.poster.LibraryViewModel
import poster.PosterPreviewCombiner
import repository.observeWatched
import sync.CollectionsSyncSource
import sync.ProfileSyncSource
import sync.ProfileSyncTransform

/**
 * Shared switch-map body: [tag] selects which owner's flow is re-subscribed
 * whenever the upstream value (profile id, flag or preview) changes.
 */
class PreferenceFlowLambda(
    private val tag: Int,
    private val owner: Any,
) : suspend (FlowCollector<Any?>, Any?) -> Unit {

    /**
     * Suspends in emitAll until the chosen inner flow completes, and a failed cast of the owner or
     * the value throws before anything is emitted.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        when (tag) {
            0 -> {
                val store = owner as CollectionStore
                // The value must be a non-null Number, and toInt truncates, so 3.9 gives profile
                // 3.
                val profileId = (value as Number).toInt()
                // Tags 0 to 6 differ only in owner type, store name and the integer given to
                // TransformingFlow, and the name decides which of the profile's stores is opened.
                val data = store.dataStoreFactory.forProfile(profileId, "collections").data
                collector.emitAll(TransformingFlow(data, store, 4))
            }
            1 -> {
                val store = owner as BellebexSettingsStore
                val profileId = (value as Number).toInt()
                val data = store.dataStoreFactory.forProfile(profileId, "bellebex_settings").data
                collector.emitAll(TransformingFlow(data, store, 5))
            }
            2 -> {
                val store = owner as PrivaViaSettingsDataStore
                val profileId = (value as Number).toInt()
                val data = store.dataStoreFactory.forProfile(profileId, "privavia_settings").data
                collector.emitAll(TransformingFlow(data, store, 8))
            }
            3 -> {
                val store = owner as StreamBadgeSettingsDataStore
                val profileId = (value as Number).toInt()
                // onStart runs StreamBadgeOnStart with the store and profile id before the first
                // store value arrives, and the data is emitted raw, not wrapped in
                // TransformingFlow.
                val flow = store.dataStoreFactory.forProfile(profileId, "stream_badge_settings").data
                    .onStart(StreamBadgeOnStart(store, profileId, null, 2))
                collector.emitAll(flow)
            }
            4 -> {
                val store = owner as TmdbSettingsDataStore
                val profileId = (value as Number).toInt()
                val data = store.dataStoreFactory.forProfile(profileId, "tmdb_settings").data
                collector.emitAll(TransformingFlow(data, store, 12))
            }
            5 -> {
                val store = owner as TrailerSettingsDataStore
                val profileId = (value as Number).toInt()
                val data = store.dataStoreFactory.forProfile(profileId, "trailer_settings").data
                collector.emitAll(TransformingFlow(data, store, 13))
            }
            6 -> {
                val store = owner as TraktAuthDataStore
                val profileId = (value as Number).toInt()
                val data = store.dataStoreFactory.forProfile(profileId, "trakt_auth_store").data
                collector.emitAll(TransformingFlow(data, store, 14))
            }
            7 -> {
                val profileId = (value as Number).toInt()
                val store = owner as WatchedItemsPreferences
                val data = store.profileDataStore(profileId).data
                // flowOn comes after PreferencesMappedFlow, so both the store read and the mapping
                // run on Dispatchers.Default.
                val flow = PreferencesMappedFlow(data, store, 3).flowOn(Dispatchers.Default)
                collector.emitAll(flow)
            }
            8 -> {
                // When the flag is false, this emits one empty list and completes, so the library
                // flow is subscribed only while the flag is true.
                val flow = if (value as Boolean) {
                    (owner as LibrarySource).flow()
                } else {
                    flowOf(emptyList<Any?>())
                }
                collector.emitAll(flow)
            }
            9 -> {
                val viewModel = owner as LibraryViewModel
                val libraryRepository = viewModel.libraryRepository
                // apiType is compared ignoring case, so "TV" or "Anime" take the series branch,
                // and any other type takes the movie branch.
                val preview = value as MetaPreview?
                val flow: Flow<Any?> = if (preview == null) {
                    // When there is no preview, this emits one pair of false values and completes.
                    flowOf(false to false)
                } else if (!preview.apiType.equals("series", true)
                    && !preview.apiType.equals("tv", true)
                    && !preview.apiType.equals("anime", true)
                ) {
                    // Movies: library state combined with watched state
                    combine(
                        (libraryRepository as ItemRepository).observeInLibrary(preview.id, preview.apiType),
                        viewModel.watchProgressRepository.observeWatched(preview.id, preview.imdbId),
                        PlayerDecisionCombiner(),
                    )
                } else {
                    // Series: library state combined with the watch order preference
                    combine(
                        (libraryRepository as ItemRepository).observeInLibrary(preview.id, preview.apiType),
                        viewModel.watchOrderRepository.orderPreference,
                        PosterPreviewCombiner(preview, null),
                    )
                }
                collector.emitAll(flow)
            }
            10 -> {
                val source = owner as CollectionsSyncSource
                val profileId = (value as Number).toInt()
                // Opens one flow per store name for the same profile and tags each flow with its
                // name, keeping the order of storeNames.
                val flows = source.storeNames.map { name ->
                    val data = source.dataStoreFactory.forProfile(profileId, name).data
                    NamedStoreFlow(data, name, source, 1)
                }.toList().toTypedArray()
                collector.emitAll(FlowArrayCombiner(flows, 3))
            }
            else -> {
                // Every tag other than 0 to 10 reaches this branch, so an unknown tag is treated
                // as a ProfileSyncSource.
                val profileId = (value as Number).toInt()
                val source = owner as ProfileSyncSource
                // combine waits for each of the three flows to emit once, then transforms the
                // latest values, and profileId is captured in the transform.
                val flow = combine(
                    source.apiKeyStore.apiKeyFlow,
                    source.settingsStore.settingsFlow,
                    source.visibilityStore.visibilityFlow,
                    ProfileSyncTransform(profileId, null),
                )
                collector.emitAll(flow)
            }
        }
    }
}
