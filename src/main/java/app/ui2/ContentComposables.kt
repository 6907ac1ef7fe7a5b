package app.ui2

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.tv.material3.Text
import addons.AddonSource
import graphics.IconAsset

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

    /**
     * The card row CardRowContentLambda kind 0 restarts: its modifier, value, icon, size and index.
     * Worked out from its caller: no source draws it, so it shows nothing.
     */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    @Composable
    fun CardRow(
        modifier: Modifier = Modifier,
        value: String,
        icon: IconAsset,
        size: Float,
        index: Int?,
    ) {
    }

    /**
     * The source card row CardRowContentLambda kind 1 restarts: its value, name, addon source,
     * modifier and size. Worked out from its caller: no source draws it, so it shows nothing.
     */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    @Composable
    fun SourceCardRow(
        value: String,
        name: String,
        source: AddonSource,
        modifier: Modifier = Modifier,
        size: Float,
    ) {
    }
}
