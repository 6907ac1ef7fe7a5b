package app.rows

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalAppTypography
import app.ui2.PosterCardStyle

/**
 * The row app.ui2.ScreenContentLambda's variant 1 restarts. No source in the code says more than its parameters
 * give: its [title]; the items, card style, focus requester, position and callbacks are handed in and not drawn.
 */
object IndexedLambda {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    @Composable
    fun Render(
        items: List<*>,
        cardStyle: PosterCardStyle,
        focusRequester: FocusRequester,
        title: String,
        position: Int,
        action: () -> Unit,
        onAction: Function1<*, *>,
        target: Function1<*, *>,
        inputFn: Function1<*, *>,
    ) {
        Column(Modifier) {
            Text(title, color = LocalAppColors.current.textPrimary, style = LocalAppTypography.current.titleMedium)
        }
    }
}
