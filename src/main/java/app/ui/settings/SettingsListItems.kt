package app.ui.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester

// List items of the settings pages HomeSectionsLambda lays out (its kinds 2, 3, 4 and its default), written from its
// calls. No line shows their titles, their rows or what a pick changes, so they draw nothing.

/** A TMDB page switch (HomeSectionsLambda's default kind), picked by [kind] over the page's view model and state. */
@Suppress("UNUSED_PARAMETER")
class TmdbToggleItem(val viewModel: ContinueWatchingViewModel, val uiState: State<Any?>, val kind: Int) :
    Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = Unit
}

/** A PrivaVia rating switch (HomeSectionsLambda kind 2), picked by [kind] over the PrivaVia view model and state. */
@Suppress("UNUSED_PARAMETER")
class PrivaviaToggle(val viewModel: SettingsHolder, val uiState: State<Any?>, val kind: Int) :
    Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = Unit
}

/** One option of a source list (HomeSectionsLambda kinds 3 and 4): [items]' entry at the index, [kind] its list. */
@Suppress("UNUSED_PARAMETER")
class SectionItemContent(
    val items: List<*>,
    val holder: Any?,
    val focusRequester: FocusRequester,
    val onSelect: Function1<Any?, Any?>,
    val kind: Int,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) = Unit
}
