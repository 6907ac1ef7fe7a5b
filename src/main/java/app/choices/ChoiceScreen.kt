package app.choices

import androidx.compose.foundation.bridge.background
import androidx.compose.foundation.layout.bridge.BoxBridge
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.bridge.consume
import androidx.compose.ui.Modifier
import app.ui.theme.AppColors
import app.ui.theme.LocalAppColors

/** The choice screen's parts drawn with an explicit composer (app.account.ScreenLambda kind 3). */
object ChoiceScreen {
    /**
     * The choice screen's panel: the card background in [shape] on [modifier] (a null modifier is the plain one).
     * Nothing in the code hands it the options, so the panel holds none.
     */
    fun Content(shape: RoundedCornerShape, modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) {
        val colors = consume(composer, LocalAppColors) as AppColors
        BoxBridge.Box(background(modifier ?: Modifier, colors.backgroundCard.value.toLong(), shape), composer, 0)
    }
}
