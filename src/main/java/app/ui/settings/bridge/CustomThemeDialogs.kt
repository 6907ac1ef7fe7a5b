package app.ui.settings.bridge

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.ui.settings.CustomThemeEditor
import app.util.castTo
import com.sysalin.tv.domain.model.CustomThemeColors

/**
 * For Kotlin callers with an explicit composer (the file class app.ui.settings.CustomThemeDialogs is not visible to
 * Kotlin): the theme editor's body that app.player.ComposeLambda case 1 calls CustomThemeDialog is the built
 * CustomThemeEditor (the same five values, in order).
 */
object CustomThemeDialogs {
    @JvmStatic
    fun CustomThemeDialog(
        colors: CustomThemeColors, isGradient: Boolean, onSave: (Any?) -> Unit, onDismiss: () -> Unit,
        onModeChange: ((Any?) -> Unit)?, composer: Composer, changed: Int,
    ) {
        val body: @Composable () -> Unit = { CustomThemeEditor(colors, isGradient, onSave, onDismiss, onModeChange) }
        body.castTo<Function2<Composer, Int, Unit>>().invoke(composer, changed and 1)
    }
}
