package dialogs

import com.sysalin.tv.domain.model.FocusedPosterTrailerPlaybackTarget

/** The focused-poster trailer's expanded-card option (SettingsComposeLambda mode 1, kind 19): picks that target. */
class SelectLambda(val kind: Int, val onSelect: Function1<*, *>) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (onSelect as (Any?) -> Any?)(FocusedPosterTrailerPlaybackTarget.EXPANDED_CARD)
    }
}
