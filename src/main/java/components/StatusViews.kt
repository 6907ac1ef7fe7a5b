package components

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui.components.ErrorState
import app.ui.theme.LocalAppColors

/**
 * The status views explicit-composer callers draw (their `(…, composer, changed, defaults)` calls): the error view
 * with its retry ([ErrorState]) and the spinner ([LoadingIndicator], in [color] or the accent when 0).
 */
object StatusViews {
    @JvmStatic
    fun errorState(message: String, onRetry: Function0<Unit>, modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) {
        val body: @Composable () -> Unit = { Box(modifier ?: Modifier) { ErrorState(message, onRetry) } }
        @Suppress("UNCHECKED_CAST")
        (body as Function2<Composer, Int, Unit>).invoke(composer, 1)
    }

    @JvmStatic
    fun loadingIndicator(modifier: Modifier?, color: Long, composer: Composer, changed: Int, defaults: Int) {
        val body: @Composable () -> Unit = {
            Box(modifier ?: Modifier) { LoadingIndicator(if (color == 0L) LocalAppColors.current.accent else Color(color.toULong())) }
        }
        @Suppress("UNCHECKED_CAST")
        (body as Function2<Composer, Int, Unit>).invoke(composer, 1)
    }
}
