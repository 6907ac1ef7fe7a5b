/*
 * Builds, per call, one flow chosen by caseId from the captured object and the incoming value, and
 * forwards it to the collector. Cases 0 through 4 each cast both values to fixed types, build a
 * stream and pass on every element of it with emitAll. Any other caseId instead computes the
 * ordered catalog list for the catalog settings screen and emits it once as a pair. Nothing is
 * kept between calls beyond the constructor values, so each invocation starts from scratch, and a
 * caseId that does not match the captured or input types fails at its first cast.
 */
package app.ui.detail

import app.addons.ui.CatalogEntry
import app.addons.ui.CatalogItem
import app.catalog.AddonRepository
import app.library.ui.CombinedFlow
import app.library.ui.LibraryViewModel
import app.network.LibrarySourceMapper
import app.profile.ProfileViewModel
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import com.sysalin.tv.data.local.IndexedFlow
import com.sysalin.tv.data.local.MappedFlow
import com.sysalin.tv.data.local.SearchHistoryStore
import com.sysalin.tv.domain.model.Addon
import com.sysalin.tv.domain.model.LibrarySourceMode
import com.sysalin.tv.domain.model.UserProfile
import com.sysalin.tv.domain.model.enabledAddons
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.transformLatest
import kotlin.coroutines.Continuation
import ui.common.CatalogKeys

/**
 * captured is cast differently in each case, so the caseId chosen at construction decides which
 * object it must be.
 */
