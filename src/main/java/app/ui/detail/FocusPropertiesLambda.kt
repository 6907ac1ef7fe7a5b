package app.ui.detail

import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester

/** Sends focus moving down from a numbered chip to [target] (CollectionEditorLambda kind 4). */
class FocusPropertiesLambda(
    val target: FocusRequester,
    val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(properties: Any?) {
        (properties as FocusProperties).down = target
    }
}
