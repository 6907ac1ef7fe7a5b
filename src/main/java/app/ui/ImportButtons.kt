package app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.tv.material3.Button
import androidx.tv.material3.Text
import app.util.castTo
import com.richflix.tv.R

/**
 * The collections import's buttons (SearchScreenContent, variant 0) and their labels. No file words the paste and
 * file buttons: their labels are empty; the clear button shows "Clear".
 */
object ImportButtons {
    /** A button running [onClick] with [label] as its content; [modifier] null takes the plain one. */
    @JvmStatic
    fun ActionButton(onClick: () -> Unit, modifier: Modifier?, label: Function3<*, *, *, *>, composer: Composer, changed: Int, defaults: Int) {
        val body: @Composable () -> Unit = {
            @Suppress("UNCHECKED_CAST")
            Button(onClick = onClick, modifier = modifier ?: Modifier, content = label.castTo<@Composable RowScope.() -> Unit>())
        }
        @Suppress("UNCHECKED_CAST")
        (body as Function2<Composer, Int, Unit>).invoke(composer, changed and 1)
    }

    @JvmField val primaryButtonLabel: Function3<*, *, *, *> = labelOf(null)
    @JvmField val fileButtonLabel: Function3<*, *, *, *> = labelOf(null)
    @JvmField val secondaryButtonLabel: Function3<*, *, *, *> = labelOf(R.string.action_clear)

    private fun labelOf(text: Int?): Function3<*, *, *, *> {
        val content: @Composable RowScope.() -> Unit = { Text(if (text == null) "" else stringResource(text)) }
        return content.castTo<Function3<*, *, *, *>>()
    }
}
