/*
 * Renders the poster dialogs from one PosterOptionsState. showPosterOptions reads the state, works
 * out the movie and series flags and the tab list, then picks what to show: the actions dialog
 * while a target is set, the list picker while listPickerActive is true, and the removal
 * confirmation while removalConfirmations is non-empty. The dialogs keep no state of their own,
 * and every button sends its action back through a LibraryViewModel callback. The three conditions
 * are checked independently, so more than one dialog can be composed in the same pass.
 */
package ui.poster

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.sysalin.tv.domain.model.LibraryListTab
import com.sysalin.tv.domain.model.LibrarySourceMode
import com.richflix.tv.R
import app.ui.components.AppDialog
import tracking.CategoryType
import tracking.TrackingKind

/**
 * Shows one checkbox row per library list. The checked marks come only from membership, so a
 * toggle appears on screen only after the caller updates that map. Save is disabled while pending
 * is true.
 */
@Composable
fun showListPickerDialog(
    title: String,
    tabs: List<LibraryListTab>,
    membership: Map<String, Boolean>,
    pending: Boolean,
    error: String?,
    onToggle: (String) -> Unit,
    onSave: () -> Unit,
    onDismiss: () -> Unit
) {
    // The requester is remembered and attached to the Save button below. The effect is keyed on
    // Unit, so it runs only on the first composition: initial focus lands on Save and is not
    // requested again on recomposition.
    val focusRequester = remember { FocusRequester() }
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }
    AppDialog(
        onDismiss = onDismiss,
        title = title,
        subtitle = stringResource(R.string.detail_lists_subtitle),
        width = 500.dp,
    ) {
        // A dash is shown when there are no tabs. showPosterOptions always puts the local tab
        // first, so it never reaches this branch.
        if (tabs.isEmpty()) {
            Text(
                text = "-",
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
        } else {
            tabs.forEach { list ->
                val checked = membership[list.key] == true
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The new checked value is ignored and only the key is passed on, so the
                    // caller decides how to flip the membership.
                    Checkbox(checked = checked, onCheckedChange = { onToggle(list.key) })
                    Text(text = list.title)
                }
            }
        }
        // A null or blank error shows no text at all.
        if (!error.isNullOrBlank()) {
            Text(
                text = error,
                style = MaterialTheme.typography.labelSmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End
        ) {
            Button(
                onClick = onSave,
                enabled = !pending,
                modifier = Modifier.focusRequester(focusRequester)
            ) {
                Text(
                    text = stringResource(R.string.detail_lists_save),
                    style = MaterialTheme.typography.labelMedium,
                )
            }
        }
    }
}

/**
 * Shows the actions for one poster: open details, save to or remove from the library, and toggle
 * watched. The library and watched buttons each disable only while their own operation is pending,
 * and the details button takes the initial focus.
 */
@Composable
fun showPosterActionsDialog(
    title: String,
    isInLibrary: Boolean,
    isLibraryPending: Boolean,
    isRemoteLibrary: Boolean,
    isMovie: Boolean,
    isSeries: Boolean,
    isWatched: Boolean,
    isWatchedPending: Boolean,
    onDismiss: () -> Unit,
    onDetails: () -> Unit,
    onToggleLibrary: () -> Unit,
    onToggleWatched: () -> Unit
) {
    val focusRequester = remember { FocusRequester() }
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }
    AppDialog(
        onDismiss = onDismiss,
        title = title,
        subtitle = stringResource(R.string.home_poster_dialog_subtitle),
    ) {
        Button(
            onClick = onDetails,
            modifier = Modifier.focusRequester(focusRequester)
        ) {
            Text(text = stringResource(R.string.action_details))
        }
        Button(
            onClick = onToggleLibrary,
            enabled = !isLibraryPending
        ) {
            // Four labels in all. Being in the library picks a remove label, otherwise a save
            // label, and isRemoteLibrary picks the remote wording in either case.
            Text(
                text = if (isInLibrary) {
                    if (isRemoteLibrary) stringResource(R.string.action_remove_from_library_remote)
                    else stringResource(R.string.action_remove_from_library)
                } else {
                    if (isRemoteLibrary) stringResource(R.string.action_save_to_library_remote)
                    else stringResource(R.string.action_save_to_library)
                }
            )
        }
        // The watched toggle appears only when the item is a movie or a series. If both flags are
        // false, the button is not composed.
        if (isMovie || isSeries) {
            Button(
                onClick = onToggleWatched,
                enabled = !isWatchedPending
            ) {
                Text(
                    text = if (isWatched) stringResource(R.string.action_mark_unwatched)
                    else stringResource(R.string.action_mark_watched)
                )
            }
        }
    }
}

/**
 * Puts the three dialogs on one PosterOptionsState and wires their callbacks to the controller.
 * Each callback is remembered, keyed on the values it captures, so a new state instance gives new
 * lambdas that read the current values.
 */
