package app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusRequester
import com.sysalin.tv.domain.model.AddonCatalogCollectionSource
import com.sysalin.tv.domain.model.CollectionSource
import com.sysalin.tv.domain.model.TmdbCollectionSource
import com.sysalin.tv.domain.model.TraktCollectionSource
import com.sysalin.tv.domain.model.collectionCatalogKey

/**
 * A collection folder's row in the collections editor (app.account.CollectionEditorLambda kind 2): the first
 * commit's folder row, CollectionEditorLambda kind 0 (its title, tile shape and source count; move up, off for the
 * first, and move down, off for the last; edit ([onClick], [focusRequester] on it) and delete ([onOpen])).
 */
@Composable
fun CollectionFolderEditorRow(
    folder: com.sysalin.tv.domain.model.CollectionFolder,
    isFirst: Boolean,
    isLast: Boolean,
    focusRequester: FocusRequester,
    onClick: () -> Unit,
    onOpen: () -> Unit,
    onMoveUp: () -> Unit,
    onMoveDown: () -> Unit,
) {
    Column { CollectionEditorLambda(folder, onMoveUp, onMoveDown, onClick, focusRequester, onOpen, isFirst, isLast)(this) }
}

/** The key a collection source's focus requester is kept under: the catalog key for an addon source. */
fun collectionSourceKey(source: CollectionSource): String = when (source) {
    is AddonCatalogCollectionSource -> collectionCatalogKey(source.addonId, source.type, source.catalogId)
    is TmdbCollectionSource -> "tmdb|" + source.sourceType.name + "|" + source.tmdbId
    is TraktCollectionSource -> "trakt|" + source.listId
}
