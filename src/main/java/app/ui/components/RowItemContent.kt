package app.ui.components

import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import app.util.castTo

/**
 * The one item of DetailSectionLambda's variant 0 (key 3), written from that use: a box of [shape] under
 * [modifier] holding [focusRequester], focusable while [canFocus], whose DOWN goes to [downFocusRequester]. No
 * line shows a text or an action of it.
 */
class RowItemContent(
    private val shape: RoundedCornerShape,
    private val focusRequester: FocusRequester,
    private val canFocus: Boolean,
    private val downFocusRequester: FocusRequester,
    private val modifier: Modifier,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    private val content: @Composable () -> Unit = {
        Box(
            modifier.clip(shape).focusRequester(focusRequester)
                .focusProperties { this.canFocus = this@RowItemContent.canFocus; down = downFocusRequester }
                .focusable(),
        )
    }

    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        content.castTo<Function2<Composer, Int, Unit>>().invoke(composer, changed and 1)
    }
}
