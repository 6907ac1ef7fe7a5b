package app.player

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester

/**
 * The common supertype of a player track choice; [Internal] (a track of the playing media) is the one
 * kind the code names.
 */
abstract class ContentHelpers {
    companion object {
        /**
         * A list of choices (ComposeContentLambda kind 4): each of [choices] as a line that hands it to
         * [onSelect] when clicked; the one at [selectedIndex] (none when null) takes [focusRequester].
         */
        @JvmStatic
        @Composable
        fun ChoiceList(selectedIndex: Int?, choices: List<Any?>, focusRequester: FocusRequester, onSelect: (Any?) -> Unit) {
            Column {
                choices.forEachIndexed { index, choice ->
                    val modifier = if (index == selectedIndex) Modifier.focusRequester(focusRequester) else Modifier
                    Text(choice.toString(), modifier = modifier.clickable { onSelect(choice) })
                }
            }
        }

        /**
         * A card app.ui.detail.SubtitlesContent kind 2 restarts (written from that call): [image] beside [text] in
         * [modifier], taking [requester] and run by [onClick] when clicked while [enabled]; the view action is handed in
         * only, as no line shows its use.
         */
        @Suppress("UNUSED_PARAMETER")
        @JvmStatic
        @Composable
        fun invokeCard(
            text: String,
            image: androidx.compose.ui.graphics.painter.Painter,
            enabled: Boolean,
            onClick: () -> Unit,
            onViewClick: () -> Unit,
            requester: FocusRequester,
            modifier: Modifier = Modifier,
        ) {
            androidx.compose.foundation.layout.Row(modifier.focusRequester(requester).clickable(enabled = enabled, onClick = onClick)) {
                androidx.compose.foundation.Image(image, null)
                Text(text)
            }
        }
    }
}
