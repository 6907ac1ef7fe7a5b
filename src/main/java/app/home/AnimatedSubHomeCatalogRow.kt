package app.home

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import app.ui.screens.HomeCatalogRowPrefs
import app.ui.theme.AppSpacing
import app.ui.theme.LocalAppColors
import com.sysalin.tv.domain.model.CatalogRow

/**
 * The item content of one home catalog row in a lazy list (app.ui.screens.ComposeLambda2 kind 1); in no file,
 * written from that use: the row at the item's index, placed with the list's item animation, shows its title and
 * its items' names; an item's focus tells [onRowFocused] the row and [onItemFocused] the row's and item's indexes,
 * its click [onItemClick] the item's id and type. [prefs], [onFirst], [onSecond] and [onRowAction] are handed on by
 * that use; nothing there shows what they do, so they are not called.
 */
@Suppress("UNUSED_PARAMETER")
fun AnimatedSubHomeCatalogRow(
    rows: List<CatalogRow>,
    prefs: Map<String, HomeCatalogRowPrefs>,
    onFirst: () -> Unit,
    onSecond: () -> Unit,
    onRowFocused: (CatalogRow) -> Unit,
    onItemClick: (String, String) -> Unit,
    onItemFocused: (Int, Int) -> Unit,
    onRowAction: (CatalogRow) -> Unit,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val row = rows[index]
    Column(Modifier.animateItem(), verticalArrangement = Arrangement.spacedBy(AppSpacing.small)) {
        Text(row.title ?: row.catalogName, color = LocalAppColors.current.textPrimary)
        LazyRow(horizontalArrangement = Arrangement.spacedBy(AppSpacing.small)) {
            items(row.items.size) { itemIndex ->
                val item = row.items[itemIndex]
                Text(
                    item.name,
                    Modifier
                        .onFocusChanged { if (it.isFocused) { onRowFocused(row); onItemFocused(index, itemIndex) } }
                        .clickable { onItemClick(item.id, item.apiType) },
                    color = LocalAppColors.current.textPrimary,
                )
            }
        }
    }
}
