package app.player

import app.ui.settings.SectionItem

/**
 * One function type whose behaviour is chosen by kind. Kind 0 forwards player events, kind 1
 * applies a scale, and any other value builds a transition from a list.
 */
internal class ReorderComponent(
    private val flag: Boolean,
    private val captured: Any?,
    private val kind: Int,
) : (Any?) -> Any? {

    /**
     * Building from a list selects the transition branch (kind 2).
     */
    constructor(captured: List<*>, flag: Boolean) : this(flag, captured, 2)

    override fun invoke(p1: Any?): Any? = when(kind) {
        1 -> {
            val infiniteTransition = captured as androidx.compose.runtime.State<*>
            val contentScale = (infiniteTransition.value as Number).toFloat()
            (p1 as d2.t0_2).apply {
                    q(contentScale)
                    s(contentScale)
                    // flag picks 1f or 0f as the first argument, paired with 0.5f.
                    y(d2.g0_2.i(if (flag) 1f else 0f, 0.5f))
                }
            Unit
        }
        0 -> {
            val playerStateHolder = captured as PlayerStateHolder
            val event = p1 as PlayerEvent
            val videoSurfaceView = flag
            // Events are forwarded only when flag is false.
            if (!videoSurfaceView) {
                playerStateHolder.handlePlayerEvent(event)
            }
            Unit
        }
        else -> {
            val animatedContentScope = p1 as v.t_2
            val items = (captured as List<*>).map { it as SectionItem }
            val currentIndex = items.map(SectionItem::key).indexOfFirst {
                    it == animatedContentScope.a()
                }
            val previousIndex = items.map(SectionItem::key).indexOfFirst {
                    it == animatedContentScope.c()
                }
            // An unmatched key yields -1, so an unknown previous key counts as forward.
            val forward = currentIndex >= previousIndex
            // A true flag inverts the direction.
            val rtlAdjust = if (flag) {
                !forward
            } else {
                forward
            }
            // Entering uses 200 ms timings and exiting uses 180 ms.
            v.k_2.c(
                v.r0_2.k(
                    OppoPlayer(rtlAdjust, 14),
                    w.d_2.n(200, 2, w.u_2.a)
                ).a(
                    v.r0_2.d(
                        w.d_2.n(200, 6, null), 2
                    )
                ),
                v.r0_2.m(
                    OppoPlayer(rtlAdjust, 15),
                    w.d_2.n(180, 2, w.u_2.a)
                ).a(
                    v.r0_2.e(
                        w.d_2.n(180, 6, null), 2
                    )
                )
            )
        }
    }
}
