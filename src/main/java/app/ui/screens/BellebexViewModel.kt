package app.ui.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.tv.material3.Text
import dev.chrisbanes.haze.HazeState

/**
 * The navigation rail pieces ScreenBinder and DeferredScreenContent (mode 1) restart (this package's own
 * holder; the settings and profile BellebexViewModel classes are others). No source in the code says more
 * than their parameters give.
 */
object BellebexViewModel {
    /** The rail: its [label] in a column that runs [onClick] when clicked; the rest is handed in only. */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    @Composable
    fun NavRail(
        entries: List<*>?,
        label: String?,
        selected: Boolean,
        weight: Float,
        enabledFlag: Boolean,
        visible: Boolean,
        readOnly: Boolean,
        palette: HazeState?,
        shape: RoundedCornerShape?,
        extras: Map<*, *>?,
        onSelect: ((Any?) -> Unit)?,
        onChange: ((Any?) -> Unit)?,
        hint: String?,
        iconName: String?,
        tag: String?,
        expandedFlag: Boolean,
        onClick: (() -> Unit)?,
    ) {
        Column(Modifier.clickable(enabled = onClick != null) { onClick?.invoke() }) {
            label?.let { Text(it) }
        }
    }

    /** One rail item: its [icon] and, unless [compact], its [label]; [onAction] runs on a click. */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    @Composable
    fun NavRailItem(
        label: String?,
        count: Int?,
        icon: ImageVector?,
        enabled: Boolean,
        compact: Boolean,
        callback: ((Any?) -> Unit)?,
        modifier: Modifier,
        onAction: (() -> Unit)?,
    ) {
        Row(modifier.clickable(enabled = onAction != null) { onAction?.invoke() }) {
            icon?.let { Image(it, contentDescription = label) }
            if (!compact) label?.let { Text(it) }
        }
    }
}
