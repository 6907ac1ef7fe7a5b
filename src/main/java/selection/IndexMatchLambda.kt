package selection

import androidx.compose.runtime.MutableIntState

/** Written from its one use (RenderLambda's folder cards): whether [selected] holds [index]. */
class IndexMatchLambda(
    val index: Int,
    val selected: MutableIntState,
) : () -> Boolean {
    override fun invoke(): Boolean = selected.intValue == index
}
