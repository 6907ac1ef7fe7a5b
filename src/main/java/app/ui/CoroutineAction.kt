/*
 * Evaluates one of several small suspendable checks or preference edits on its single argument,
 * with the branch fixed at construction by kind. Most kinds test a catalog event, either for
 * leaving the idle state or for reaching a loaded or error result. Others report whether a list, a
 * map or a lazy list's visible items are non-empty, and some edit MutablePreferences. One kind
 * reads a number from ApiHolder.
 */
package app.ui

import app.catalog.CatalogError
import app.catalog.CatalogEvent
import app.catalog.CatalogIdle
import app.catalog.CatalogLoaded
import app.player.ApiHolder
import com.sysalin.tv.data.local.SettingsKeys
import com.sysalin.tv.data.local.WatchedSeriesStateHolder
import com.sysalin.tv.data.local.migrationMarkerKey
import com.sysalin.tv.data.local.obsoleteKey
import androidx.compose.foundation.lazy.LazyListLayoutInfo
import kotlinx.coroutines.CoroutineScope
import androidx.datastore.preferences.core.MutablePreferences

/**
 * Any kind outside 0 to 28 falls through to the not-idle check, the same as kind 0.
 */
class CoroutineAction(
    val kind: Int,
) : suspend (Any?) -> Any? {
    /**
     * Each branch casts input to the type it expects, so an argument of the wrong type throws
     * ClassCastException. In kind 26 that cast sits outside runCatching, so it is not turned into
     * -1.
     */
    override suspend fun invoke(input: Any?): Any? {
        return when (kind) {
            // True for every event except CatalogIdle, so it also holds for events that are
            // neither loaded nor error.
            0 -> { val state = input as CatalogEvent<*>; state !is CatalogIdle }
            // Stricter than the not-idle kinds: any event other than CatalogLoaded or CatalogError
            // gives false.
            1 -> { val error = input as CatalogEvent<*>; error is CatalogLoaded || error is CatalogError }
            2 -> { val state = input as CatalogEvent<*>; state is CatalogLoaded || state is CatalogError }
            3 -> { val error = input as CatalogEvent<*>; error is CatalogLoaded || error is CatalogError }
            4 -> { val rows = input as List<*>; rows.isNotEmpty() }
            // True once the list has laid out at least one visible item.
            5 -> { val layout = input as LazyListLayoutInfo; layout.visibleItemsInfo.isNotEmpty() }
            6 -> { val sections = input as Map<*, *>; sections.isNotEmpty() }
            7 -> { val state = input as CatalogEvent<*>; state !is CatalogIdle }
            8 -> { val error = input as CatalogEvent<*>; error !is CatalogIdle }
            // Kinds 9 to 12 run the same body: clear every preference.
            9 -> { val editor = input as MutablePreferences; editor.clear() }
            10 -> { val editor = input as MutablePreferences; editor.clear() }
            11 -> { val editor = input as MutablePreferences; editor.clear() }
            12 -> { val editor = input as MutablePreferences; editor.clear() }
            // Returns Unit, so callers get no preference value back from the edits.
            13 -> { val editor = input as MutablePreferences; editor.remove(SettingsKeys.obsoleteKey); Unit }
            // The removal and the marker value 1 go into the same editor, so both changes are
            // applied together with that edit.
            14 -> { val editor = input as MutablePreferences; editor.remove(SettingsKeys.obsoleteKey); editor.set(SettingsKeys.migrationMarkerKey, 1); Unit }
            15 -> { val editor = input as MutablePreferences; editor.remove(WatchedSeriesStateHolder.obsoleteKey); Unit }
            // Same pair of steps as kind 14, but on the keys of WatchedSeriesStateHolder.
            16 -> { val editor = input as MutablePreferences; editor.remove(WatchedSeriesStateHolder.obsoleteKey); editor.set(WatchedSeriesStateHolder.migrationMarkerKey, 1); Unit }
            17 -> { val state = input as CatalogEvent<*>; state !is CatalogIdle }
            18 -> { val error = input as CatalogEvent<*>; error !is CatalogIdle }
            19 -> { val state = input as CatalogEvent<*>; state !is CatalogIdle }
            20 -> { val error = input as CatalogEvent<*>; error is CatalogLoaded || error is CatalogError }
            21 -> { val state = input as CatalogEvent<*>; state !is CatalogIdle }
            22 -> { val error = input as CatalogEvent<*>; error !is CatalogIdle }
            23 -> { val state = input as CatalogEvent<*>; state !is CatalogIdle }
            24 -> { val error = input as CatalogEvent<*>; error !is CatalogIdle }
            25 -> { val state = input as CatalogEvent<*>; state !is CatalogIdle }
            26 -> {
                val scope = input as CoroutineScope
                // -1 when no provider is set or the provider throws
                runCatching {
                    ApiHolder.scope
                    ApiHolder.valueProvider?.invoke()
                }.getOrNull() ?: -1L
            }
            27 -> { val state = input as CatalogEvent<*>; state !is CatalogIdle }
            28 -> { val error = input as CatalogEvent<*>; error !is CatalogIdle }
            else -> { val state = input as CatalogEvent<*>; state !is CatalogIdle }
        }
    }
}
