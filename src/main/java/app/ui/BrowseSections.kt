package app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Card
import androidx.tv.material3.Text
import app.ui.cast.CastCredit
import app.ui.theme.LocalAppColors
import com.richflix.tv.R

/**
 * The person page's state that CatalogRowsBuilder lays out: the person's [name] and [biography] (its first lines
 * until [biographyExpanded]) and their titles, split into movie and TV roles and crew work.
 */
data class BrowseUiState(
    val name: String,
    val biography: String? = null,
    val biographyExpanded: Boolean = false,
    val movieCredits: List<CastCredit> = emptyList(),
    val tvCredits: List<CastCredit> = emptyList(),
    val crewCredits: List<CastCredit> = emptyList(),
    /** The first commit's BrowseListBuilder (HomeContentGridBuilder.kt) lays the page out by these, written from its reads. */
    val mode: BrowseMode = BrowseMode.PRODUCTION,
    val productionTitles: List<CastCredit> = emptyList(),
    val networkTitles: List<CastCredit> = emptyList(),
)

/** The browse page's kinds as BrowseListBuilder tells them apart; only PRODUCTION is named in any line. */
enum class BrowseMode { PRODUCTION }

/**
 * The person page's head: the name and the biography, whose click runs [onShowMore]. No source in the code says
 * what the layout flag and the other callbacks do here.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun BrowseOverviewSection(
    state: BrowseUiState,
    compactLayout: Boolean,
    onPlayClick: (Any?) -> Unit,
    onTrailerClick: (Any?) -> Unit,
    onLibraryToggle: (Any?) -> Unit,
    onWatchedToggle: (Any?) -> Unit,
    onShareClick: (Any?) -> Unit,
    onRateClick: (Any?) -> Unit,
    onBack: () -> Unit,
    onShowMore: () -> Unit,
) {
    Column(Modifier.padding(32.dp, 32.dp, 32.dp, 12.dp)) {
        Text(state.name, color = LocalAppColors.current.textPrimary)
        state.biography?.let {
            Card(onClick = onShowMore, modifier = Modifier.padding(top = 12.dp)) {
                Text(it, Modifier.padding(12.dp), maxLines = if (state.biographyExpanded) Int.MAX_VALUE else 3,
                    overflow = TextOverflow.Ellipsis)
            }
        }
    }
}

@Composable
private fun CreditsHeader(text: String) {
    Text(text, Modifier.padding(32.dp, 12.dp, 32.dp, 4.dp), color = LocalAppColors.current.textSecondary)
}

/** One title as a card; its click hands the credit to [onItemClick]. */
@Composable
private fun CreditRow(item: CastCredit, onItemClick: (Any?) -> Unit) {
    Card(onClick = { onItemClick(item) }, modifier = Modifier.padding(32.dp, 4.dp)) {
        Text(item.title, Modifier.padding(12.dp))
    }
}

@Composable
fun MovieCreditsHeader() = CreditsHeader(stringResource(R.string.type_movies))

@Composable
fun TvCreditsHeader() = CreditsHeader(stringResource(R.string.type_series))

@Composable
fun CrewCreditsHeader() = CreditsHeader(stringResource(R.string.cast_detail_crew))

@Composable
fun MovieCreditRow(item: CastCredit, onItemClick: (Any?) -> Unit) = CreditRow(item, onItemClick)

@Composable
fun TvCreditRow(item: CastCredit, onItemClick: (Any?) -> Unit) = CreditRow(item, onItemClick)

@Composable
fun CrewCreditRow(item: CastCredit, onItemClick: (Any?) -> Unit) = CreditRow(item, onItemClick)
