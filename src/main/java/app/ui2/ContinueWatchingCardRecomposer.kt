/*
 * Holds every argument of one ContinueWatchingCard call so the card's recompose scope can run it
 * again: each invocation calls the card with the same item, callbacks, sizes, style, focus flag
 * and text style. Only the composer comes from the caller.
 */
package app.ui2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.bridge.updateChangedFlags
import app.home.ContentItem
import com.sysalin.tv.domain.model.ContinueWatchingCardStyle

/** ContinueWatchingCard's restart lambda: recomposing the scope calls it again with the same arguments. */
class ContinueWatchingCardRecomposer(
    private val item: ContentItem,
    private val onClick: () -> Unit,
    private val onLongPress: () -> Unit,
    private val modifier: androidx.compose.ui.Modifier,
    private val cardWidth: Float,
    private val cardHeight: Float,
    private val showBottomBar: Boolean,
    private val showHeroArt: Boolean,
    private val cardStyle: ContinueWatchingCardStyle,
    private val hasFocus: Boolean,
    private val cornerRadius: Float,
    private val textStyle: androidx.compose.ui.text.TextStyle?,
    private val changed: Int,
    private val changed1: Int,
    private val defaults: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        // The first changed word gets its low bit set before updateChangedFlags, so the call runs
        // again rather than skipping. The second word is only passed through updateChangedFlags,
        // and defaults goes as it is. The force argument is not read.
        ContinueWatchingCard(item, onClick, onLongPress, modifier, cardWidth, cardHeight, showBottomBar, showHeroArt,
            cardStyle, hasFocus, cornerRadius, textStyle, composer, updateChangedFlags(changed or 1),
            updateChangedFlags(changed1), defaults)
    }
}
