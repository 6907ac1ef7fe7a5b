package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import com.sysalin.tv.domain.model.AddonCatalogCollectionSource
import com.sysalin.tv.domain.model.CollectionFolder
import com.sysalin.tv.domain.model.TmdbCollectionSource
import com.sysalin.tv.domain.model.TraktCollectionSource

/**
 * A collection source's card content in the collections editor (CollectionEditorLambda kind 1): one line naming
 * the source (an addon catalog by its name, else its id; a TMDB source by its title; a Trakt list by its id),
 * followed for an addon source by its type label and genre. The other values the card is handed reach nothing yet.
 */
class SourceCardContent(
    val catalog: AvailableCatalog?,
    val tmdbSource: TmdbCollectionSource?,
    val traktSource: TraktCollectionSource?,
    val catalogInfo: CatalogInfo?,
    val addonSource: AddonCatalogCollectionSource?,
    val catalogMissing: Boolean,
    val editorState: CollectionsEditorState,
    val typeLabel: String,
    val hasGenres: Boolean,
    val genre: String,
    val viewModel: CollectionsEditorViewModel,
    val index: Int,
    val focusRequester: FocusRequester,
    val folder: CollectionFolder,
    val folderState: MutableState<Any?>,
) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?) {
        val composer = composerArg as Composer
        val changed = changedArg as Int
        if (androidx.compose.runtime.bridge.shouldExecute(composer, (changed and 0x11) != 16, changed and 1)) {
            val name = when {
                addonSource != null -> catalog?.catalogName ?: addonSource.catalogId
                tmdbSource != null -> tmdbSource.title
                else -> traktSource?.listId ?: ""
            }
            val text = if (addonSource != null) "$name · $typeLabel · $genre" else name
            androidx.compose.material3.bridge.TextBridge.Text(text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                composer, 0, 0, 131070)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
