package app.library.ui

import androidx.compose.material3.bridge.TextBridge
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import app.search.DiscoverOption

/**
 * A dropdown row's text (DropdownMenuContent), written from its use: the option's name in the row's text [color];
 * kind 0 a library FilterOption2 (its key), kind 2 a DiscoverOption (its label, as DiscoverScreens' menu showed it).
 */
class ContentLambda2(private val option: Any?, private val color: Color, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if (androidx.compose.runtime.bridge.shouldExecute(composer, (changed and 3) != 2, changed and 1)) {
            val text = if (kind == 0) (option as FilterOption2).key else (option as DiscoverOption).label
            TextBridge.Text(text, null, color.value.toLong(), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
