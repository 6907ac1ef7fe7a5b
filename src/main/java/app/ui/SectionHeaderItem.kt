package app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import androidx.tv.material3.Text
import app.ui.theme.LocalAppColors
import com.richflix.tv.R
import com.sysalin.tv.domain.model.Collection

/**
 * A header of the collection editor (ProfileScreenLambda kind 2), written from its uses: kind 1 the collection's
 * title (a new one's placeholder while it has none), kind 0 the folders' header with their count.
 */
class SectionHeaderItem(
    private val editorState: MutableState<Collection>,
    private val kind: Int,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    private val content: @Composable () -> Unit = {
        val collection = editorState.value
        Text(
            if (kind == 1) collection.title.ifBlank { stringResource(R.string.collections_new) }
            else stringResource(R.string.collections_folder_count, collection.folders.size),
            color = LocalAppColors.current.textPrimary,
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        (content as Function2<Composer, Int, Unit>).invoke(composer, changed and 1)
    }
}
