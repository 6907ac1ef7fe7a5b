package addons

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Text

/**
 * The add-on changes a phone hands in for confirmation (the detail ScreenContentLambda kind 18): the added and
 * removed add-ons (ids, with their names where known), the catalogs enabled or disabled, whether the catalog order
 * or the collections (from [collectionsSource]) changed, the resulting [addons] and [catalogs], and whether they
 * are being applied.
 */
data class AddonChangeSummary(
    val addedAddons: List<String> = emptyList(),
    val addedNames: Map<String, String> = emptyMap(),
    val removedAddons: List<String> = emptyList(),
    val removedNames: Map<String, String> = emptyMap(),
    val catalogsReordered: Boolean = false,
    val enabledCatalogs: List<String> = emptyList(),
    val disabledCatalogs: List<String> = emptyList(),
    val collectionsUpdated: Boolean = false,
    val collectionsSource: String? = null,
    val addons: List<Any?> = emptyList(),
    val catalogs: List<Any?> = emptyList(),
    val isApplying: Boolean = false,
)

/** The confirmation's button labels (a surface's content): Cancel and the framework's OK. */
object AddonDialogButtons {
    @JvmField
    val cancelLabel: Function3<BoxScope, Composer, Int, Unit> = label(com.richflix.tv.R.string.action_cancel)

    @JvmField
    val confirmLabel: Function3<BoxScope, Composer, Int, Unit> = label(android.R.string.ok)

    @Suppress("UNCHECKED_CAST")
    fun label(res: Int): Function3<BoxScope, Composer, Int, Unit> {
        val body: @Composable BoxScope.() -> Unit = { Text(stringResource(res), Modifier.padding(horizontal = 24.dp, vertical = 10.dp)) }
        return body as Function3<BoxScope, Composer, Int, Unit>
    }
}

/** Kind 2 (the person page's biography): sets the captured expand state to the value handed in. */
class StateToggleCallback(val state: MutableState<Any?>, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        state.value = value
    }
}
