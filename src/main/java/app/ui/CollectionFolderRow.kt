package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.tv.material3.Button
import app.ui.theme.AppSpacing
import com.sysalin.tv.domain.model.AddonCatalogCollectionSource
import com.sysalin.tv.domain.model.CollectionSource
import com.sysalin.tv.domain.model.TmdbCollectionSource
import com.sysalin.tv.domain.model.TraktCollectionSource
import com.sysalin.tv.domain.model.collectionCatalogKey

/**
 * A collection folder's row in the collections editor: the folder's title (a click runs [onClick], the row's
 * focus target is [focusRequester]), then buttons to open it and to move it up (not on the first row) or down
 * (not on the last).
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
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(AppSpacing.small),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Button(onClick = onClick, modifier = Modifier.weight(1f).focusRequester(focusRequester)) {
            Text(text = folder.title)
        }
        Button(onClick = onOpen) { Text(text = "›") }
        Button(onClick = onMoveUp, enabled = !isFirst) { Text(text = "↑") }
        Button(onClick = onMoveDown, enabled = !isLast) { Text(text = "↓") }
    }
}

/** The key a collection source's focus requester is kept under: the catalog key for an addon source. */
fun collectionSourceKey(source: CollectionSource): String = when (source) {
    is AddonCatalogCollectionSource -> collectionCatalogKey(source.addonId, source.type, source.catalogId)
    is TmdbCollectionSource -> "tmdb|" + source.sourceType.name + "|" + source.tmdbId
    is TraktCollectionSource -> "trakt|" + source.listId
}