@Composable
fun showPosterOptions(
    state: PosterOptionsState,
    controller: LibraryViewModel,
    onNavigateToDetail: (itemId: String, itemType: String, addonBaseUrl: String?) -> Unit,
) {
    val target = state.target
    val listPickerTitle = state.listPickerTitle
    if (target != null) {
        // Type matching ignores case. "TV" or "Anime" count as series and "Movie" counts as a
        // movie. Any other type, such as "channel", leaves both flags false, which hides the
        // watched button.
        val isMovie = target.apiType.equals("movie", ignoreCase = true)
        val isSeries = target.apiType.equals("series", ignoreCase = true) ||
            target.apiType.equals("tv", ignoreCase = true) ||
            target.apiType.equals("anime", ignoreCase = true)
        showPosterActionsDialog(
            title = target.name,
            isInLibrary = state.isInLibrary,
            isLibraryPending = state.isLibraryPending,
            isRemoteLibrary = state.librarySourceMode != LibrarySourceMode.LOCAL,
            isMovie = isMovie,
            isSeries = isSeries,
            isWatched = state.isWatched,
            isWatchedPending = state.isWatchedPending,
            onDismiss = remember(controller) { { controller.dismiss() } },
            onDetails = remember(onNavigateToDetail, target, state, controller) {
                {
                    onNavigateToDetail(target.id, target.apiType, state.addonBaseUrl)
                    controller.dismiss()
                }
            },
            onToggleLibrary = remember(state, controller) { { controller.toggleLibrary(state) } },
            onToggleWatched = remember(isMovie, controller) {
                {
                    controller.toggleWatched(isMovie)
                }
            }
        )
    }
    if (state.listPickerActive) {
        // The local library is always offered ahead of the remote lists.
        val localSourceTab = LibraryListTab(
            key = "local",
            title = stringResource(R.string.trakt_library_source_sysalin),
            type = LibraryListTab.Type.WATCHLIST
        )
        // A null content type becomes the empty string before filtering. What tabs do with that
        // value is up to supportsContentType.
        val contentType = state.listPickerContentType.orEmpty()
        val filtered = state.libraryListTabs.filter {
            it.supportsContentType(contentType)
        }
        // The local tab is always first, so the picker never gets an empty tab list.
        showListPickerDialog(
            title = listPickerTitle.orEmpty(),
            tabs = listOf(localSourceTab) + filtered,
            membership = state.listPickerMembership,
            pending = state.listPickerPending,
            error = state.listPickerError,
            onToggle = remember(controller) { { key: String -> controller.toggleListMembership(key) } },
            onSave = remember(controller) { { controller.saveListPicker() } },
            onDismiss = remember(controller) { { controller.dismissListPicker() } },
        )
    }
    // Shown whenever removals wait for confirmation, whatever the other two dialogs are doing. It
    // reuses the list picker's title and its pending flag.
    if (state.removalConfirmations.isNotEmpty()) {
        showRemovalConfirmation(
            itemTitle = listPickerTitle.orEmpty(),
            confirmations = state.removalConfirmations,
            isPending = state.listPickerPending,
            onConfirm = remember(controller) { controller::confirmRemoval },
            onDismiss = remember(controller) { controller::dismissRemovalConfirmation },
        )
    }
}

/**
 * Asks the user to confirm removal from the given tracking categories, naming them and the kind of
 * data that will be lost. Both buttons are disabled while isPending is true.
 */
@Composable
fun showRemovalConfirmation(
    itemTitle: String,
    confirmations: List<CategoryType>,
    isPending: Boolean,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    val labelOf = remember { { confirmation: CategoryType -> confirmation.label } }
    // The category labels are joined with the default ", " separator.
    val categories = confirmations.joinToString(transform = labelOf)
    // The kinds from all categories go into one set, so duplicates collapse. For example, two
    // categories that both carry only WATCHED_HISTORY give {WATCHED_HISTORY} and the history-only
    // message. Only a set holding exactly one of the two kinds picks a specific message. Both
    // kinds, an empty set or any other mix fall to the combined history-and-rating text.
    val impact = confirmations
        .flatMapTo(linkedSetOf<TrackingKind>()) { it.kinds }
        .let { kinds ->
            when (kinds) {
                setOf(TrackingKind.WATCHED_HISTORY) -> stringResource(R.string.tracking_removal_impact_history)
                setOf(TrackingKind.RATING) -> stringResource(R.string.tracking_removal_impact_rating)
                else -> stringResource(R.string.tracking_removal_impact_history_rating)
            }
        }
    AppDialog(
        onDismiss = onDismiss,
        title = stringResource(R.string.tracking_removal_title, categories),
        subtitle = stringResource(
            R.string.tracking_removal_message,
            itemTitle,
            categories,
            impact,
        ),
        width = 560.dp,
        scrollable = false,
    ) {
        // Cancel comes before Remove, and both are aligned to the end. Cancel calls the same
        // onDismiss that closing the dialog does.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End
        ) {
            Button(
                onClick = onDismiss,
                enabled = !isPending
            ) {
                Text(text = stringResource(R.string.action_cancel))
            }
            Button(
                onClick = onConfirm,
                enabled = !isPending
            ) {
                Text(text = stringResource(R.string.action_remove_from_library))
            }
        }
    }
}

/**
 * The poster list dialog app.profile.ComposeLambda restarts (its last case), written from its call: [title] over the
 * [items], with a button that runs [onConfirm]; [onDismiss] closes it. No line shows what [flag] changes.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun PosterListDialog(title: String, items: List<*>, flag: Boolean, onDismiss: () -> Unit, onConfirm: () -> Unit) {
    // The arguments are positional: onDismiss, title, then null. Each item is shown through its
    // toString, one Text per item.
    AppDialog(onDismiss, title, null) {
        items.forEach { Text(it.toString()) }
        Button(onClick = onConfirm) { Text(stringResource(R.string.action_save)) }
    }
}
