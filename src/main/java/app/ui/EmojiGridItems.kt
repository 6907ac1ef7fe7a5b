package app.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.tv.material3.Surface

/**
 * An emoji category's row (ScreenContentLambda3 case 0): a button per emoji of [emojis]; a click hands it to
 * [onEmojiSelected]. The selected emoji (else the pending one) takes [focusRequester].
 */
class EmojiGridItems(
    private val focusRequester: FocusRequester,
    private val category: String,
    private val selectedEmoji: String,
    private val pendingEmoji: String,
    private val emojis: List<*>,
    private val onEmojiSelected: Function1<*, *>,
) : (LazyListScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyListScope) {
        val focused = if (emojis.contains(selectedEmoji)) selectedEmoji else pendingEmoji
        scope.items(emojis) { emoji ->
            Surface(
                onClick = { (onEmojiSelected as (Any?) -> Any?).invoke(emoji) },
                modifier = if (emoji == focused) Modifier.focusRequester(focusRequester) else Modifier,
            ) {
                Text(emoji.toString())
            }
        }
    }
}
