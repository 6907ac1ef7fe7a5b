/*
 * Builds the fixed lazy-list items of the collection editors as one composable function object;
 * the constructor used sets the kind and what the three untyped slots hold. Kind 0 is a folder
 * title input that writes edits into the view model's editingFolder and asks for focus when it
 * first appears. Kind 1 binds the collection's title flow to an input and adds a back button. Kind
 * 2 adds a folder and then points focus at its row. invoke runs the stored content with the
 * caller's composer.
 */
package app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import app.ui.settings.SettingsButton
import com.richflix.tv.R
import com.sysalin.tv.domain.model.CollectionFolder

/**
 * Fixed items of the collection editors (ProfileScreenLambda kinds 0 and 2), written from their uses: the folder
 * editor's title (kind 0, focused first), the collection's title field with its back button (kind 1), and the add
 * folder button (kind 2), which adds a folder and moves focus to it.
 */
class EditorItemContent private constructor(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    /**
     * The folder goes in the first slot and the view model in the second, the order kind 0 reads
     * them back.
     */
    constructor(folder: CollectionFolder, viewModel: CollectionsEditorViewModel, focusRequester: FocusRequester, @Suppress("UNUSED_PARAMETER") index: Int) :
        this(0, folder, viewModel, focusRequester)

    /**
     * The view model goes first and the back callback second; kind 1 calls that callback when its
     * button is pressed.
     */
    constructor(viewModel: CollectionsEditorViewModel, onBack: () -> Any?, editorState: MutableState<CollectionsEditorState>) :
        this(1, viewModel, onBack, editorState)

    constructor(folderFocusRequesters: Map<*, *>, focusedFolderId: MutableState<*>, viewModel: CollectionsEditorViewModel) :
        this(2, folderFocusRequesters, focusedFolderId, viewModel)

    @Suppress("UNCHECKED_CAST")
    private val content: @Composable () -> Unit = {
        when (kind) {
            0 -> {
                val folder = first as CollectionFolder
                val focusRequester = third as FocusRequester
                val viewModel = second as CollectionsEditorViewModel
                // The field shows the folder's title as passed in; each edit copies the state with
                // a new editingFolder title, and when editingFolder is null the copy leaves it
                // null.
                InputField(folder.title, { title ->
                    viewModel.stateFlow.value = viewModel.stateFlow.value.let { state ->
                        state.copy(editingFolder = state.editingFolder?.copy(title = title))
                    }
                }, focusRequester = focusRequester)
                // LaunchedEffect(Unit) runs once when the item enters composition; runCatching
                // absorbs the failure if the requester is not attached yet.
                LaunchedEffect(Unit) { runCatching { focusRequester.requestFocus() } }
            }
            1 -> {
                val viewModel = first as CollectionsEditorViewModel
                val title = viewModel.title.collectAsState()
                InputField(title.value, { viewModel.title.value = it }, placeholder = stringResource(R.string.collections_new))
                SettingsButton(stringResource(R.string.collections_editor_back), { (second as () -> Any?)() })
            }
            else -> {
                val requesters = first as MutableMap<Any?, Any?>
                val focusedFolderId = second as MutableState<Any?>
                val viewModel = third as CollectionsEditorViewModel
                // The default name is numbered one past the current folder count, so with 2
                // folders the new one gets 3.
                val folderName = stringResource(R.string.collections_editor_new_folder, viewModel.stateFlow.value.folders.size + 1)
                SettingsButton(stringResource(R.string.collections_editor_add_folder), {
                    viewModel.addFolder(folderName)
                    // The new id is taken as the last folder right after addFolder; with an empty
                    // list it is null.
                    val added = viewModel.stateFlow.value.folders.lastOrNull()?.id
                    focusedFolderId.value = added
                    // When no requester is registered for that id, nothing is focused here and
                    // focusedFolderId alone records the target.
                    runCatching { (requesters[added] as FocusRequester?)?.requestFocus() }
                })
            }
        }
    }

    /**
     * Only the lowest bit of the change flags reaches the content.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        (content as Function2<Composer, Int, Unit>).invoke(composer, changed and 1)
    }
}
