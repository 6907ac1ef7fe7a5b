package app.player

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester

/** One subtitle choice of the player's subtitle list, under the language it belongs to (null: none). */
data class SubtitleOption(val language: String?)

/**
 * Moves focus from the subtitle languages to the option list ([reason] names the move in the log,
 * e.g. "language_to_option"): the list is shown and expanded, scrolled to the first option of
 * [language], and that option's requester ([optionFocus], by language) takes focus; with no option
 * of [language] (or no requester for it) the language's own entry ([railFocus] at [languageKey])
 * keeps it. [currentLanguage] is the state [language] was read from.
 */
fun moveSelectionFocus(
    options: List<SubtitleOption>,
    currentLanguage: MutableState<String?>,
    optionFocus: MutableState<MutableMap<String, FocusRequester>>,
    railFocus: MutableState<MutableMap<String, FocusRequester>>,
    listState: MutableState<LazyListState>,
    visibleState: MutableState<Boolean>,
    expandedState: MutableState<Boolean>,
    languageKey: String,
    language: String?,
    reason: String,
) {
    visibleState.value = true
    expandedState.value = true
    val index = options.indexOfFirst { it.language == language }
    if (index >= 0) listState.value.requestScrollToItem(index)
    val target = language?.takeIf { index >= 0 }?.let { optionFocus.value[it] } ?: railFocus.value[languageKey]
    android.util.Log.d("SubtitleSelection", "$reason: language=$language index=$index")
    // A requester not yet attached to a node can't take focus; the move is then dropped.
    runCatching { target?.requestFocus() }
}
