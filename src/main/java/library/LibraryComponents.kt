package library

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Surface
import androidx.tv.material3.Text
import app.library.LibraryTab
import app.library.ui.LibraryViewModel
import app.library.ui.SortOption
import app.library.ui.TypeTab
import app.library.ui.bridge.LibraryContentBridge
import com.sysalin.tv.domain.model.LibraryListTab
import com.sysalin.tv.domain.model.LibrarySourceMode
import kotlinx.coroutines.flow.update

/** The library's tab selector and filter bar as the detail ScreenContentLambda kinds 1 and 2 draw them. */
object LibraryComponents {
    /** A chip per library tab, [tab] in the accent colour, the first taking [focusRequester]; [trailing] after them. */
    @JvmStatic
    fun tabSelector(tab: LibraryTab?, focusRequester: FocusRequester, onTabSelected: Function1<Any?, Unit>,
        trailing: Function2<Composer, Int, Any?>?, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            Row {
                LibraryTab.entries.forEachIndexed { index, entry ->
                    Surface(onClick = { onTabSelected(entry) }, modifier = if (index == 0) Modifier.focusRequester(focusRequester) else Modifier) {
                        val colors = app.ui.theme.LocalAppColors.current
                        Text(entry.name, Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                            color = if (entry == tab) colors.accent else colors.textPrimary)
                    }
                }
                trailing?.invoke(androidx.compose.runtime.currentComposer, 0)
            }
        }
        @Suppress("UNCHECKED_CAST")
        (body as Function2<Composer, Int, Unit>).invoke(composer, 1)
    }

    /**
     * The filter bar: the library's filter header (LibraryFilterContent), lists, type tabs, sorts, genres, years and
     * the watched filter; the header has no drop-downs, so [expanded] and its change go unread.
     */
    @JvmStatic
    fun filterBar(sourceMode: LibrarySourceMode, types: List<*>, genres: List<*>, years: List<*>, lists: List<*>, sorts: List<*>,
        selectedType: TypeTab?, sortOption: SortOption, filterOption: app.library.ui.LibraryWatchedFilter, selectedGenre: String?,
        selectedYear: String?, selectedListKey: String?, firstFocus: FocusRequester, secondFocus: FocusRequester, expanded: String?,
        onExpandChange: Function2<Any?, Any?, Unit>, onTypeSelected: Function1<Any?, Unit>, onGenreSelected: Function1<Any?, Unit>,
        onYearSelected: Function1<Any?, Unit>, onListSelected: Function1<Any?, Unit>, onSortSelected: Function1<Any?, Unit>,
        onFilterSelected: Function1<Any?, Unit>, composer: Composer, changed: Int) {
        val none: Function2<Composer, Int, Unit> = { _, _ -> }
        LibraryContentBridge.LibraryFilterContent(sourceMode, lists, types, sorts, genres, years, selectedListKey, selectedType, sortOption,
            selectedGenre, selectedYear, filterOption, firstFocus, secondFocus, null, none, onListSelected, onTypeSelected, onSortSelected,
            onGenreSelected, onYearSelected, onFilterSelected, composer, 0)
    }
}

/**
 * A filter bar choice (kinds 0 to 5: type tab, genre, year, list, sort, watched filter) put in the library's state
 * as the library page puts it; the open drop-down closes.
 */
class LibraryFilterAction(val viewModel: LibraryViewModel, val expandedFilter: MutableState<Any?>, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        viewModel.uiState.update {
            viewModel.deriveState(when (kind) {
                0 -> it.copy(selectedTypeTab = value as TypeTab)
                1 -> it.copy(selectedGenre = value as String?)
                2 -> it.copy(selectedYear = value as String?)
                3 -> it.copy(selectedListKey = (value as LibraryListTab).key)
                4 -> it.copy(selectedSortOption = value as SortOption, sortSelectionVersion = it.sortSelectionVersion + 1)
                else -> it.copy(selectedWatchedFilter = value as app.library.ui.LibraryWatchedFilter)
            })
        }
        expandedFilter.value = null
    }
}
