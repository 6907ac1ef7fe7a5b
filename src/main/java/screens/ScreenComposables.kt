package screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.tv.material3.Button
import androidx.tv.material3.Text
import app.ui.theme.LocalAppColors
import coil3.compose.AsyncImage

object ScreenComposables {
    /**
     * An image card (app.config.DispatchingLambda kind 26): [image], [title] and [text]; a click runs
     * [onClick] when [clickable] (the state has a detail). [changed] and [defaults] are the compiler's
     * flags ([fraction] has a default).
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun ImageCard(image: String?, text: String?, title: String, onClick: Function0<*>, clickable: Boolean, fraction: Float,
        composer: Composer, changed: Int, defaults: Int) {
        val body: @Composable () -> Unit = {
            val colors = LocalAppColors.current
            Column(Modifier.clickable(enabled = clickable) { onClick() }) {
                if (image != null) AsyncImage(model = image, contentDescription = title)
                Text(title, color = colors.textPrimary)
                if (text != null) Text(text, color = colors.textSecondary)
            }
        }
        (body as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }

    /** A button (app.config.DispatchingLambda kind 27) reading [label]; a click runs [onClick]. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun ActionButton(label: String, onClick: Function0<*>, modifier: Modifier, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { Button(onClick = { onClick() }, modifier = modifier) { Text(label) } }
        (body as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }

    /** A message panel (app.config.DispatchingLambda kind 28): [message] has no member to show; OK ([onConfirm]) and Cancel ([onDismiss]). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun MessagePanel(message: ScreenMessage, onConfirm: Function0<*>, onDismiss: Function0<*>, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            Row {
                Button(onClick = { onConfirm() }) { Text(stringResource(android.R.string.ok)) }
                Button(onClick = { onDismiss() }) { Text(stringResource(android.R.string.cancel)) }
            }
        }
        (body as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }
}
