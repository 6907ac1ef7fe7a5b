package search

import androidx.compose.runtime.MutableState

// The search page's panel flags app.ui.CatalogContentBuilder (kinds 2 and 3) sets: each shows or hides its panel.

fun setShowSuggestions(state: MutableState<Any?>, show: Boolean) {
    state.value = show
}

fun setShowHistory(state: MutableState<Any?>, show: Boolean) {
    state.value = show
}

fun setShowResults(state: MutableState<Any?>, show: Boolean) {
    state.value = show
}
