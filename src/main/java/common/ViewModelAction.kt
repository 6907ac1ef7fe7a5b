package common

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.library.ui.LibraryViewModel
import tmdb.TmdbEntityViewModel

/** Kind 22: the entity page's retry. */
class ViewModelAction(val viewModel: TmdbEntityViewModel, val kind: Int) : () -> Unit {
    override fun invoke() = viewModel.retry()
}

/** Kind 13: a text field's Done, running the submit it captures. */
class ValueCallback(val kind: Int, val onSubmit: Function0<Unit>) : (androidx.compose.foundation.text.KeyboardActionScope) -> Unit {
    override fun invoke(scope: androidx.compose.foundation.text.KeyboardActionScope) = onSubmit()
}

/** Kind 3: the cloud tab's trailing content; nothing shows its work, so it draws nothing. */
class SectionContent(val viewModel: LibraryViewModel, val filterState: MutableState<Any?>, val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = Unit
}
