/*
 * Mode picks what this callback does with two State holders, whose values are cast to the type
 * that mode needs: modes 0 and 1 set alpha and scale on a GraphicsLayerScope, mode 3 packs the two
 * values into an IntOffset, and the rest test a MetaPreview's id against one of two sets.
 */
package app.ui.screens

import com.sysalin.tv.domain.model.MetaPreview
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.runtime.State
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

class GraphicsLayerAction(
    private val primary: State<*>,
    private val secondary: State<*>,
    private val mode: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (mode) {
            0 -> {
                val graphicsLayer = p1 as GraphicsLayerScope
                val buffer = (primary.value as Number).toFloat()
                graphicsLayer.alpha = (secondary.value as Number).toFloat()
                // Buffer 0 gives a scale of 0.92 and buffer 1 gives full size, so 0.5 gives 0.96;
                // scaling from the top-left origin keeps that corner in place.
                graphicsLayer.scaleX = 0.08f * buffer + 0.92f
                graphicsLayer.scaleY = 0.08f * buffer + 0.92f
                graphicsLayer.transformOrigin = TransformOrigin(0.0f, 0.0f)
                Unit
            }

            1 -> {
                val p = p1 as GraphicsLayerScope
                p.alpha = (primary.value as Number).toFloat()
                p.scaleX = (secondary.value as Number).toFloat()
                p.scaleY = (secondary.value as Number).toFloat()
                Unit
            }

            2 -> {
                val currentValue = (p1 as MetaPreview)
                // Series and tv previews, matched ignoring case, are looked up in primary's set,
                // and every other type in secondary's.
                if (currentValue.apiType.equals("series", ignoreCase = true) || currentValue.apiType.equals(
                        "tv",
                        ignoreCase = true
                    )
                ) {
                    (primary.value as Set<*>).contains(currentValue.id)
                } else {
                    (secondary.value as Set<*>).contains(currentValue.id)
                }
            }

            // Masking y to its low 32 bits stops a negative y, such as -1, from filling x's half
            // with ones.
            3 -> {
                // x in the high 32 bits, y in the low 32 bits
                IntOffset(
                    ((primary.value as Number).toFloat().roundToInt().toLong() shl 32) or
                            ((secondary.value as Number).toFloat().roundToInt().toLong() and 4294967295L)
                )
            }

            else -> {
                // Unlike mode 2, this comparison is case-sensitive, so "Movie" is looked up in the
                // secondary set.
                if ((p1 as MetaPreview).apiType == "movie") {
                    (primary.value as Set<*>).contains(p1.id)
                } else {
                    (secondary.value as Set<*>).contains(p1.id)
                }
            }
        }
    }
}
