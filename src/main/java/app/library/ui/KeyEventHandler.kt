package app.library.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.platform.SoftwareKeyboardController

/**
 * A list editor field's key handler (PersonDetailContent variant 0: the name field kind 0, the description kind 1),
 * written from its call: the keyboard and the two fields' focus states are handed in, but no line shows a key it
 * takes, so it takes none.
 */
class KeyEventHandler(
    @Suppress("unused") private val keyboardController: SoftwareKeyboardController,
    @Suppress("unused") private val own: MutableState<Any?>,
    @Suppress("unused") private val other: MutableState<Any?>,
    @Suppress("unused") private val kind: Int,
) : (KeyEvent) -> Boolean {
    override fun invoke(event: KeyEvent): Boolean = false
}
