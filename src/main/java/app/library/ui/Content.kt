package app.library.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextDecoration
import app.catalog.CatalogId
import app.model.ChoiceEnum
import app.library.ui.bridge.LibraryContentBridge
import app.ui.theme.AppTheme
import com.sysalin.tv.domain.model.LibraryListTab
import com.sysalin.tv.domain.model.LibrarySourceMode

/**
 * The library's content slot switcher (ComposeContentLambda kind 3): one entry per [ContentSlot], the
 * chosen [slot] first in focus, each calling [onChange] with its slot, then the [content] of the slot.
 */
@Composable
fun LibrarySlotTabs(slot: ContentSlot, focusRequester: FocusRequester, onChange: (ContentSlot) -> Unit, content: @Composable () -> Unit) {
    Column {
        Row {
            ContentSlot.entries.forEach { entry ->
                val modifier = if (entry == slot) Modifier.focusRequester(focusRequester) else Modifier
                Text(entry.name, modifier = modifier.clickable { onChange(entry) })
            }
        }
        content()
    }
}

/**
 * The list selection that the library ContentLambda variant 0 re-invokes: two lists, a label, the
 * [ChoiceEnum], a focus requester, a text and three callbacks. Worked out from that caller: no
 * source draws it, so it shows nothing.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun ListSelectionContent(
    items: List<Any?>,
    extraItems: List<Any?>,
    label: String,
    choice: ChoiceEnum,
    focusRequester: FocusRequester,
    text: String,
    onAction: (Any?, Any?) -> Unit,
    onChange: (Any?) -> Unit,
    onExtra: (Any?) -> Unit,
) {
}

/**
 * One catalog entry (ComposeContentLambda kind 2): its [label], which hands [catalogId] to [onChange]
 * when clicked; back leaves through [onBack].
 */
@Composable
fun CatalogContent(catalogId: CatalogId, label: String, onChange: (CatalogId) -> Unit, onBack: () -> Unit) {
    BackHandler(onBack = onBack)
    Text(label, modifier = Modifier.clickable { onChange(catalogId) })
}

/**
 * One catalog entry with a selected mark (ComposeLambdaHost kind 0 re-invokes it), written from that call:
 * the catalog's id, bold while [selected]; a click calls [onClick].
 */
@Composable
fun CatalogSection(catalogId: CatalogId, selected: Boolean, onClick: () -> Unit) {
    Text(
        catalogId.id,
        modifier = Modifier.clickable(onClick = onClick),
        fontWeight = if (selected) androidx.compose.ui.text.font.FontWeight.Bold else null,
    )
}

/**
 * A yes/no action (BooleanActionContent re-invokes it): nothing while not [isVisible]; otherwise a
 * switch showing [isSelected], which calls [onClick] on click and [onLongClick] on a long press
 * while [isEnabled].
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun BooleanAction(isSelected: Boolean, isEnabled: Boolean, isVisible: Boolean, onClick: () -> Unit, onLongClick: () -> Unit) {
    if (!isVisible) return
    Switch(
        checked = isSelected,
        onCheckedChange = null,
        modifier = Modifier.combinedClickable(enabled = isEnabled, onLongClick = onLongClick, onClick = onClick),
        enabled = isEnabled,
    )
}

/**
 * A titled section of items (DetailSectionContent re-invokes it): [title], [subtitle] and
 * [description] over one row per item; while [enabled], a click hands the item to [onClick] and a
 * long press to [onLongClick]. The section takes [focusRequester].
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun DetailSection(
    modifier: Modifier = Modifier,
    focusRequester: FocusRequester,
    title: String,
    subtitle: String,
    description: String,
    enabled: Boolean,
    items: List<Any?>,
    onClick: (Any?) -> Unit,
    onLongClick: (Any?) -> Unit,
) {
    Column(modifier = modifier.focusRequester(focusRequester)) {
        Text(title)
        Text(subtitle)
        Text(description)
        items.forEach { item ->
            Text(
                item.toString(),
                modifier = Modifier.combinedClickable(enabled = enabled, onLongClick = { onLongClick(item) }, onClick = { onClick(item) }),
            )
        }
    }
}

/**
 * The library's filter header as the first commit calls it (ScreenContentInvoker re-invokes it with
 * one flags value; its arguments follow LibraryUiState's field order): hands on to
 * [LibraryFilterContent] through LibraryContentBridge, composer and flags unchanged.
 */
