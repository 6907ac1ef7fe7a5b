package app.home

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.coroutines.Continuation

// Written from app.coroutines.SuspendTask kinds 9 to 12, the first commit's home input (names of the project's own,
// in no file), with only the members those kinds read. No line shows what the combiners make of their inputs, so
// each hands them on as a list; no line shows what the collectors, the loader and the builder do with them, so the
// collectors and the loader do nothing and the builder gives back the snapshot it is handed. Nothing builds the home
// input from them yet. The continuation slots are the callers' constructor arguments and are not used.

/** The home view model's catalogs by key (kind 9). */
class HomeCatalogState {
    val homeCatalogsByKey = MutableStateFlow<Any?>(null)
}

/** The installed catalogs and the current profile (kind 11). */
class HomeCatalogStore {
    val installedCatalogs = MutableStateFlow<Any?>(null)
    val currentProfileId = MutableStateFlow<Any?>(null)
}

/** The addons' configs, url signature and request versions (kind 11). */
class HomeAddonStore {
    val addonConfigsByUrl = MutableStateFlow<Any?>(null)
    val addonUrlsSignature = MutableStateFlow<Any?>(null)
    val addonRequestVersionsByUrl = MutableStateFlow<Any?>(null)
}

class HomeSnapshotCombiner(val kind: Int, val label: Int, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (Any?, Any?) -> Any? {
    override suspend fun invoke(a: Any?, b: Any?): Any? = listOf(a, b)
}

class SyncCombiner(val kind: Int, val label: Int, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (Any?, Any?, Any?) -> Any? {
    override suspend fun invoke(a: Any?, b: Any?, c: Any?): Any? = listOf(a, b, c)
}

class RetryCombiner(@Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (Any?, Any?, Any?, Any?, Any?) -> Any? {
    override suspend fun invoke(a: Any?, b: Any?, c: Any?, d: Any?, e: Any?): Any? = listOf(a, b, c, d, e)
}

class SearchCombiner(val kind: Int, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (Any?, Any?, Any?, Any?) -> Any? {
    override suspend fun invoke(a: Any?, b: Any?, c: Any?, d: Any?): Any? = listOf(a, b, c, d)
}

/** The collector of the settled home input (kind 11). */
class HomeCollector2(val vm: HomeViewModel, val scope: CoroutineScope, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {}
}

object SnapshotBuilder {
    fun build(snapshot: HomeSnapshot, options: Any?, source: Any?, index: Int): HomeSnapshot = snapshot
}

object HomeCatalogLoader2 {
    fun applyRows(vm: HomeViewModel, rows: List<*>) {}
}
