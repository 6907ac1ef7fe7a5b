package app.player

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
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
        /**
         * An addon source row (app.ui.ActionLambda kind 3), written from its call: [icon] beside [title] on a row
         * that [focusRequester] reaches and [modifier] lays out; a click calls [onClick] while [enabled].
         */
        @JvmStatic
        @Composable
        fun AddonSourceRow(icon: ImageVector, title: String, enabled: Boolean, focusRequester: FocusRequester, onClick: () -> Unit, modifier: Modifier) {
            Row(modifier.focusRequester(focusRequester).clickable(enabled = enabled, onClick = onClick)) {
                Icon(icon, null)
                Text(title)
            }
        }

        /**
         * A content section's two actions (app.ui.ActionLambda kind 4), written from its call: a button that
         * [focusRequester] reaches calling [onFirst] while [enabled], beside one calling [onSecond]. No line shows
         * what [onChange] is handed, nor any words.
         */
        @Suppress("UNUSED_PARAMETER")
        @JvmStatic
        @Composable
        fun ContentSection(enabled: Boolean, onFirst: () -> Unit, focusRequester: FocusRequester, onChange: Function1<*, *>, onSecond: () -> Unit, modifier: Modifier) {
            Row(modifier) {
                Box(Modifier.size(120.dp, 40.dp).focusRequester(focusRequester).clickable(enabled = enabled, onClick = onFirst))
                Box(Modifier.size(120.dp, 40.dp).clickable(onClick = onSecond))
            }
        }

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
