package scrapers

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.plugins.CatalogToggle
import app.scrapers.ScraperSettingsState
import com.sysalin.tv.domain.model.PluginRepository
import com.sysalin.tv.domain.model.ScraperInfo

/*
 * The plugins page's list items (app.ui.SwitchLambda kind 14, written from its calls). Only the repository and
 * scraper rows show what no line leaves open, their names; the section headers and the rows around them
 * (EpisodeRenderer, FocusRenderer, ScraperSingletons) have no line that shows their content and show nothing.
 */

@Suppress("UNCHECKED_CAST")
private fun render(composer: Composer, body: @Composable () -> Unit) {
    (body as Function2<Composer, Int, Unit>).invoke(composer, 0)
}

/** The two rows after the plugins toggle ([kind] 0 and 1). */
class EpisodeRenderer(
    @Suppress("UNUSED_PARAMETER") state: ScraperSettingsState,
    @Suppress("UNUSED_PARAMETER") toggle: CatalogToggle,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = render(composer) {}
}

/** The repositories' ([kind] 0) and the scrapers' ([kind] 1) section headers. */
class FocusRenderer(
    @Suppress("UNUSED_PARAMETER") state: ScraperSettingsState,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = render(composer) {}
}

/** A repository's or a scraper's row by index: its name. */
class ScraperItemRenderer(private val items: List<*>) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    /** The repositories' form. */
    constructor(items: List<*>, @Suppress("UNUSED_PARAMETER") state: ScraperSettingsState, @Suppress("UNUSED_PARAMETER") toggle: CatalogToggle) : this(items)

    /** The scrapers' form. */
    constructor(items: List<*>, @Suppress("UNUSED_PARAMETER") toggle: CatalogToggle, @Suppress("UNUSED_PARAMETER") state: ScraperSettingsState) : this(items)

    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) = render(composer) {
        when (val item = items[index]) {
            is PluginRepository -> Text(item.name)
            is ScraperInfo -> Text(item.name)
        }
    }
}

/** The row shown while plugins are on, and the one shown when no repository is added. */
object ScraperSingletons {
    val enabledItem: @Composable LazyItemScope.() -> Unit = {}
    val emptyItem: @Composable LazyItemScope.() -> Unit = {}
}
