package lists

import androidx.compose.foundation.lazy.LazyListScope

/**
 * The list content of app.player.PlayerSpeedSheet's speed sheet (kind 0): its size, [kind], the
 * items and their select callback. Worked out from that caller alone; as no file shows the rows,
 * it adds none.
 */
class ListItemsContent(
    val size: Float,
    val kind: Int,
    val items: List<*>,
    val onSelect: Function1<*, *>,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
    }
}
