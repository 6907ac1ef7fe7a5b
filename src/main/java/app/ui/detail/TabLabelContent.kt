package app.ui.detail

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.ui.theme.AppColors
import app.ui.theme.LocalAppColors

/**
 * The content of a detail tab's card (EpisodeItemRow): its title, in the primary text colour while
 * the tab is focused or selected and the secondary one otherwise.
 */
class TabLabelContent(
    private val selected: Boolean,
    private val title: String,
    private val focusedState: MutableState<Any?>,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as Composer
        val changed = p3 as Int
        if (androidx.compose.runtime.bridge.shouldExecute(composer, (changed and 0x11) != 16, changed and 1)) {
            val colors = androidx.compose.runtime.bridge.consume(composer, LocalAppColors) as AppColors
            val color = if (focusedState.value as Boolean || selected) colors.textPrimary else colors.textSecondary
            androidx.compose.material3.bridge.TextBridge.Text(title, null, color.value.toLong(), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                null, composer, 0, 0, 131066)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
