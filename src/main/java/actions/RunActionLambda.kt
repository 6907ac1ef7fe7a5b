package actions

import app.addons.ui.HomeCatalogViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Work launched in a view model's scope; [kind] says what [owner] and [value] hold. Kind 13 (the
 * home catalog settings' disable toggle): owner is the HomeCatalogViewModel and value the updated set
 * of disabled catalog keys, which is saved and then pushed, as the view model's other edits are.
 * [completion] is the continuation slot of the callers' constructor call and is not used.
 */
class RunActionLambda(
    val kind: Int,
    val owner: Any?,
    val value: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            else -> {
                val vm = owner as HomeCatalogViewModel
                @Suppress("UNCHECKED_CAST")
                vm.layoutPreferenceDataStore.saveDisabledCatalogKeys(value as Set<String>)
                vm.homeCatalogSettingsSyncService.requestPush()
            }
        }
    }
}
