package app.catalog

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.lifecycle.ViewModel
import app.library.ui.SortOption

/**
 * The catalog page's filter bar as app.ui.ComposeLambdaHost kind 5 draws it, written from its call: its state's
 * two item lists, selected key and sort, a view model no line reads, and two actions (kinds 6 and 7) whose work no
 * line shows, so they do nothing; no line shows what the bar draws, so it draws nothing.
 */
class CatalogViewModel : ViewModel()

data class CatalogUiState(
    val primaryItems: List<Any?>,
    val secondaryItems: List<Any?>,
    val selectedKey: String?,
    val sortOption: SortOption?,
)

class CatalogAction(val viewModel: CatalogViewModel, val queryState: MutableState<Any?>, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {}
}

object CatalogComposables {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun filterBar(
        primaryItems: List<Any?>, secondaryItems: List<Any?>, selectedKey: String?, sortOption: SortOption?,
        focusRequester: FocusRequester, query: String?, onQueryChange: (Any?, Any?) -> Unit, onFirstAction: (Any?) -> Unit,
        onSecondAction: (Any?) -> Unit, composer: Composer, changed: Int,
    ) {}
}
