package app.ui2

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.tv.material3.Text

/**
 * The section SectionContent restarts. No source in the code says more than its parameters give: [text] and
 * [subtitle] in a column in [modifier]; the callbacks, content lambdas and transitions are handed in only.
 */
object SectionLayout {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    @Composable
    fun Section(
        text: String?,
        subtitle: String?,
        showHeader: Boolean,
        showFooter: Boolean,
        onClick: (() -> Unit)?,
        onFocusEnter: (() -> Unit)?,
        restorable: Boolean,
        index: Int,
        focus: Long,
        style: Function2<*, *, *>?,
        title: Function3<*, *, *, *>?,
        overview: Boolean,
        block: Float,
        modifier: Modifier = Modifier,
        requester: EnterTransition?,
        horizontalAlignment: ExitTransition?,
    ) {
        Column(modifier) {
            text?.let { Text(it) }
            subtitle?.let { Text(it) }
        }
    }
}
