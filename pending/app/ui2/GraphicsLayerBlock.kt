package app.ui2

import d2.t0_2
import androidx.compose.runtime.State
import t3.c_2
import t3.f_2
import t3.k_2

class GraphicsLayerBlock(
    private val variant: Int,
    private val state: State<*>,
    private val offset: Float,
) : (Any?) -> Any? {
    override operator fun invoke(p1: Any?): Any? {
        return when (variant) {
            0 -> {
                val layer = p1 as t0_2
                // Converting through Number accepts any numeric state value.
                layer.b((state.value as Number).toFloat())
                layer.q(offset)
                layer.s(offset)
                Unit
            }
            else -> {
                val scope = p1 as c_2
                val x = scope.G((state.value as f_2).c)
                val y = scope.G(offset)
                // x goes in the high 32 bits; masking y stops a negative y from sign-extending
                // over x.
                k_2((x.toLong() shl 32) or (y.toLong() and 0xFFFFFFFFL))
            }
        }
    }
}
