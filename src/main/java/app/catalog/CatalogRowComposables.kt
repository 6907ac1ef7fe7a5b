package app.catalog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusRequester

/**
 * A catalog row as app.ui.CollectionEditorLambda kind 2 draws it: the row's title (its catalog's name when it has
 * none). Nothing in the code says more: the callbacks, focus requester, flags and focused index are handed in only.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun CatalogRow(
    row: com.sysalin.tv.domain.model.CatalogRow,
    onItemFocused: Any?,
    onRowEvent: Function1<*, *>,
    onItemEvent: Any?,
    focusRequester: FocusRequester?,
    showRatings: Boolean,
    flag: Boolean,
    focusedIndex: Int,
) {
    androidx.tv.material3.Text(row.title ?: row.catalogName)
}

/**
 * The four option buttons' contents of the collection options dialog (app.ui.CollectionEditorLambda kind 3). No
 * source in the code names their labels: they start empty.
 */
val DialogFirstOptionContent: @Composable RowScope.() -> Unit = {}

val DialogSecondOptionContent: @Composable RowScope.() -> Unit = {}

val DialogThirdOptionContent: @Composable RowScope.() -> Unit = {}

val DialogLastOptionContent: @Composable RowScope.() -> Unit = {}
