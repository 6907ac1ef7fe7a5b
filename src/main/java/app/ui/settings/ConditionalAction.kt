/*
 * Picks and tints a round button's icon, reading the shared focus state and the theme colours each
 * time it runs. When the composer lets this group skip, it leaves the previous icon in place.
 */
package app.ui.settings

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.theme.LocalAppColors

/**
 * Content of CardBodyLambda's round buttons: kind 0 the edit icon, any other kind the delete icon,
 * drawn at [alpha]; the focused button ([focusedState]) takes the on-focus colour.
 */
class ConditionalAction(
    val alpha: Float,
    val focusedState: MutableState<Boolean>,
    val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // This check reads only the low bits of changed; when shouldExecute declines, the body
        // below is skipped.
        if (!androidx.compose.runtime.bridge.shouldExecute(composer, (changed and 3) != 2, changed and 1)) {
            composer.skipToGroupEnd()
            return
        }
        val colors = androidx.compose.runtime.bridge.consume(composer, LocalAppColors)
        // The icon switches colour when focusedState changes.
        val base = if (focusedState.value) colors.onFocusBackground else colors.textPrimary
        val tint = androidx.compose.ui.graphics.bridge.copy(base.value.toLong(), alpha)
        // Kind 0 picks Edit; any other kind, for example 1 or 5, picks Delete.
        val icon = if (kind == 0) Icons.Filled.Edit else Icons.Filled.Delete
        androidx.tv.material3.bridge.IconBridge.Icon(icon, null, Modifier.padding(8.dp).size(20.dp), tint, composer, 0, 0)
    }
}
