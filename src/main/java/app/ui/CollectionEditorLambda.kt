/*
 * Renders one of four pieces of collection-editor UI from a single object whose secondary
 * constructors fix a kind code and store the caller's item and callbacks in untyped fields.
 * Calling the object during composition runs invoke, which branches on kind and casts each field
 * back to the type its constructor accepted. The casts line up only because the primary
 * constructor is private, so every kind value arrives with matching field types. Kinds 0 and 1
 * draw a folder or collection row with reorder, edit and delete controls, kind 2 wraps a
 * CatalogRow fed by Compose state holders, and kind 3 emits the options dialog buttons. The
 * enabled and highlighted flags and the FocusRequester are read differently by each kind.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.tv.material3.Border
import androidx.tv.material3.Button
import androidx.tv.material3.ButtonDefaults
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import app.catalog.CatalogRow
import app.catalog.DialogFirstOptionContent
import app.catalog.DialogLastOptionContent
import app.catalog.DialogSecondOptionContent
import app.catalog.DialogThirdOptionContent
import app.designsystem.toCatalogRow
import app.ui.theme.AppRadius
import app.ui.theme.AppSpacing
import app.ui.theme.AppTheme
import app.ui.theme.LocalAppColors
import app.util.textDirectionFor
import com.sysalin.tv.domain.model.Collection
import com.sysalin.tv.domain.model.CollectionFolder
import com.sysalin.tv.domain.model.PosterShape
import com.richflix.tv.R
import app.home.CatalogRowUiState
import app.home.CollectionDialogTarget
import app.home.FolderDialogTarget
import app.home.RowItemCallback

/**
 * Content shared by the collection editor: a folder row (kind 0), a collection row (kind 1),
 * a catalog row list item (kind 2) and the options dialog buttons (kind 3).
 */
