package app.ui.cast

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import kotlinx.coroutines.flow.first
import androidx.tv.material3.Card
import androidx.tv.material3.Text
import app.ui.CatalogRowsBuilder
import app.ui.detail.requestFocusSafely
import app.ui.theme.LocalAppColors

/**
 * A title and under it the titles as focusable cards (the first taking focus once they show), each running its
 * open action; BACK leaves through [onBack].
 */
@Composable
fun TitleCardsPage(heading: String, titles: List<Pair<String, () -> Unit>>, onBack: () -> Unit) {
    BackHandler(onBack = onBack)
    val firstCard = remember { FocusRequester() }
    Column(Modifier.padding(32.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(heading, color = LocalAppColors.current.textPrimary)
        LazyVerticalGrid(GridCells.Adaptive(160.dp), horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)) {
            itemsIndexed(titles) { index, (title, open) ->
                Card(onClick = open, modifier = Modifier.width(160.dp).then(if (index == 0) Modifier.focusRequester(firstCard) else Modifier)) {
                    Text(title, Modifier.padding(12.dp))
                }
                if (index == 0) LaunchedEffect(Unit) { runCatching { firstCard.requestFocus() } }
            }
        }
    }
}

/**
 * The person page (the cast_detail route's browse.BrowseScreens.BrowseScreen): the first commit's CatalogRowsBuilder
 * lays out the person's name and biography over their movie, TV and crew titles, focus entering the list once it
 * shows (and again back from a title); a title opens its detail through [onOpen] (its TMDB id as "tmdb:N", its type, no addon).
 */
@Composable
fun CastScreen(viewModel: CastViewModel = hiltViewModel(), onBack: () -> Unit, onOpen: (String, String, String?) -> Unit) {
    val state by viewModel.uiState.collectAsState()
    BackHandler(onBack = onBack)
    val list = remember { FocusRequester() }
    val open: (Any?) -> Unit = { (it as CastCredit).let { credit -> onOpen("tmdb:${credit.id}", apiType(credit.mediaType), null) } }
    val listState = rememberLazyListState()
    LazyColumn(Modifier.focusRequester(list).focusGroup(), listState,
        content = CatalogRowsBuilder(state, false, {}, {}, {}, {}, {}, {}, onBack, viewModel::toggleBiography, open))
    val shown = state.biography != null || state.movieCredits.isNotEmpty() || state.tvCredits.isNotEmpty() || state.crewCredits.isNotEmpty()
    // Again on a return from a title, once the page is resumed: the route change drops the focus after the page's first
    // composition. A request takes only once the new rows are placed, so it is asked again at each layout of the list
    // until it takes.
    val lifecycle by LocalLifecycleOwner.current.lifecycle.currentStateFlow.collectAsState()
    val resumed = lifecycle == Lifecycle.State.RESUMED
    LaunchedEffect(shown, resumed) { if (shown && resumed) snapshotFlow { listState.layoutInfo }.first { requestFocusSafely(1, list) } }
}

/** TMDB's media type as the addon protocol names it ("tv" is "series"). */
fun apiType(tmdbMediaType: String): String = if (tmdbMediaType == "tv") "series" else "movie"

/**
 * A company's, network's or collection's titles (the tmdb_entity_browse route's streams.StreamListScreens
 * .StreamListScreen), a title opening its detail through [onOpen] as on the person page.
 */
@Composable
fun EntityBrowseScreen(viewModel: EntityBrowseViewModel = hiltViewModel(), onBack: () -> Unit, onOpen: (String, String, String?) -> Unit) {
    val state by viewModel.uiState.collectAsState()
    TitleCardsPage(state.name,
        state.credits.map { credit -> credit.title to { onOpen("tmdb:${credit.id}", apiType(credit.mediaType), null) } }, onBack)
}
