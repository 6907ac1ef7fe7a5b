package app.overlay

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController

/**
 * The content ScreenContentLambda3's fallback case lays out left to right in its padded box, over an overlay, two
 * requesters, the keyboard and two states. No line shows what it draws, so it draws nothing.
 */
class OverlayPanelContent(
    val overlay: OverlayController,
    val focusRequester: FocusRequester,
    val keyboard: SoftwareKeyboardController,
    val firstState: MutableState<Any?>,
    val secondState: MutableState<Any?>,
    val secondFocusRequester: FocusRequester,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
    }
}