class CollectionEditorLambda private constructor(
    val kind: Int,
    val item: Any?,
    val enabled: Boolean,
    val onSelect: Any?,
    val highlighted: Boolean,
    val onAction: Function<*>?,
    val modifier: FocusRequester?,
    val onEdit: Function<*>?,
    val onDelete: Any?
) {
    /**
     * Kind 1, the collection row: onSelect and onAction become the move-up and move-down clicks,
     * and onEdit and onDelete the edit and delete clicks. Here enabled set to true disables
     * move-up, and highlighted set to true disables move-down.
     */
    constructor(
        item: Collection,
        enabled: Boolean,
        onSelect: () -> Unit,
        highlighted: Boolean,
        onAction: () -> Unit,
        modifier: FocusRequester?,
        onEdit: () -> Unit,
        onDelete: () -> Unit
    ) : this(1, item, enabled, onSelect, highlighted, onAction, modifier, onEdit, onDelete)

    /**
     * Kind 0, the folder row: it takes the same four callbacks as kind 1 but in a different
     * parameter order, so positional calls must follow this order. Here enabled and highlighted
     * reach only the dimmed flag of the arrow icons, not the buttons themselves.
     */
    constructor(
        item: CollectionFolder,
        onSelect: () -> Unit,
        onAction: () -> Unit,
        onEdit: () -> Unit,
        modifier: FocusRequester?,
        onDelete: () -> Unit,
        enabled: Boolean,
        highlighted: Boolean
    ) : this(0, item, enabled, onSelect, highlighted, onAction, modifier, onEdit, onDelete)

    /**
     * Kind 2, the catalog row: these slots hold Compose state and lambdas, not click handlers.
     * onSelect is the focused-index state, onAction the three-argument item callback, onEdit the
     * row event callback, and onDelete the MutableState handed to RowStateCallback.
     */
    constructor(
        item: CatalogRowUiState,
        enabled: Boolean,
        highlighted: Boolean,
        modifier: FocusRequester?,
        onSelect: MutableIntState,
        onAction: Function3<*, *, *, *>,
        onEdit: Function1<*, *>,
        onDelete: MutableState<*>
    ) : this(2, item, enabled, onSelect, highlighted, onAction, modifier, onEdit, onDelete)

    /**
     * Kind 3, the options dialog: the FocusRequester is non-null here because invoke attaches it
     * with !! to the first option button. The four callbacks map in order to the first, second,
     * third and last options.
     */
    constructor(
        onSelect: () -> Unit,
        modifier: FocusRequester,
        enabled: Boolean,
        highlighted: Boolean,
        onAction: () -> Unit,
        item: CollectionDialogTarget,
        onEdit: () -> Unit,
        onDelete: () -> Unit
    ) : this(3, item, enabled, onSelect, highlighted, onAction, modifier, onEdit, onDelete)

    /**
     * Casts to function types are unchecked. They stay consistent only because each kind value is
     * set by exactly one constructor whose parameter types match the casts in its branch.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(scope: Any) {
        // Kinds come only from the four constructors, which set 0 to 3, so the else branch is
        // reached only by kind 3.
        when (kind) {
            0 -> {
                val folder = item as CollectionFolder
                val onMoveUp = onSelect as () -> Unit
                val onMoveDown = onAction as () -> Unit
                val onEditFolder = onEdit as () -> Unit
                val onDeleteFolder = onDelete as () -> Unit
                // This when is an expression with no else, so it must name every PosterShape value
                // to compile, and each shape needs its own label string.
                val shapeLabel = when (folder.tileShape) {
                    PosterShape.POSTER -> stringResource(R.string.collections_editor_shape_poster)
                    PosterShape.LANDSCAPE -> stringResource(R.string.collections_editor_shape_wide)
                    PosterShape.SQUARE -> stringResource(R.string.collections_editor_shape_square)
                }
                Row(
                    modifier = Modifier.fillMaxWidth().padding(AppSpacing.large),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // weight(1f) gives the titles all the width the buttons leave free. This keeps
                    // the buttons at the row's end and lets a long title ellipsize instead of
                    // pushing them aside.
                    Column(modifier = Modifier.weight(1f)) {
                        Text(
                            text = folder.title,
                            color = LocalAppColors.current.textPrimary,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = MaterialTheme.typography.titleSmall.copy(
                                textDirection = textDirectionFor(folder.title)
                            )
                        )
                        // The subtitle joins the shape label and the formatted source count with a
                        // dash. For example, a square folder with 3 sources shows the square
                        // label, then the count string formatted with 3.
                        Text(
                            text = "$shapeLabel - ${stringResource(R.string.collections_editor_source_count, folder.sources.size)}",
                            color = LocalAppColors.current.textSecondary,
                            style = MaterialTheme.typography.bodySmall
                        )
                    }
                    // The arrow buttons get enabled and highlighted only as the dimmed flag of
                    // their icons. In kind 1 the same flags switch the buttons off.
                    Row(horizontalArrangement = Arrangement.spacedBy(AppSpacing.small)) {
                        CollectionIconButton(onClick = onMoveUp) {
                            ReorderArrowIcon(dimmed = enabled, down = false)
                        }
                        CollectionIconButton(onClick = onMoveDown) {
                            ReorderArrowIcon(dimmed = highlighted, down = true)
                        }
                        // When a FocusRequester was passed, it is bound to the edit button, so
                        // code holding the requester can move focus straight to that button.
                        CollectionIconButton(
                            onClick = onEditFolder,
                            modifier = if (modifier != null) Modifier.focusRequester(modifier) else Modifier,
                            content = EditIconContent
                        )
                        CollectionIconButton(onClick = onDeleteFolder, content = DeleteIconContent)
                    }
                }
            }

            // The collection row uses tv-material Buttons with their own enabled argument, unlike
            // the folder row's CollectionIconButton.
            1 -> {
                val collection = item as Collection
                val onMoveUp = onSelect as () -> Unit
                val onMoveDown = onAction as () -> Unit
                val onEditCollection = onEdit as () -> Unit
                val onDeleteCollection = onDelete as () -> Unit
                Row(
                    modifier = Modifier.fillMaxWidth().padding(AppSpacing.extraLarge),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Column(modifier = Modifier.weight(1f)) {
                        Text(
                            text = collection.title,
                            color = AppTheme.colors.textPrimary,
                            style = MaterialTheme.typography.titleMedium.copy(
                                textDirection = textDirectionFor(collection.title)
                            )
                        )
                        // The count comes from folders.size and is formatted into the plural-free
                        // string resource as its single argument.
                        Text(
                            text = stringResource(R.string.collections_folder_count, collection.folders.size),
                            color = AppTheme.colors.textSecondary,
                            style = MaterialTheme.typography.bodySmall
                        )
                    }
                    // All four buttons share one shape, colour set and focused border built from
                    // radius. Only the delete button swaps its focused content colour to error.
                    Row(horizontalArrangement = Arrangement.spacedBy(AppSpacing.medium)) {
                        val colors = AppTheme.colors
                        val radius = AppRadius.medium
                        // A true enabled flag turns move-up off. For example, enabled = true with
                        // highlighted = false leaves move-down as the only active arrow.
                        Button(
                            onClick = onMoveUp,
                            enabled = !enabled,
                            shape = ButtonDefaults.shape(shape = RoundedCornerShape(radius)),
                            colors = ButtonDefaults.colors(
                                containerColor = colors.surface,
                                contentColor = colors.textTertiary,
                                focusedContainerColor = colors.focusBackground,
                                focusedContentColor = colors.onFocusBackground
                            ),
                            border = ButtonDefaults.border(
                                focusedBorder = Border(
                                    border = AppTheme.focusBorder.stroke(AppSpacing.small, 1f),
                                    shape = RoundedCornerShape(radius)
                                )
                            ),
                            content = MoveUpButtonContent
                        )
                        // The same inversion applies to highlighted, which turns move-down off.
                        Button(
                            onClick = onMoveDown,
                            enabled = !highlighted,
                            shape = ButtonDefaults.shape(shape = RoundedCornerShape(radius)),
                            colors = ButtonDefaults.colors(
                                containerColor = colors.surface,
                                contentColor = colors.textTertiary,
                                focusedContainerColor = colors.focusBackground,
                                focusedContentColor = colors.onFocusBackground
                            ),
                            border = ButtonDefaults.border(
                                focusedBorder = Border(
                                    border = AppTheme.focusBorder.stroke(AppSpacing.small, 1f),
                                    shape = RoundedCornerShape(radius)
                                )
                            ),
                            content = MoveDownButtonContent
                        )
                        // Edit is the button that receives the optional FocusRequester, mirroring
                        // the folder row.
                        Button(
                            onClick = onEditCollection,
                            modifier = if (modifier != null) Modifier.focusRequester(modifier) else Modifier,
                            shape = ButtonDefaults.shape(shape = RoundedCornerShape(radius)),
                            colors = ButtonDefaults.colors(
                                containerColor = colors.surface,
                                contentColor = colors.textTertiary,
                                focusedContainerColor = colors.focusBackground,
                                focusedContentColor = colors.onFocusBackground
                            ),
                            border = ButtonDefaults.border(
                                focusedBorder = Border(
                                    border = AppTheme.focusBorder.stroke(AppSpacing.small, 1f),
                                    shape = RoundedCornerShape(radius)
                                )
                            ),
                            content = EditButtonContent
                        )
                        // Delete passes no enabled argument, so its state does not depend on
                        // either flag.
                        Button(
                            onClick = onDeleteCollection,
                            shape = ButtonDefaults.shape(shape = RoundedCornerShape(radius)),
                            colors = ButtonDefaults.colors(
                                containerColor = colors.surface,
                                contentColor = colors.textTertiary,
                                focusedContainerColor = colors.focusBackground,
                                focusedContentColor = colors.error
                            ),
                            border = ButtonDefaults.border(
                                focusedBorder = Border(
                                    border = AppTheme.focusBorder.stroke(AppSpacing.small, 1f),
                                    shape = RoundedCornerShape(radius)
                                )
                            ),
                            content = DeleteButtonContent
                        )
                    }
                }
            }

            // The kind-2 casts follow the catalog-row constructor. item is the UI state, and the
            // four callback slots carry state holders and callbacks.
            2 -> {
                val state = item as CatalogRowUiState
                val focusedIndexState = onSelect as MutableIntState
                val onItemAction = onAction as Function3<*, *, *, *>
                val onRowEvent = onEdit as Function1<*, *>
                val rowState = onDelete as MutableState<*>
                // Converts the catalog held by the UI state into the row model that CatalogRow
                // draws.
                val row = state.catalog.toCatalogRow()
                // The row only takes focus when it is the first or the last one.
                val rowFocusRequester = if (!enabled && !highlighted) null else modifier
                val showRatings = state.settings.showRatings
                // Reading intValue during composition subscribes this branch to the focused-index
                // state. A change in that state recomposes the row with the new focusedIndex.
                val focusedIndex = focusedIndexState.intValue
                // remember keeps one callback object across recompositions and rebuilds it only
                // when onItemAction changes. Without it, CatalogRow would get a new instance on
                // every pass.
                val onItemFocused = remember(onItemAction) { RowItemCallback(1, onItemAction) }
                // The callback is keyed on all three state inputs. A new UI state or a different
                // holder yields a fresh callback rather than one closing over the old values.
                val onItemEvent = remember(rowState, state, focusedIndexState) {
                    RowStateCallback(state, focusedIndexState, rowState, 7)
                }
                // The arguments before focusedIndex are positional, so their order must follow
                // CatalogRow's parameter list.
                CatalogRow(
                    row,
                    onItemFocused,
                    onRowEvent,
                    onItemEvent,
                    rowFocusRequester,
                    showRatings,
                    false,
                    focusedIndex = focusedIndex
                )
            }

            else -> {
                // The kind-3 casts follow the dialog constructor. The target is used only to test
                // whether it is a FolderDialogTarget.
                val onFirstOption = onSelect as () -> Unit
                val onSecondOption = onAction as () -> Unit
                val target = item as CollectionDialogTarget
                val onThirdOption = onEdit as () -> Unit
                val onLastOption = onDelete as () -> Unit
                // The first option is always shown and is the only one bound to the
                // FocusRequester. The !! relies on the kind-3 constructor taking a non-null
                // requester.
                Button(
                    onClick = onFirstOption,
                    modifier = Modifier.fillMaxWidth().focusRequester(modifier!!),
                    colors = ButtonDefaults.colors(
                        containerColor = AppTheme.colors.surface,
                        contentColor = AppTheme.colors.textPrimary
                    ),
                    content = DialogFirstOptionContent
                )
                // The second option appears only when both flags are true. With either one false,
                // the dialog skips straight to the later options.
                if (enabled && highlighted) {
                    Button(
                        onClick = onSecondOption,
                        modifier = Modifier.fillMaxWidth(),
                        colors = ButtonDefaults.colors(
                            containerColor = AppTheme.colors.surface,
                            contentColor = AppTheme.colors.textPrimary
                        ),
                        content = DialogSecondOptionContent
                    )
                }
                // The third option needs a folder target as well as highlighted, so a non-folder
                // target never shows it, even when highlighted is true.
                if (target is FolderDialogTarget && highlighted) {
                    Button(
                        onClick = onThirdOption,
                        modifier = Modifier.fillMaxWidth(),
                        colors = ButtonDefaults.colors(
                            containerColor = AppTheme.colors.surface,
                            contentColor = AppTheme.colors.textPrimary
                        ),
                        content = DialogThirdOptionContent
                    )
                }
                // The last option is shown unconditionally, so the dialog always has at least its
                // first and last buttons.
                Button(
                    onClick = onLastOption,
                    modifier = Modifier.fillMaxWidth(),
                    colors = ButtonDefaults.colors(
                        containerColor = AppTheme.colors.surface,
                        contentColor = AppTheme.colors.textPrimary
                    ),
                    content = DialogLastOptionContent
                )
            }
        }
    }
}
