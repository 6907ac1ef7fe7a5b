/*
 * Holds everything the poster dialogs render as one immutable snapshot: the target item and its
 * flags, the library list tabs, the list picker inputs, and the pending removal confirmations.
 */
package ui.poster

import com.sysalin.tv.domain.model.LibraryListTab
import com.sysalin.tv.domain.model.LibrarySourceMode
import com.sysalin.tv.domain.model.MetaPreview
import tracking.CategoryType

/**
 * A null target hides the actions dialog. The list picker fields are read only while
 * listPickerActive is true.
 */
data class PosterOptionsState(
    val target: MetaPreview?,
    val originalItemId: String?,
    val addonBaseUrl: String,
    val isInLibrary: Boolean,
    val isWatched: Boolean,
    val isLibraryPending: Boolean,
    val isWatchedPending: Boolean,
    val librarySourceMode: LibrarySourceMode,
    val libraryListTabs: List<LibraryListTab>,
    val listPickerActive: Boolean,
    val listPickerTitle: String?,
    val listPickerContentType: String?,
    val listPickerMembership: Map<String, Boolean>,
    val listPickerPending: Boolean,
    val listPickerError: String?,
    val removalConfirmations: List<CategoryType>,
)
