package app.ui.detail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.tv.material3.Button
import androidx.tv.material3.Text
import com.sysalin.tv.domain.model.MetaCompany

/**
 * One card of the detail page's company row (RowItemContent kind 0): the company's name on a
 * button. It carries [focusRequester] when the row gives it one, leaves the row upwards to
 * [upFocusRequester] (the one requester the row shares with every card, as the trailer row hands it
 * to its cards), runs [onClick] when pressed and [onFocus] when it gains focus.
 */
object CompanyCard {
    @Suppress("UNCHECKED_CAST")
    fun render(
        company: MetaCompany,
        focusRequester: FocusRequester?,
        upFocusRequester: FocusRequester?,
        onClick: Function0<*>,
        onFocus: Function0<*>,
        composer: Composer,
        changed: Int,
    ) {
        val body: @Composable () -> Unit = {
            CompanyCardContent(company, focusRequester, upFocusRequester, onClick, onFocus)
        }
        (body as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }
}

@Composable
private fun CompanyCardContent(
    company: MetaCompany,
    focusRequester: FocusRequester?,
    upFocusRequester: FocusRequester?,
    onClick: Function0<*>,
    onFocus: Function0<*>,
) {
    var modifier: Modifier = Modifier.onFocusChanged { if (it.isFocused) onFocus() }
    if (focusRequester != null) modifier = modifier.focusRequester(focusRequester)
    if (upFocusRequester != null) modifier = modifier.focusProperties { up = upFocusRequester }
    Button(onClick = { onClick() }, modifier = modifier) {
        Text(text = company.name)
    }
}