@Suppress("UNCHECKED_CAST")
fun LibraryContent(
    sourceMode: LibrarySourceMode,
    listTabs: List<*>,
    typeTabs: List<*>,
    sortOptions: List<*>,
    genres: List<*>,
    years: List<*>,
    selectedListKey: String?,
    selectedTypeTab: TypeTab?,
    selectedSortOption: SortOption,
    selectedGenre: String?,
    selectedYear: String?,
    selectedWatchedFilter: LibraryWatchedFilter,
    listFocusRequester: FocusRequester,
    contentFocusRequester: FocusRequester,
    message: String?,
    content: Function2<*, *, *>,
    onListSelected: Function1<*, *>,
    onTypeTabSelected: Function1<*, *>,
    onSortSelected: Function1<*, *>,
    onGenreSelected: Function1<*, *>,
    onYearSelected: Function1<*, *>,
    onWatchedFilterSelected: Function1<*, *>,
    composer: androidx.compose.runtime.Composer,
    changed: Int,
) {
    LibraryContentBridge.LibraryFilterContent(
        sourceMode, listTabs, typeTabs, sortOptions, genres, years, selectedListKey, selectedTypeTab, selectedSortOption,
        selectedGenre, selectedYear, selectedWatchedFilter, listFocusRequester, contentFocusRequester, message, content,
        onListSelected, onTypeTabSelected, onSortSelected, onGenreSelected, onYearSelected, onWatchedFilterSelected,
        composer, changed,
    )
}

/**
 * The library's filter header (LibraryContent hands on to it): the lists, type tabs, sort options, genres and years on offer, each
 * row marking the selected entry and handing a chosen one to its callback, then the watched filter,
 * [message] when there is one, and the [content] below. [listFocusRequester] goes to the first list
 * tab (or the first type tab when there are no lists), [contentFocusRequester] to the content.
 * [sourceMode] has a single value, so it changes nothing.
 */
@Composable
fun LibraryFilterContent(
    sourceMode: LibrarySourceMode,
    listTabs: List<LibraryListTab>,
    typeTabs: List<TypeTab>,
    sortOptions: List<SortOption>,
    genres: List<String>,
    years: List<String>,
    selectedListKey: String?,
    selectedTypeTab: TypeTab?,
    selectedSortOption: SortOption,
    selectedGenre: String?,
    selectedYear: String?,
    selectedWatchedFilter: LibraryWatchedFilter,
    listFocusRequester: FocusRequester,
    contentFocusRequester: FocusRequester,
    message: String?,
    content: @Composable () -> Unit,
    onListSelected: (LibraryListTab) -> Unit,
    onTypeTabSelected: (TypeTab) -> Unit,
    onSortSelected: (SortOption) -> Unit,
    onGenreSelected: (String?) -> Unit,
    onYearSelected: (String?) -> Unit,
    onWatchedFilterSelected: (LibraryWatchedFilter) -> Unit,
) {
    Column {
        if (listTabs.isNotEmpty()) {
            Row {
                listTabs.forEachIndexed { index, tab ->
                    val modifier = if (index == 0) Modifier.focusRequester(listFocusRequester) else Modifier
                    FilterEntry(tab.title, tab.key == selectedListKey, modifier) { onListSelected(tab) }
                }
            }
        }
        Row {
            typeTabs.forEachIndexed { index, tab ->
                val modifier = if (index == 0 && listTabs.isEmpty()) Modifier.focusRequester(listFocusRequester) else Modifier
                FilterEntry(tab.label, tab.key == selectedTypeTab?.key, modifier) { onTypeTabSelected(tab) }
            }
        }
        Row {
            sortOptions.forEach { option ->
                FilterEntry(option.key, option == selectedSortOption, Modifier) { onSortSelected(option) }
            }
        }
        if (genres.isNotEmpty()) {
            Row {
                genres.forEach { genre ->
                    // Choosing the selected genre again clears it.
                    FilterEntry(genre, genre == selectedGenre, Modifier) { onGenreSelected(if (genre == selectedGenre) null else genre) }
                }
            }
        }
        if (years.isNotEmpty()) {
            Row {
                years.forEach { year ->
                    FilterEntry(year, year == selectedYear, Modifier) { onYearSelected(if (year == selectedYear) null else year) }
                }
            }
        }
        Row {
            LibraryWatchedFilter.entries.forEach { filter ->
                // The chip's option goes through CallbackAdapter kind 16, which hands on the filter of that name.
                @Suppress("UNCHECKED_CAST")
                val select = app.ui.detail.CallbackAdapter(16, onWatchedFilterSelected as (Any?) -> Any?)
                FilterEntry(filter.name, filter == selectedWatchedFilter, Modifier) { select(FilterOption2(filter.name, filter.name)) }
            }
        }
        if (message != null) {
            Text(message)
        }
        Box(modifier = Modifier.focusRequester(contentFocusRequester)) {
            content()
        }
    }
}

