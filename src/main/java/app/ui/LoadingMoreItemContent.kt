/*
 * A catalog grid item shows the discover loading string as plain text; the screen state and kind
 * given at construction are kept but never read.
 */
package app.ui

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import catalog.CatalogScreenState
import com.richflix.tv.R

/** The catalog grid's trailing "loading_more" entry (app.ui.CatalogContentBuilder kind 0): a loading text. */
class LoadingMoreItemContent(
    @Suppress("unused") private val screenState: CatalogScreenState,
    @Suppress("unused") private val kind: Int,
) : Function3<LazyGridItemScope, Composer, Int, Unit> {
    private val content: @Composable () -> Unit = {
        androidx.tv.material3.Text(stringResource(R.string.discover_loading))
    }

    /**
     * Invokes the text lambda with the composer and only the lowest bit of changed; the grid item
     * scope goes unused.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyGridItemScope, composer: Composer, changed: Int) {
        (content as Function2<Composer, Int, Unit>).invoke(composer, changed and 1)
    }
}
