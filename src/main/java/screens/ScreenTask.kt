package screens

import app.addons.ui.HomeCatalogViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Screen coroutines; [kind] picks the work. 5: turns the home catalog grouping on or off ([value]) for
 * [target], a HomeCatalogViewModel, then asks for a settings push, as its other changes do.
 */
class ScreenTask(
    val target: Any?,
    val value: Any?,
    val continuation: Continuation<*>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val model = target as HomeCatalogViewModel
        model.layoutPreferenceDataStore.setBoolean(model.layoutPreferenceDataStore.catalogGroupingKey, value as Boolean)
        model.homeCatalogSettingsSyncService.requestPush()
    }
}
