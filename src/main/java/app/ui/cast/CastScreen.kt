package app.ui.cast

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.tv.material3.Card
import androidx.tv.material3.Text
import app.ui.theme.LocalAppColors
import com.richflix.tv.R

/**
 * A title, a person's [biography] when given, and under them the titles as focusable cards (the first taking focus once they show), each running its
 * open action; BACK leaves through [onBack].
 */
@Composable
fun TitleCardsPage(heading: String, subheading: String?, titles: List<Pair<String, () -> Unit>>, onBack: () -> Unit, biography: String? = null) {
    BackHandler(onBack = onBack)
    val firstCard = remember { FocusRequester() }
    var biographyExpanded by remember { mutableStateOf(false) }
    Column(Modifier.padding(32.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(heading, color = LocalAppColors.current.textPrimary)
        // A biography shows its first lines; its click opens or closes the rest.
        biography?.let {
            Card(onClick = { biographyExpanded = !biographyExpanded }) {
                Text(it, Modifier.padding(12.dp), maxLines = if (biographyExpanded) Int.MAX_VALUE else 3, overflow = TextOverflow.Ellipsis)
            }
        }
        subheading?.let { Text(it, color = LocalAppColors.current.textSecondary) }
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
 * The person page (the cast_detail route's browse.BrowseScreens.BrowseScreen): the person's name and biography over
 * their filmography, a title opening its detail through [onOpen] (its TMDB id as "tmdb:N", its type, no addon).
 */
@Composable
fun CastScreen(viewModel: CastViewModel = hiltViewModel(), onBack: () -> Unit, onOpen: (String, String, String?) -> Unit) {
    val state by viewModel.uiState.collectAsState()
    TitleCardsPage(state.name, stringResource(R.string.cast_detail_filmography).takeIf { state.credits.isNotEmpty() },
        state.credits.map { credit -> credit.title to { onOpen("tmdb:${credit.id}", apiType(credit.mediaType), null) } }, onBack,
        state.biography)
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
    TitleCardsPage(state.name, null,
        state.credits.map { credit -> credit.title to { onOpen("tmdb:${credit.id}", apiType(credit.mediaType), null) } }, onBack)
}
