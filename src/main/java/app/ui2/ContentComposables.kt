package app.ui2

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.tv.material3.Text

/**
 * The header HeaderContentLambda restarts. No source in the code says more than its parameters give: [title]
 * in its modifier's box; the back/action callbacks and focus requesters are handed in and not drawn.
 */
object ContentComposables {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    @Composable
    fun Header(
        title: String?,
        onBack: (() -> Unit)?,
        modifier: Modifier = Modifier,
        onBackRequester: Int,
        leftRequester: FocusRequester?,
        rightRequester: FocusRequester?,
        upRequester: FocusRequester?,
        onAction: (() -> Unit)?,
        onFocusChange: ((Any?) -> Unit)?,
    ) {
        Box(modifier) { title?.let { Text(it) } }
    }
}
