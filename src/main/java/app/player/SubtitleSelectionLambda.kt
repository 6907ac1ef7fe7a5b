/*
 * Callback that commits a subtitle language choice and then moves focus toward that language's
 * options. It carries the Compose states and focus maps that moveSelectionFocus needs, so they can
 * be passed in one call.
 */
package app.player

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester

class SubtitleSelectionLambda(
    val languageKey: String,
    val pendingLanguage: MutableState<String?>,
    val currentLanguage: MutableState<String?>,
    val selectedLanguage: MutableState<String?>,
    val options: List<SubtitleOption>,
    val optionFocus: MutableState<MutableMap<String, FocusRequester>>,
    val railFocus: MutableState<MutableMap<String, FocusRequester>>,
    val listState: MutableState<LazyListState>,
    val visibleState: MutableState<Boolean>,
    val expandedState: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        // A pending language wins over the current one, and if both are null the selection becomes
        // null.
        selectedLanguage.value = pendingLanguage.value ?: currentLanguage.value
        moveSelectionFocus(
            options,
            currentLanguage,
            optionFocus,
            railFocus,
            listState,
            visibleState,
            expandedState,
            languageKey,
            currentLanguage.value,
            "language_to_option",
        )
    }
}
