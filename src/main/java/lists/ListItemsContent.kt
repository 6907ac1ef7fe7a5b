package lists

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.tv.material3.Card
import app.player.PlayerSpeedLabel

/**
 * The list content of app.player.PlayerSpeedSheet's speed sheet (kind 0): its size (the current speed), [kind], the
 * items (the speeds) and their select callback. No file shows the rows: each is this project's card of the first
 * commit's PlayerSpeedLabel (the one equal to [size] marked), whose click hands its speed to [onSelect].
 */
class ListItemsContent(
    val size: Float,
    val kind: Int,
    val items: List<*>,
    val onSelect: Function1<*, *>,
) : (LazyListScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyListScope) {
        scope.items(items) { speed -> Card({ (onSelect as (Any?) -> Any?)(speed) }) { PlayerSpeedLabel(speed as Float, speed == size) } }
    }
}
