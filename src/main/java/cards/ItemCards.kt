package cards

import androidx.compose.runtime.Composer
import androidx.compose.ui.focus.FocusRequester
import models.ItemModel
import sources.ItemSource

/** Written from its one use (app.ui.screens.ComposeLambda kind 5). */
object ItemCards {
    /** An [item]'s card from [source], with four actions and a focus requester: no line shows what it draws, so it draws nothing. */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun show(
        item: ItemModel, source: ItemSource, first: () -> Unit, second: () -> Unit, third: () -> Unit, fourth: () -> Unit,
        focusRequester: FocusRequester, composer: Composer, changed: Int,
    ) {}
}
