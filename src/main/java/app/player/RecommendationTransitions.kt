package app.player

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith

/**
 * The post-play recommendation's AnimatedContent pieces (SectionContentLambda kind 2): kind 28 the
 * transition (a cross-fade), kind 29 the content key (the recommendation itself).
 */
class RecommendationTransitions(val kind: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? =
        if (kind == 28) (arg as AnimatedContentTransitionScope<*>).run { fadeIn() togetherWith fadeOut() } else arg
}
