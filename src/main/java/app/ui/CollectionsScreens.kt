package app.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.tv.material3.Button
import androidx.tv.material3.Card
import androidx.tv.material3.Text
import app.ui.cast.TitleCardsPage
import app.ui.dialog.ConfirmationDialog
import com.sysalin.tv.domain.model.Collection
import com.sysalin.tv.domain.model.CollectionFolder
import androidx.compose.runtime.currentComposer
import com.richflix.tv.R

/** A focusable card with [title] over [subtitle], running [onClick]. */
@Composable
private fun LineCard(title: String, subtitle: String?, modifier: Modifier = Modifier, onClick: () -> Unit) {
    Card(onClick = onClick, modifier = modifier) {
        Column(Modifier.padding(12.dp)) {
            Text(title)
            subtitle?.let { Text(it) }
        }
    }
}

/**
 * The collections page (the collections route's app.nav.AccountScreens.AccountLoginScreen): a new-collection card
 * (focused first, or the edit button of the collection last opened), then each collection's row
 * (CollectionRowContent: its title and folder count, move up and down, edit, which opens the editor through
 * [onOpen] (the collection's id, null for a new one), and delete, which asks first); BACK leaves through [onBack].
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun CollectionsScreen(viewModel: CollectionViewModel = hiltViewModel(), onOpen: (String?) -> Unit, onBack: () -> Unit) {
    val state = viewModel.state.collectAsState()
    val requesters = remember { mutableMapOf<Any?, Any?>() }
    val lastOpened = rememberSaveable { mutableStateOf<String?>(null) }
    val deleting = remember { mutableStateOf<Any?>(null) }
    BackHandler(onBack = onBack)
    val newCard = remember { FocusRequester() }
    LazyColumn(Modifier.padding(32.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        item {
            LineCard(stringResource(R.string.collections_new), null, Modifier.focusRequester(newCard)) { onOpen(null) }
            LaunchedEffect(Unit) { runCatching { ((requesters[lastOpened.value] as FocusRequester?) ?: newCard).requestFocus() } }
        }
        // The collections' rows (ProfileScreenLambda kind 3: CollectionRowContent keyed by the collection's id).
        ProfileScreenLambda(state as MutableState<*>, requesters, lastOpened, onOpen as (Any?) -> Any?, viewModel, deleting)(this)
    }
    // A move to either end disables the focused arrow and a delete drops the focused row: the row the change names takes the focus.
    LaunchedEffect(state.value) { viewModel.focusId?.let { runCatching { ((requesters[it] as FocusRequester?) ?: newCard).requestFocus() } }; viewModel.focusId = null }
    (deleting.value as Collection?)?.let { collection ->
        ConfirmationDialog({ DispatchingLambda(viewModel, deleting, collection, 2).invoke() }, { deleting.value = null })
    }
}

/**
 * One collection's row on the collections page (CollectionRowContent mode 0): CollectionEditorLambda's collection
 * row, move up off for the first and move down off for the last, [focusRequester] on its edit button.
 */
@Composable
fun CollectionItem(
    collection: Collection,
    isFirst: Boolean,
    isLast: Boolean,
    focusRequester: FocusRequester,
    onEdit: Function0<*>,
    onDelete: Function0<*>,
    onMoveUp: Function0<*>,
    onMoveDown: Function0<*>,
) {
    Column { CollectionEditorLambda(collection, isFirst, { onMoveUp() }, isLast, { onMoveDown() }, focusRequester, { onEdit() }, { onDelete() })(this) }
}

/**
 * The collection editor's page: the first commit's editor list (the title field and Back, the collection's settings,
 * each folder's row through app.account.CollectionEditorLambda kind 2: its title, tile shape and source count, move up
 * and down, edit, and delete, which asks first; and Add folder), a card for each installed catalog and the add-source
 * body (adding the picked one to the last folder), and Save, which stores the collection and leaves through [onBack]
 * as BACK does.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun CollectionEditorPage(viewModel: CollectionsEditorViewModel, onBack: () -> Unit) {
    val stateHolder = viewModel.stateFlow.collectAsState()
    val state = stateHolder.value
    val folderName = stringResource(R.string.collections_editor_new_folder, state.folders.size + 1)
    val fallbackTitle = stringResource(R.string.collections_new)
    val requesters = remember { mutableMapOf<String, FocusRequester>() }
    val editing = remember { mutableStateOf<Any?>(null) }
    val deleting = remember { mutableStateOf<Any?>(null) }
    val picked = remember { mutableStateOf<AvailableCatalog?>(null) }
    BackHandler(onBack = onBack)
    LazyColumn(Modifier.padding(32.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        // The first commit's editor list (ProfileScreenLambda kind 2): the heading, the title and Back, the collection's
        // settings, the folders' count and rows, and Add folder.
        ProfileScreenLambda(onBack, viewModel, editing, requesters, deleting, stateHolder, 2)(this)
        // The installed catalogs' cards (SwitchLambda kind 0), a click picking one or dropping the pick, then the
        // add-source body (SourceDialogContent variant 0): the picked catalog's name and Add source, which adds it.
        SwitchLambda(state.availableCatalogs, listOfNotNull(picked.value), { it: Any? -> picked.value = it.takeIf { it != picked.value } as AvailableCatalog? }, 0)(this)
        item("add_source") {
            val none = { _: Any? -> }
            SourceDialogContent(state.copy(sourceTitle = picked.value?.catalogName), none, none, none, none, none, {},
                { picked.value?.let { viewModel.addCatalog(it, folderName) }; picked.value = null }, false, 0)(null, currentComposer, 0)
        }
        item { Button(onClick = { viewModel.save(fallbackTitle); onBack() }) { Text(stringResource(R.string.collections_editor_save)) } }
    }
    (deleting.value as CollectionFolder?)?.let { folder ->
        ConfirmationDialog({ viewModel.removeFolder(folder.id); deleting.value = null }, { deleting.value = null })
    }
}

/**
 * The folder page (the folder_detail route's SettingsComponents.SettingsPage): the folder's title over its titles,
 * each a card opening its detail through [onItemClick] (id, type, addon base URL); BACK leaves through [onBack].
 */
@Composable
fun FolderScreen(viewModel: FolderViewModel = hiltViewModel(), onItemClick: (String, String, String?) -> Unit, onBack: () -> Unit) {
    val state by viewModel.state.collectAsState()
    TitleCardsPage(state.title, state.items.map { (item, baseUrl) -> item.name to { onItemClick(item.id, item.apiType, baseUrl) } }, onBack)
}
