package app.search

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Dialpad
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.ImeAction
import androidx.tv.material3.Button
import androidx.tv.material3.Icon
import com.richflix.tv.R

/** The search header's text field (app.ui.SearchScreenContent, keypad hidden). */
object SearchBars {
    /**
     * The query in a one-line field: typing hands the text to [onQueryChange], the keyboard's search key runs
     * [onSearch]; the keypad button beside it runs [onToggleKeyboard]. The recent searches and the other actions are
     * handed in only.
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
            // The field opens on the kept query with its cursor at the end, so typing goes on after it; a query set
            // from outside (a recent search's or a suggestion's chip) puts the cursor at its end too.
            val fieldValue = remember { mutableStateOf(TextFieldValue(query, TextRange(query.length))) }
            Row(modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                OutlinedTextField(
                    value = fieldValue.value.takeIf { it.text == query } ?: TextFieldValue(query, TextRange(query.length)),
                    onValueChange = { fieldValue.value = it; onQueryChange(it.text) },
                    modifier = Modifier.weight(1f).focusRequester(focusRequester),
                    singleLine = true,
                    label = { Text(stringResource(R.string.nav_search)) },
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                    keyboardActions = KeyboardActions(onSearch = { onSearch() }),
                )
                Button(onClick = onToggleKeyboard) { Icon(Icons.Filled.Dialpad, null) }
            }
        }
        @Suppress("UNCHECKED_CAST")
        (body as Function2<Composer, Int, Unit>).invoke(composer, changed and 1)
    }
}
