package errors

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Text
import app.util.castTo

/** The error row's message and its confirm button's label (app.player.ComposeLambda's last case), written from its calls. */
object ErrorViews {
    /** [message] in [textColor] over [background] (both packed colours). */
    @JvmStatic
    fun ErrorMessage(message: String, background: Long, textColor: Long, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            Text(message, color = Color(textColor.toULong()), modifier = Modifier.fillMaxWidth().background(Color(background.toULong())).padding(8.dp))
        }
        body.castTo<Function2<Composer, Int, Unit>>().invoke(composer, changed and 1)
    }

    /** No file words the button: its label is empty. */
    @JvmField val primaryButtonLabel: Function3<*, *, *, *> = common.ButtonLabelLambda(false, 0)
}
