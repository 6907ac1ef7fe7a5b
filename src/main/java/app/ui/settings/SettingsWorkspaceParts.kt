package app.ui.settings

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.tv.material3.Text
import app.ui.theme.LocalAppColors

/**
 * ListEdgeHints' hint over a settings workspace list ([vertical] the rail, else the tab row): an
 * arrow at each end the list can still scroll toward.
 */
@Composable
fun ListEdgeHint(state: LazyListState, vertical: Boolean, modifier: Modifier?) {
    val color = LocalAppColors.current.textSecondary
    // Beside the rail the hint spans the rail's box; over the tab row only the row's width, so the row keeps its height.
    Box(modifier ?: if (vertical) Modifier.fillMaxSize() else Modifier.fillMaxWidth()) {
        if (state.canScrollBackward) {
            Text(if (vertical) "▲" else "◀", Modifier.align(if (vertical) Alignment.TopCenter else Alignment.CenterStart), color = color)
        }
        if (state.canScrollForward) {
            Text(if (vertical) "▼" else "▶", Modifier.align(if (vertical) Alignment.BottomCenter else Alignment.CenterEnd), color = color)
        }
    }
}

/**
 * SettingsDetailPane's body: the selected section's page. The integrations show their hub (the
 * TMDB, PrivaVia and Anime-Skip entries, each opening its tab through [setSubPage]) and, with the
 * TMDB tab open, the TMDB page; no other section or tab has a page in any file. The first entry
 * takes [headerFocusRequester].
 */
@Composable
fun SettingsDetailPaneContent(
    section: CatalogCategory?,
    subPage: SectionTab?,
    setSubPage: (Any?) -> Unit,
    headerFocusRequester: FocusRequester,
) {
    if (section != CatalogCategory.INTEGRATION) return
    Column(Modifier.fillMaxWidth().focusRequester(headerFocusRequester)) {
        if (subPage == SectionTab.Tmdb) {
            TmdbSettingsRoute()
        } else {
            IntegrationSettingsItem(0, setSubPage)
            IntegrationSettingsItem(1, setSubPage)
            IntegrationSettingsItem(2, setSubPage)
        }
    }
}
