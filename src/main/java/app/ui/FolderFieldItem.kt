/*
 * Draws one field of the folder being edited as a lazy-list item, picked by kind: 0 and 1 are
 * switches for hiding the title and the focus GIF, and any other kind is a secondary-coloured text
 * naming the tile shape. Each composition reads the view model's state, and switch clicks go back
 * through its setters.
 */
package app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.res.stringResource
import app.ui.settings.SettingsToggleItem
import androidx.tv.material3.Text
import app.ui.theme.LocalAppColors
import com.richflix.tv.R
import com.sysalin.tv.domain.model.CollectionFolder
import com.sysalin.tv.domain.model.PosterShape

/**
 * A field of the folder editor (ProfileScreenLambda kind 0), written from its uses: kind 0 the hide-title switch,
 * kind 1 the focus GIF switch (the view model's two folder setters), and the two-argument form the folder's tile shape.
 */
class FolderFieldItem(
    private val kind: Int,
    private val viewModel: CollectionsEditorViewModel,
    private val folder: CollectionFolder,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    constructor(viewModel: CollectionsEditorViewModel, folder: CollectionFolder) : this(2, viewModel, folder)

    /**
     * Prefers the view model's editingFolder and falls back to the constructor's folder while that
     * is null.
     */
    private val content: @Composable () -> Unit = {
        val editing = viewModel.stateFlow.collectAsState().value.editingFolder ?: folder
        when (kind) {
            0 -> SettingsToggleItem(stringResource(R.string.collections_editor_hide_title), null, editing.hideTitle, {
                // Sends the negation of the value shown, e.g. hideTitle true gives
                // updateHideTitle(false).
                viewModel.updateHideTitle(!editing.hideTitle)
            })
            1 -> SettingsToggleItem(stringResource(R.string.collections_editor_focus_gif), null, editing.focusGifEnabled, {
                viewModel.updateFocusGifEnabled(!editing.focusGifEnabled)
            })
            else -> Text(
                stringResource(
                    when (editing.tileShape) {
                        // POSTER and SQUARE have labels of their own; every other shape shows the
                        // wide label.
                        PosterShape.POSTER -> R.string.collections_editor_shape_poster
                        PosterShape.SQUARE -> R.string.collections_editor_shape_square
                        else -> R.string.collections_editor_shape_wide
                    },
                ),
                color = LocalAppColors.current.textSecondary,
            )
        }
    }

    /**
     * Runs the composable with the composer and only the lowest bit of changed; the lazy item
     * scope is not used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        (content as Function2<Composer, Int, Unit>).invoke(composer, changed and 1)
    }
}
