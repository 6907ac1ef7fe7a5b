package app.ui.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.tv.material3.Button
import androidx.tv.material3.Text
import app.ui.theme.AppSpacing
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalAppTypography
import com.sysalin.tv.domain.model.MetaCompany

/**
 * The detail page's network or production company row (CompanySectionItem): [title] over one button
 * per company in [companies] on [rowState]. A click passes the company to [onCompanyClick]; a focused
 * button passes its index to [onFocusedIndexChange]. The button at [restoreIndex] (clamped to the
 * row) carries [rowFocusRequester], and [entryFocusRequester] too when it is given.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun CommentOverlayEvent.companySection(
    title: String,
    companies: List<MetaCompany>,
    rowState: LazyListState,
    onCompanyClick: (Any?) -> Unit,
    selectedCompanyId: Int?,
    restoreIndex: Int,
    focusedIndex: Int?,
    onFocusedIndexChange: (Any?) -> Unit,
    onBack: () -> Unit,
    onScrollBy: (Any?) -> Unit,
    entryFocusRequester: FocusRequester?,
    rowFocusRequester: FocusRequester,
    allowPageScroll: () -> Unit,
    metaId: String,
    composer: Composer,
    changed: Int,
) {
    val body: @Composable () -> Unit = {
        CompanyRow(title, companies, rowState, onCompanyClick, restoreIndex, onFocusedIndexChange, entryFocusRequester, rowFocusRequester)
    }
    (body as Function2<Composer, Int, Unit>).invoke(composer, 0)
}

@Composable
private fun CompanyRow(
    title: String,
    companies: List<MetaCompany>,
    rowState: LazyListState,
    onCompanyClick: (Any?) -> Unit,
    restoreIndex: Int,
    onFocusedIndexChange: (Any?) -> Unit,
    entryFocusRequester: FocusRequester?,
    rowFocusRequester: FocusRequester,
) {
    val colors = LocalAppColors.current
    val typography = LocalAppTypography.current
    val focusIndex = restoreIndex.coerceIn(0, (companies.size - 1).coerceAtLeast(0))
    Column(verticalArrangement = Arrangement.spacedBy(AppSpacing.itemGap)) {
        Text(text = title, style = typography.titleMedium, color = colors.textPrimary)
        LazyRow(state = rowState, horizontalArrangement = Arrangement.spacedBy(AppSpacing.itemGap)) {
            itemsIndexed(companies) { index, company ->
                var modifier: Modifier = Modifier.onFocusChanged { if (it.isFocused) onFocusedIndexChange(index) }
                if (index == focusIndex) {
                    modifier = modifier.focusRequester(rowFocusRequester)
                    if (entryFocusRequester != null) modifier = modifier.focusRequester(entryFocusRequester)
                }
                // RIGHT from the row's last company stays in the row, as from the cast row's last card.
                if (index == companies.lastIndex) modifier = modifier.focusProperties { right = FocusRequester.Cancel }
                Button(onClick = { onCompanyClick(company) }, modifier = modifier) {
                    Text(text = company.name)
                }
            }
        }
    }
}
