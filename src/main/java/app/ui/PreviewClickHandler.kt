/*
 * Serves as either a click callback or a focus callback. The constructor taking a (MetaPreview) ->
 * Unit builds mode 0, and the one taking a FocusRequester builds mode 1. saveDetail keeps
 * whichever was passed, so invoke casts it back to that type.
 */
package app.ui

import app.detail.previewSelection
import com.sysalin.tv.domain.model.MetaPreview

/**
 * Mode 0 handles a click on a preview item; mode 1 requests focus once when
 * the action is enabled and has not been triggered yet.
 */
class PreviewClickHandler private constructor(
    val mode: Int, val actionEnabled: Boolean, val inLibrary: Boolean,
    val recentlyTriggered: androidx.compose.runtime.MutableState<Any?>,
    val saveDetail: Any,
) : (Any) -> Unit {

    constructor(actionEnabled: Boolean, inLibrary: Boolean, recentlyTriggered: androidx.compose.runtime.MutableState<Any?>, saveDetail: androidx.compose.ui.focus.FocusRequester) :
        this(1, actionEnabled, inLibrary, recentlyTriggered, saveDetail)

    constructor(actionEnabled: Boolean, inLibrary: Boolean, saveDetail: (MetaPreview) -> Unit, recentlyTriggered: androidx.compose.runtime.MutableState<Any?>) :
        this(0, actionEnabled, inLibrary, recentlyTriggered, saveDetail)

    override fun invoke(preview: Any) {
        when (mode) {
            0 -> {
                val item = preview as MetaPreview
                if (actionEnabled) {
                    // previewSelection's result is stored only when actionEnabled, but saveDetail
                    // runs on every click.
                    recentlyTriggered.value = previewSelection(item, inLibrary)
                }
                (saveDetail as Function1<MetaPreview, *>).invoke(item)
            }
            else -> {
                val focusRequester = saveDetail as androidx.compose.ui.focus.FocusRequester
                preview as androidx.compose.ui.layout.LayoutCoordinates
                // recentlyTriggered works as a one-shot latch and must hold a Boolean, or the cast
                // throws; once it is true, later calls do nothing.
                if (actionEnabled && !inLibrary && !(recentlyTriggered.value as Boolean)) {
                    recentlyTriggered.value = true
                    // runCatching drops any failure of requestFocus; the latch is already set, so
                    // there is no retry.
                    runCatching { focusRequester.requestFocus() }
                }
            }
        }
    }
}
