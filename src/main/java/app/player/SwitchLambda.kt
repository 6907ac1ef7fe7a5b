/*
 * Acts as a single Compose lambda whose kind picks its behaviour. Kind 1 scales a graphics layer
 * by a State value, and kind 0 forwards player events to a StreamPlayerViewModel unless flag is
 * set. Kind 2 builds a horizontal slide-and-fade transition between SectionItem keys.
 */
package app.player

import androidx.compose.animation.togetherWith
import app.ui.settings.SectionItem

internal class ReorderComponent(
    private val flag: Boolean,
    private val captured: Any?,
    private val kind: Int,
) : (Any?) -> Any? {

    /**
     * This constructor fixes kind 2, so the list is only ever read by the transition branch.
     */
    constructor(captured: List<*>, flag: Boolean) : this(flag, captured, 2)

    override fun invoke(p1: Any?): Any? = when(kind) {
        1 -> {
            val infiniteTransition = captured as androidx.compose.runtime.State<*>
            val contentScale = (infiniteTransition.value as Number).toFloat()
            (p1 as androidx.compose.ui.graphics.GraphicsLayerScope).apply {
                    scaleX = contentScale
                    scaleY = contentScale
                    // The pivot is the middle of the right edge when flag is true and of the left
                    // edge otherwise, so the layer grows from that side.
                    transformOrigin = androidx.compose.ui.graphics.TransformOrigin(if (flag) 1f else 0f, 0.5f)
                }
            Unit
        }
        0 -> {
            val playerStateHolder = captured as StreamPlayerViewModel
            val event = p1 as PlayerEvent
            val videoSurfaceView = flag
            // A true flag drops the event entirely, and nothing reaches the view model.
            if (!videoSurfaceView) {
                playerStateHolder.handlePlayerEvent(event)
            }
            Unit
        }
        else -> {
            val animatedContentScope = p1 as androidx.compose.animation.AnimatedContentTransitionScope<*>
            val items = (captured as List<*>).map { it as SectionItem }
            // A key missing from the list yields -1. Moving from index 3 to index 1 gives forward
            // = false, and equal indices count as forward.
            val currentIndex = items.map(SectionItem::key).indexOfFirst {
                    it == animatedContentScope.targetState
                }
            val previousIndex = items.map(SectionItem::key).indexOfFirst {
                    it == animatedContentScope.initialState
                }
            val forward = currentIndex >= previousIndex
            // flag inverts the direction: forward = true with flag = true gives rtlAdjust = false.
            val rtlAdjust = if (flag) {
                !forward
            } else {
                forward
            }
            // Entry takes 200 ms and exit 180 ms, so the outgoing section finishes slightly first.
            // Both slide offsets come from OppoPlayer with rtlAdjust and kinds 14 and 15.
            androidx.compose.animation.slideInHorizontally(
                androidx.compose.animation.core.tween(200, easing = androidx.compose.animation.core.FastOutSlowInEasing),
                OppoPlayer(rtlAdjust, 14) as (Int) -> Int
            ).plus(
                androidx.compose.animation.fadeIn(
                    androidx.compose.animation.core.tween(200)
                )
            ).togetherWith(
                androidx.compose.animation.slideOutHorizontally(
                    androidx.compose.animation.core.tween(180, easing = androidx.compose.animation.core.FastOutSlowInEasing),
                    OppoPlayer(rtlAdjust, 15) as (Int) -> Int
                ).plus(
                    androidx.compose.animation.fadeOut(
                        androidx.compose.animation.core.tween(180)
                    )
                )
            )
        }
    }
}
