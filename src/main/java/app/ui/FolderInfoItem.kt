/*
 * A folder editor list item shows, in secondary colour, the number of the folder's sources filled
 * into the source-count string. The count comes from the folder given at construction, so it stays
 * fixed until a new item is built.
 */
package app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import androidx.tv.material3.Text
import app.ui.theme.LocalAppColors
import com.richflix.tv.R
import com.sysalin.tv.domain.model.CollectionFolder

/** The folder editor's line above the sources (ProfileScreenLambda kind 0), written from its use: their count. */
class FolderInfoItem(
    @Suppress("unused") private val kind: Int,
    private val folder: CollectionFolder,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    private val content: @Composable () -> Unit = {
        Text(stringResource(R.string.collections_editor_source_count, folder.sources.size), color = LocalAppColors.current.textSecondary)
    }

    /**
     * Invokes the text lambda with the composer and the lowest bit of changed; the scope goes
     * unused.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        (content as Function2<Composer, Int, Unit>).invoke(composer, changed and 1)
    }
}
