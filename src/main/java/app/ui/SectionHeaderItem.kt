package app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import androidx.tv.material3.Text
import app.ui.theme.LocalAppColors
import com.richflix.tv.R

/**
 * A header of the collection editor (ProfileScreenLambda kind 2), written from its uses: kind 1 the collection
 * settings' heading, kind 0 the folders' header with their count.
 */
class SectionHeaderItem(
    private val editorState: MutableState<CollectionsEditorState>,
    private val kind: Int,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    private val content: @Composable () -> Unit = {
        Text(
            if (kind == 1) stringResource(R.string.collections_editor_heading)
            else stringResource(R.string.collections_folder_count, editorState.value.folders.size),
            color = LocalAppColors.current.textPrimary,
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        (content as Function2<Composer, Int, Unit>).invoke(composer, changed and 1)
    }
}