/**
 * One entry of a LibraryContent row: [label], underlined while [selected], on the theme's focused surface while focused,
 * [onClick] on click.
 */
@Composable
private fun FilterEntry(label: String, selected: Boolean, modifier: Modifier, onClick: () -> Unit) {
    var focused by remember { mutableStateOf(false) }
    Text(
        label,
        modifier = modifier.onFocusChanged { focused = it.isFocused }
            .background(if (focused) AppTheme.colors.surfaceFocused else Color.Transparent)
            .clickable(onClick = onClick),
        textDecoration = if (selected) TextDecoration.Underline else null,
    )
}

/**
 * The library's state (StateContentWrapper re-invokes it): nothing while [isLoading]; otherwise
 * [content] with the view model's current state, which a click hands to [action].
 */
@Composable
fun StateContent(viewModel: LibraryViewModel, isLoading: Boolean, content: @Composable (LibraryUiState) -> Unit, action: (LibraryUiState) -> Unit) {
    val state by viewModel.uiState.collectAsState()
    if (isLoading) return
    Box(modifier = Modifier.clickable { action(state) }) {
        content(state)
    }
}

/**
 * A pair of actions (ActionPairContent kind 0): a button calling [onClick], clickable only while
 * [enabled], beside one calling [onDismiss].
 */
@Composable
fun ActionPair(enabled: Boolean, onClick: () -> Unit, onDismiss: () -> Unit) {
    Row {
        androidx.tv.material3.Button(onClick = onClick, enabled = enabled) {}
        androidx.tv.material3.Button(onClick = onDismiss) {}
    }
}

/** The lists panel's (ListsSection) button labels, one [ButtonLabelContent] each. */
@JvmField
val editButtonLabel: androidx.compose.runtime.internal.ComposableLambda =
    androidx.compose.runtime.internal.composableLambdaInstance(-1381000001, false, ButtonLabelContent(com.richflix.tv.R.string.cd_edit))

@JvmField
val deleteButtonLabel: androidx.compose.runtime.internal.ComposableLambda =
    androidx.compose.runtime.internal.composableLambdaInstance(-1381000002, false, ButtonLabelContent(com.richflix.tv.R.string.cd_delete))

@JvmField
val shareButtonLabel: androidx.compose.runtime.internal.ComposableLambda =
    androidx.compose.runtime.internal.composableLambdaInstance(-1381000003, false, ButtonLabelContent(com.richflix.tv.R.string.library_list_share))

@JvmField
val moveButtonLabel: androidx.compose.runtime.internal.ComposableLambda =
    androidx.compose.runtime.internal.composableLambdaInstance(-1381000004, false, ButtonLabelContent(com.richflix.tv.R.string.library_list_move))

@JvmField
val copyButtonLabel: androidx.compose.runtime.internal.ComposableLambda =
    androidx.compose.runtime.internal.composableLambdaInstance(-1381000005, false, ButtonLabelContent(com.richflix.tv.R.string.library_list_copy))

@JvmField
val exportButtonLabel: androidx.compose.runtime.internal.ComposableLambda =
    androidx.compose.runtime.internal.composableLambdaInstance(-1381000006, false, ButtonLabelContent(com.richflix.tv.R.string.library_list_export))
