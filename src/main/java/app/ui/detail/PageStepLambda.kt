package app.ui.detail

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.animateScrollBy
import kotlinx.coroutines.CoroutineScope

/**
 * One page step of a scrolled text (BadgeDecision, D-pad Down/Up): kind 0 scrolls [pager] forward by its
 * viewport, kind 1 back by it. [unused] is the slot its callers fill with null.
 */
class PageStepLambda(
    private val pager: ScrollState,
    private val unused: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val page = pager.viewportSize.toFloat()
        if (kind == 0) pager.animateScrollBy(page) else pager.animateScrollBy(-page)
    }
}
