package app.ui

import androidx.compose.foundation.text.contextmenu.data.TextContextMenuItem
import androidx.compose.runtime.Composer

/** A text context menu entry's label for the dropdown (SwitchLambda kind 24, written from its call): its own label. */
class MenuLabel(private val entry: TextContextMenuItem, @Suppress("UNUSED_PARAMETER") kind: Int) :
    Function2<Composer, Int, String> {
    override fun invoke(composer: Composer, changed: Int): String = entry.label
}
