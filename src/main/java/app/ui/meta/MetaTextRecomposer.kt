package app.ui.meta

import androidx.compose.runtime.Composer
import androidx.compose.runtime.bridge.updateChangedFlags
import app.ui2.MetaText

/** MetaText's restart lambda: recomposing the scope calls MetaText again with the same arguments. */
class MetaTextRecomposer(
    private val label: String?,
    private val title: String,
    private val textStyle: androidx.compose.ui.text.TextStyle,
    private val hasFocus: Boolean,
    private val trailText: String?,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        MetaText(label, title, textStyle, hasFocus, trailText, composer, updateChangedFlags(changed or 1))
    }
}
