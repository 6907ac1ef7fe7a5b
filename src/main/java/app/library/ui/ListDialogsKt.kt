/*
 * Builds two Compose dialogs for personal library lists: an editor for a list's name, description
 * and privacy, and a sheet of personal tabs with create, edit, move and delete actions. Both place
 * focus when they appear, using a remembered FocusRequester and a LaunchedEffect. The editor
 * passes its callbacks, focus requesters and editing flags into a content lambda drawn by
 * AppDialog. The sheet filters its tabs and hands them to LibraryTabsContent.
 */
@file:JvmName("ListDialogsKt")

package app.library.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.ColumnScope
import app.library.model.LibraryCapabilities
import app.util.castTo
import com.sysalin.tv.domain.model.LibraryListPrivacy
import androidx.compose.ui.unit.dp
import app.ui.components.AppDialog
import app.ui.sheet.SheetContainer
import com.sysalin.tv.domain.model.LibraryListTab
import com.richflix.tv.R

/**
 * The list editor dialog: the first commit's PersonDetailContent (variant 0) draws its form, the name field focused
 * once when it appears. While [saving] the fields and the save button take no input.
 */
@Composable
fun ListEditorDialog(
    state: TraktListEditorState,
    capabilities: LibraryCapabilities,
    saving: Boolean,
    onNameChanged: (String) -> Unit,
    onDescriptionChanged: (String) -> Unit,
    onPrivacyChanged: (Boolean) -> Unit,
    onSave: () -> Unit,
    onCancel: () -> Unit
) {
    // Remembered so the same requesters survive recomposition; both go to the content so focus can
    // move between fields.
    val nameFocus = remember { FocusRequester() }
    val descriptionFocus = remember { FocusRequester() }
    // The !! throws if the composition provides no software keyboard controller.
    val keyboardController = LocalSoftwareKeyboardController.current!!
    // Both editing flags start false and are remembered, so the content lambda reads and writes
    // the same state across recompositions.
    val nameEditing = remember { mutableStateOf<Any?>(false) }
    val descriptionEditing = remember { mutableStateOf<Any?>(false) }
    // With the Unit key this runs once when the dialog enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        nameFocus.requestFocus()
    }
    AppDialog(
        onDismiss = onCancel,
        title = if (state.action == EditorAction.CREATE) {
            stringResource(R.string.library_list_create_dialog_title)
        } else {
            stringResource(R.string.library_list_edit_dialog_title)
        },
        subtitle = null,
        width = 560.dp,
        content = rememberComposableLambda(-1912347110, true, PersonDetailContent(
            state, nameFocus, keyboardController, saving, onNameChanged.castTo(), capabilities, descriptionFocus,
            onDescriptionChanged.castTo(), { privacy: Any? -> onPrivacyChanged(privacy == LibraryListPrivacy.PRIVATE) },
            onSave, nameEditing, descriptionEditing,
        )).castTo<@Composable ColumnScope.() -> Unit>()
    )
}

@Composable
fun LibraryTabsSheet(
    tabs: List<LibraryListTab>,
    capabilities: LibraryCapabilities,
    title: String?,
    description: String?,
    enabled: Boolean,
    onSelect: (LibraryListTab) -> Unit,
    onCreate: () -> Unit,
    onEdit: () -> Unit,
    onMoveUp: () -> Unit,
    onMoveDown: () -> Unit,
    onDelete: () -> Unit,
    onDismiss: () -> Unit
) {
    // Keyed on tabs, so the filter reruns only when the list instance changes; only PERSONAL tabs
    // reach the sheet.
    val personalTabs = remember(tabs) { tabs.filter { it.type == LibraryListTab.Type.PERSONAL } }
    val firstTabFocus = remember { FocusRequester() }

    // Refocuses the first tab whenever the tab count changes, as after a create or delete, or when
    // enabled flips; nothing happens while disabled.
    LaunchedEffect(personalTabs.size, enabled) {
        if (enabled) {
            firstTabFocus.requestFocus()
        }
    }

    // onDismiss serves both the container's dismissal and the content's close action.
    SheetContainer(onDismiss = onDismiss) {
        LibraryTabsContent(
            description = description,
            tabs = personalTabs,
            title = title,
            enabled = enabled,
            onSelect = onSelect,
            firstTabFocus = firstTabFocus,
            onCreate = onCreate,
            onEdit = onEdit,
            capabilities = capabilities,
            onMoveUp = onMoveUp,
            onMoveDown = onMoveDown,
            onDelete = onDelete,
            onClose = onDismiss
        )
    }
}
