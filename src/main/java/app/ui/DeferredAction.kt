/*
 * Runs one deferred UI action, chosen by type, using four untyped slots whose meaning changes from
 * type to type. Type 0 builds a collection source for a callback, and type 1 selects a library
 * entry and may start loading its details. Type 2 opens or offers a catalog item's files, type 3
 * toggles a settings section, and any other type applies a theme. The two secondary constructors
 * fix types 2 and 1 with typed parameters. Every invocation casts the slots, so slots that don't
 * match the type throw ClassCastException.
 */
package app.ui

import app.catalog.CatalogFilter
import app.catalog.CatalogId
import app.library.ui.LibraryViewModel
import app.ui.settings.CatalogCategory
import app.ui.settings.DisplayMode
import app.ui.settings.SectionItem
import app.ui.settings.ThemeEvent
import app.ui.settings.ThemeViewModel
import com.sysalin.tv.data.remote.api.TmdbCollectionSearchResult
import com.sysalin.tv.domain.model.AppTheme
import com.sysalin.tv.domain.model.LibraryEntry
import com.sysalin.tv.domain.model.TmdbCollectionMediaType
import com.sysalin.tv.domain.model.TmdbCollectionSource
import com.sysalin.tv.domain.model.TmdbCollectionSourceType
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class DeferredAction(
    val type: Int,
    val callback: Any?,
    val value: Any?,
    val target: Any?,
    val state: Any?,
) : () -> Unit {

    constructor(
        value: CatalogId,
        target: LibraryViewModel,
        callback: (CatalogFilter) -> Unit,
        state: MutableState<CatalogId>,
    ) : this(2, callback, value, target, state)

    /**
     * In this constructor the LibraryViewModel goes in callback, but in the type 2 constructor it
     * goes in target.
     */
    constructor(
        value: String,
        callback: LibraryViewModel,
        target: LibraryEntry,
        state: MutableState<String>,
    ) : this(1, callback, value, target, state)

    /**
     * Generic casts such as MutableState<String> only check the raw type at runtime, so a wrong
     * type argument surfaces later, where the value is read.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (type) {
            // Type 0 always builds a COLLECTION source of MOVIE type, taking the string from
            // value, the id from the search result and the title from the editor state.
            0 -> (callback as (TmdbCollectionSource) -> Unit).invoke(
                TmdbCollectionSource(
                    TmdbCollectionSourceType.COLLECTION,
                    value as String,
                    (target as TmdbCollectionSearchResult).id,
                    TmdbCollectionMediaType.MOVIE,
                    (state as CollectionsEditorState).sourceTitle,
                ),
            )
            // State is updated before any loading, so the selection shows even when no load
            // starts. A blank id, or one already in requestedIds, skips loading. Otherwise the
            // previous syncJob is cancelled, so after a quick switch from entry A to entry B only
            // B's load keeps running.
            1 -> {
                (state as MutableState<String>).value = value as String
                val viewModel = callback as LibraryViewModel
                val entry = target as LibraryEntry
                val id = entry.id
                // This local shadows the class's type field; it is the entry's type, passed on to
                // loadEntryDetails.
                val type = entry.type
                if (id.isNotBlank() && id !in viewModel.requestedIds) {
                    viewModel.syncJob?.cancel()
                    viewModel.syncJob = viewModel.viewModelScope.launch {
                        viewModel.loadEntryDetails(id, type)
                    }
                }
            }
            2 -> {
                val viewModel = target as LibraryViewModel
                val id = value as CatalogId
                val files = id.filters()
                // With 0 filters an error string is shown, and with exactly 1 the file opens at
                // once, with callback as onResolved. With 2 or more nothing opens; the id is only
                // stored in state.
                when (files.size) {
                    0 -> viewModel.showError(
                        viewModel.context.getString(com.richflix.tv.R.string.cloud_library_no_playable_files),
                    )
                    1 -> viewModel.openFile(
                        id = id,
                        file = files.first(),
                        onResolved = callback as (CatalogFilter) -> Unit,
                    )
                    else -> (state as MutableState<CatalogId>).value = id
                }
            }
            3 -> {
                val collapsed = target as MutableState<String?>
                val current = value as MutableState<CatalogCategory?>
                val item = callback as SectionItem
                // This local shadows the target field, which is already held as collapsed.
                val target = item.category
                // If the clicked category is current, it is cleared and its name goes into
                // collapsed. If nothing is current, only collapsed is set. If another category is
                // current, for example B when A is clicked, neither current nor collapsed changes.
                if (current.value == target) {
                    current.value = null
                    collapsed.value = target.name
                } else if (current.value == null) {
                    collapsed.value = target.name
                }
                // Inline sections set state to the clicked category in every case above.
                if (item.displayMode == DisplayMode.Inline) {
                    (state as MutableState<CatalogCategory?>).value = target
                }
            }
            else -> {
                val theme = callback as AppTheme
                // CUSTOM only raises the two flags in target and state and sends no event. Every
                // other theme is sent to the ThemeViewModel.
                if (theme == AppTheme.CUSTOM) {
                    (target as MutableState<Boolean>).value = true
                    (state as MutableState<Boolean>).value = true
                } else {
                    (value as ThemeViewModel).send(ThemeEvent(theme))
                }
            }
        }
    }
}
