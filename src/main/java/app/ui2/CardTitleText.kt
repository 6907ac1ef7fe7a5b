package app.ui2

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.basicMarquee
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

/**
 * A card's one-line title in [color]: ellipsized, and scrolling (marquee) while the card has focus.
 * Written with an explicit composer like its callers; [defaults] bit 3 marks an omitted modifier.
 */
@OptIn(ExperimentalFoundationApi::class)
fun CardTitleText(
    text: String,
    hasFocus: Boolean,
    style: TextStyle,
    modifier: Modifier?,
    color: Long,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    val base = if (modifier == null || (defaults and 8) != 0) Modifier else modifier
    androidx.compose.material3.bridge.TextBridge.Text(text, if (hasFocus) base.basicMarquee() else base, color, 0L, null, null, 0L,
        null, 0L, 2, false, 1, 0, null, style, composer, 0, 3120, 55288)
}
