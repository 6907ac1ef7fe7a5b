package app.ui.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.tv.material3.Text
import app.ui.theme.LocalAppColors

/**
 * The content of an option tile (GridItemRenderer's last mode): the option's [title], in the focused text colour
 * while [focused] holds true.
 */
class PairTitleContent(
    private val title: String,
    private val focused: State<Boolean>,
) : Function3<Any?, Composer, Int, Unit> {
    private val content: @Composable () -> Unit = {
        val colors = LocalAppColors.current
        Text(title, color = if (focused.value) colors.onFocusBackground else colors.textPrimary)
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        (content as Function2<Composer, Int, Unit>).invoke(composer, changed and 1)
    }
}
