package app.ui.cast

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Card
import androidx.tv.material3.Text
import app.ui.theme.LocalAppColors
import app.ui2.PosterCardStyle

// Written from their one caller (app.profile.ScreenLambda's filmographySectionContent), as no file holds them.

/** A section's [title] with the number of its entries ([count]). */
@Composable
fun SectionTitle(title: String, count: Int) {
    Text("$title ($count)", color = LocalAppColors.current.textPrimary)
}

/**
 * A row of [credits] as title cards: the one at [focusedIndex] takes [focusRequester]; a card's focus reports its
 * credit ([onFocus]) and index ([onFocusedIndexChange]); a click runs [onClick]. [onReset] is held as given (no
 * line shows when it runs); [cardStyle] and [focusedKey] are handed in as the caller keeps them.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun CreditsRow(
    credits: List<CastCredit>,
    cardStyle: PosterCardStyle,
    focusRequester: FocusRequester,
    focusedKey: String,
    focusedIndex: Int,
    onReset: () -> Unit,
    onClick: (CastCredit) -> Unit,
    onFocus: (CastCredit) -> Unit,
    onFocusedIndexChange: (Int) -> Unit,
) {
    LazyRow(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
        itemsIndexed(credits, key = { _, credit -> credit.key }) { index, credit ->
            Card(
                onClick = { onClick(credit) },
                modifier = Modifier.width(160.dp)
                    .then(if (index == focusedIndex) Modifier.focusRequester(focusRequester) else Modifier)
                    .onFocusChanged { if (it.isFocused) { onFocus(credit); onFocusedIndexChange(index) } },
            ) {
                Text(credit.title, Modifier.padding(12.dp))
            }
        }
    }
}
