package textfield

import androidx.compose.ui.geometry.Offset

/**
 * What a dragged selection handle updates (app.coroutines.ContentLambda kind 0), written from that call: no line shows
 * the update's work, so it does nothing.
 */
class SelectionController {
    @Suppress("UNUSED_PARAMETER")
    fun update(position: Offset, adjustment: Any?) {}
}