class ContentFlowLambda(
    val caseId: Int,
    val captured: Any?,
    val continuation: Continuation<*>? = null,
) : suspend (FlowCollector<Any?>, Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(collector: FlowCollector<Any?>, input: Any?) {
        // Each branch owns its own casts; adding a case means keeping the caseId, the captured
        // type and the input type in step.
        when (caseId) {
            0 -> {
                val viewModel = captured as DetailViewModel
                val key = input as String
                // distinctUntilChanged drops repeated consecutive values, and transformLatest
                // cancels the QueryTransform still running for the previous value as soon as a new
                // distinct one arrives.
                val flow =
                    KeyedFlow(viewModel.uiState, key, 0).distinctUntilChanged().transformLatest(
                        QueryTransform(null, viewModel, key, 0),
                    )
                collector.emitAll(flow)
            }

            1 -> {
                val store = captured as SearchHistoryStore
                val profileId = input as Int
                // Each profile id opens its own "search_history" store from the factory; the cast
                // assumes the factory hands back a Preferences DataStore.
                val data = (store.dataStoreFactory.forProfile(profileId, "search_history") as DataStore<Preferences>).data
                val flow = MappedFlow(data, store, 1)
                collector.emitAll(flow)
            }

            2 -> {
                val viewModel = captured as LibraryViewModel
                // Without a matching library source there is nothing to wait for.
                val flow =
                    LibrarySourceMapper.toLibrarySource(input as LibrarySourceMode)
                        ?.let { viewModel.providerRegistry.find(it)?.availability() }
                        ?: flowOf(true)
                // If the mode maps to no source, or the registry has no provider for it, a single
                // true is emitted; otherwise the provider's availability stream is forwarded as it
                // is.
                collector.emitAll(flow)
            }

            3 -> {
                val viewModel = captured as ProfileViewModel
                val profiles = input as List<UserProfile>
                // An empty profile list emits one empty map straight away instead of building a
                // combined flow over zero streams.
                val flow: Flow<Any?> = if (profiles.isEmpty()) {
                    flowOf(emptyMap<Any?, Any?>())
                } else {
                    val streams: List<Flow<Any?>> = profiles.map { profile ->
                        val store = viewModel.themeSettingsStore
                        val data = (store.dataStoreFactory.forProfile(profile.id, "theme_settings") as DataStore<Preferences>).data
                        // One stream per profile, in list order, each reading that profile's own
                        // "theme_settings" store.
                        MappedFlow(IndexedFlow(data, store, 0), profile, 4)
                    }
                    CombinedFlow(streams.toList().toTypedArray(), 1)
                }
                collector.emitAll(flow)
            }

            4 -> {
                val repository = captured as AddonRepository
                // The triple is read as addons, catalogOrder, disabledCatalogKeys, while
                // CatalogRowsBlock takes them as addons, disabledCatalogKeys, catalogOrder.
                val (addons, catalogOrder, disabledCatalogKeys) = input as Triple<List<*>, Map<*, *>, Map<*, *>>
                // flowOn runs the block's work on repository.dispatcher; the emitAll below still
                // collects on the caller's context.
                val flow =
                    flow<Any?>(
                        CatalogRowsBlock(addons, disabledCatalogKeys, catalogOrder, null, repository),
                    ).flowOn(repository.dispatcher)
                collector.emitAll(flow)
            }

            else -> {
                // The array is read by position: addons, collections, saved order, featured keys,
                // title overrides, disable-mode flag.
                val values = input as Array<*>
                val addons = values[0] as List<Addon>
                val collections = values[1] as List<com.sysalin.tv.domain.model.Collection>
                val catalogOrder = values[2] as List<String>
                // Made a set because it is only used for membership checks when setting
                // showAsFeatured.
                val disableModeFeatured = (values[3] as List<String>).toSet()
                val catalogNameOverrides = values[4] as Map<String, String>
                val disableModeEnabled = values[5] as Boolean

                val directEntries = ArrayList<CatalogEntry>()
                val seen = mutableSetOf<String>()
                addons.enabledAddons().forEach { addon ->
                    val directCatalogs = addon.catalogs.filter { catalog ->
                        if (catalog.extra.any { it.name.equals("search", ignoreCase = true) && it.isRequired }) {
                            // Only a required "search" extra, matched ignoring case, hides a
                            // catalog; an optional one keeps it.
                            return@filter false
                        }

                        true
                    }
                    directCatalogs.forEach catalogLoop@{ catalog ->
                        val catalogKey =
                            CatalogKeys.catalogKey(addon.id, catalog.apiType, catalog.id)
                        // A repeated addon/type/catalog key keeps the first catalog seen and skips
                        // the rest.
                        if (!seen.add(catalogKey)) return@catalogLoop
                        directEntries.add(
                            CatalogEntry(
                                key = catalogKey,
                                catalogKey = CatalogKeys.catalogKey(addon.id, catalog.apiType, catalog.id),
                                baseCatalogKey = CatalogKeys.baseUrlCatalogKey(addon.baseUrl, catalog.apiType, catalog.id, catalog.name),
                                title = catalog.name,
                                addonName = addon.displayName,
                                apiType = catalog.apiType,
                            ),
                        )
                    }
                }
                val collectionEntries = collections.map { collection ->
                    val key = "collection_${collection.id}"
                    val folderCount = collection.folders.size
                    // The folder count goes in the addonName slot: 1 gives "1 folder", 0 gives "0
                    // folders", 3 gives "3 folders".
                    CatalogEntry(
                        key = key,
                        catalogKey = key,
                        baseCatalogKey = null,
                        title = collection.title,
                        addonName = "$folderCount folder${if (folderCount != 1) "s" else ""}",
                        apiType = "collection",
                    )
                }
                val mergedCatalogs = directEntries + collectionEntries
                // associateBy keeps the last entry when two share a key.
                val mergedByKey = mergedCatalogs.associateBy { it.key }
                val mergedIds = mergedCatalogs.map { it.key }

                val orderedKeys =
                    if (disableModeEnabled) {
                        val directCatalogIds = directEntries.map { it.key }
                        val collectionIds = collectionEntries.map { it.key }.toSet()
                        // The saved order is cut down to keys that still exist, keeping each one's
                        // first position.
                        val validOrder = catalogOrder.filter { mergedByKey.containsKey(it) }.distinct()
                        if (validOrder.isNotEmpty()) {
                            // Direct catalogs keep their own order; the saved order only places collections among them.
                            val ordered = ArrayList<String>()
                            var nextDirect = 0
                            // A direct key flushes every direct catalog up to its own index. With
                            // directs [A,B,C], collection X and order [B,X], B adds A and B, X
                            // follows, then C is appended: [A,B,X,C].
                            validOrder.forEach { key ->
                                when {
                                    key in collectionIds -> ordered.add(key)
                                    else -> {
                                        val insertAt = directCatalogIds.indexOf(key)
                                        if (insertAt >= 0) {
                                            while (nextDirect <= insertAt) {
                                                val directId = directCatalogIds[nextDirect]
                                                if (!ordered.contains(directId)) ordered.add(directId)
                                                nextDirect++
                                            }
                                        }
                                    }
                                }
                            }
                            // Direct catalogs the saved order never reached are appended, then
                            // collections it never named, in set insertion order.
                            while (nextDirect < directCatalogIds.size) {
                                val key = directCatalogIds[nextDirect]
                                if (!ordered.contains(key)) ordered.add(key)
                                nextDirect++
                            }
                            collectionIds.forEach { key ->
                                if (!ordered.contains(key)) ordered.add(key)
                            }
                            val updated = ordered.toMutableList()
                            // Move collections out of a run of catalogs from the same addon until nothing changes.
                            var changed = true
                            // A move can leave another collection between catalogs of one addon,
                            // so passes repeat until none moves. With [A1,X,Y,A2], X cannot pass Y
                            // at first, Y moves to the end, and the next pass moves X.
                            while (changed) {
                                changed = false
                                var index = 0
                                while (index < updated.size) {
                                    val key = updated[index]
                                    if (!key.startsWith("collection_")) {
                                        index++
                                        continue
                                    }

                                    // Neighbours skip over collections; when one side has no
                                    // catalog the lookup gives null, so a collection at either end
                                    // never moves.
                                    fun addonKeyBefore(start: Int): String? {
                                        for (i in start - 1 downTo 0) {
                                            val candidate = updated[i]
                                            if (!candidate.startsWith("collection_")) {
                                                return mergedByKey[candidate]?.addonName
                                            }
                                        }

                                        return null
                                    }
                                    fun addonKeyAfter(start: Int): String? {
                                        for (i in start + 1 until updated.size) {
                                            val candidate = updated[i]
                                            if (!candidate.startsWith("collection_")) {
                                                return mergedByKey[candidate]?.addonName
                                            }
                                        }

                                        return null
                                    }
                                    val addonBefore = addonKeyBefore(index)
                                    val addonAfter = addonKeyAfter(index)
                                    if (addonBefore != null && addonAfter != null && addonBefore == addonAfter) {
                                        updated.removeAt(index)
                                        var insertAt = index
                                        // With [A1,X,A2,B1] where A1 and A2 share an addon name, X
                                        // is removed, insertAt steps past A2 and stops at B1,
                                        // giving [A1,A2,X,B1].
                                        while (insertAt < updated.size && !updated[insertAt].startsWith("collection_") && mergedByKey[updated[insertAt]]?.addonName == addonBefore) insertAt++
                                        updated.add(insertAt, key)
                                        if (insertAt != index) changed = true
                                        // After removeAt, the slot at index holds the former next
                                        // item, or the key itself if it stayed, and either way it
                                        // can be stepped over.
                                        index++
                                        continue
                                    }
                                    index++
                                }
                            }
                            updated
                        } else {
                            // With no usable saved order, direct catalogs come first in discovery
                            // order, then all collections.
                            directCatalogIds + collectionIds.toList()
                        }
                    } else {
                        // Outside disable mode every row follows the saved order. Order [C,X,Z]
                        // with unknown Z and merged [A,B,C,X] gives [C,X,A,B].
                        val filteredOrder = catalogOrder.asSequence()
                            .filter { it in mergedByKey }
                            .distinct()
                            .toList()
                        val inOrder = filteredOrder.toSet()
                        filteredOrder + mergedIds.filter { it !in inOrder }
                    }
                val loaded =
                    orderedKeys.mapIndexedNotNull { index, key ->
                        val merged = mergedByKey[key] ?: return@mapIndexedNotNull null
                        val displayTitle =
                            catalogNameOverrides[key]?.takeIf { it.isNotBlank() } ?: merged.title
                        // In disable mode only collections can be moved.
                        val isMovable = !disableModeEnabled || key.startsWith("collection_")
                        CatalogItem(
                            key = merged.key,
                            catalogKey = merged.catalogKey,
                            title = displayTitle,
                            addonName = merged.addonName,
                            apiType = merged.apiType,
                            showAsFeatured = merged.catalogKey in disableModeFeatured ||
                                merged.baseCatalogKey.let { it != null && it in disableModeFeatured },
                            showMoveUp = isMovable && index > 0,
                            showMoveDown = isMovable && index < orderedKeys.lastIndex,
                        )
                    }
                // This branch emits exactly once per call, pairing the rows with the mode that
                // built them.
                collector.emit(loaded to disableModeEnabled)
            }
        }
    }
}
