package app.plugins

import app.util.castTo
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.tv.material3.Text
import com.richflix.tv.R

/**
 * The risky plugin dialog's button contents (app.ui.ComposeLambdaHost kind 8): the cancel button shows "Cancel";
 * no string words the enable button, so it shows none.
 */
object PluginComposables {
    @JvmField val cancelContent: Function3<*, *, *, *> = content(R.string.action_cancel)
    @JvmField val enableContent: Function3<*, *, *, *> = content(null)

    private fun content(text: Int?): Function3<*, *, *, *> {
        val body: @Composable BoxScope.() -> Unit = { Text(if (text == null) "" else stringResource(text)) }
        return body.castTo<Function3<*, *, *, *>>()
    }
}
