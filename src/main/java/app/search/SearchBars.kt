package app.search

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import com.richflix.tv.R

/** The search header's text field (app.ui.SearchScreenContent, keypad hidden). */
object SearchBars {
    /**
     * The query in a one-line field: typing hands the text to [onQueryChange], the keyboard's search key runs
     * [onSearch]. The recent searches, the other actions and the keypad toggle are handed in only.
     */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun SearchField(
        query: String,
        recentSearches: List<String>,
        focusRequester: FocusRequester,
        onQueryChange: (Any?) -> Unit,
        onQueryAction: () -> Unit,
        onQueryReset: () -> Unit,
        onSearch: () -> Unit,
        onPick: (Any?) -> Unit,
        modifier: Modifier,
        onToggleKeyboard: () -> Unit,
        composer: Composer,
        changed: Int,
    ) {
        val body: @Composable () -> Unit = {
            OutlinedTextField(
                value = query,
                onValueChange = onQueryChange,
                modifier = modifier.fillMaxWidth().focusRequester(focusRequester),
                singleLine = true,
                label = { Text(stringResource(R.string.nav_search)) },
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                keyboardActions = KeyboardActions(onSearch = { onSearch() }),
            )
        }
        @Suppress("UNCHECKED_CAST")
        (body as Function2<Composer, Int, Unit>).invoke(composer, changed and 1)
    }
}
