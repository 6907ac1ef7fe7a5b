package app.ui.detail

import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester

/**
 * The episode options' focus moves (EpisodeOptionsContent, off TV): kind 0 from the texts right to [target] (the chosen
 * option), kind 1 from an option left to [target] (the texts).
 */
class FocusChangeLambdas(val selected: Boolean, val target: FocusRequester, val kind: Int) : Function1<FocusProperties, Unit> {
    override fun invoke(properties: FocusProperties) {
        if (kind == 0) properties.right = target else properties.left = target
    }
}
