package transitions

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith

/**
 * The settings workspace's detail transition (SettingsWorkspaceContent, top tabs): the new
 * section's detail slides in from the side its tab lies on among [entries] (mirrored when
 * [isRtl]) and fades in while the old one fades out.
 */
class SectionTransitionSpec(
    private val entries: List<Any?>,
    private val isRtl: Boolean,
) : (AnimatedContentTransitionScope<Any?>) -> ContentTransform {
    override fun invoke(scope: AnimatedContentTransitionScope<Any?>): ContentTransform {
        val keys = entries.map { (it as? app.ui.settings.SectionItem)?.category ?: it }
        val forward = keys.indexOf(scope.targetState) >= keys.indexOf(scope.initialState)
        val sign = (if (forward) 1 else -1) * (if (isRtl) -1 else 1)
        return (slideInHorizontally { it / 8 * sign } + fadeIn()) togetherWith (slideOutHorizontally { -it / 8 * sign } + fadeOut())
    }
}
