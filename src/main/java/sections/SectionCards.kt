package sections

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.tv.material3.Button
import androidx.tv.material3.Text
import app.ui.settings.SectionItem

/** Written from its one use (RenderLambda variant 2, the composer after the values, then a flag word). */
object SectionCards {
    /**
     * A section [item]'s card: its title on a button that calls [onClick], taking [focusRequester] when given.
     * [first], [second], [onPairAction] and [onItemAction] are handed in only.
     */
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    @JvmStatic
    fun SectionCard(
        item: SectionItem, focusRequester: FocusRequester?, first: Function0<*>, second: Function0<*>,
        onClick: Function0<*>, onPairAction: Function0<*>, onItemAction: Function0<*>, composer: Composer, changed: Int,
    ) {
        val body: @Composable () -> Unit = {
            Button(
                onClick = { onClick() },
                modifier = if (focusRequester != null) Modifier.focusRequester(focusRequester) else Modifier,
            ) {
                Text(item.title)
            }
        }
        (body as Function2<Composer, Int, Unit>).invoke(composer, changed and 1)
    }
}
