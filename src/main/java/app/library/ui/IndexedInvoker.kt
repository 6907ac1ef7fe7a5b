// Mode 11 is Haze's scrim drawing and reaches internal members of that library.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.library.ui

import app.plugins.CatalogToggle
import app.plugins.RepositoryToggleEvent
import app.plugins.ScraperToggleEvent
import com.sysalin.tv.domain.model.PluginRepository
import com.sysalin.tv.domain.model.ScraperInfo
import dev.chrisbanes.haze.HazeEffectNode
import dev.chrisbanes.haze.HazeTint
import dev.chrisbanes.haze.ScrimBlurEffect
import dev.chrisbanes.haze.drawScrim

/**
 * Adapts an index callback. For most modes p1 is an index into items, and target receives
 * items[index], either alone or together with the index. Modes 11 to 13 take a draw scope or a
 * Boolean instead.
 */
class IndexedInvoker(
    private val target: Any?,
    private val items: Any?,
    private val mode: Int,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (mode) {
            0, 2 -> {
                // An index outside items makes List.get throw IndexOutOfBoundsException; the same
                // holds in every index mode.
                val index = (p1 as Number).toInt()
                (target as (Any?) -> Any?).invoke((items as List<*>)[index])
            }
            // This mode requires items to be an ArrayList, and any other List fails the cast. Mode
            // 24 has the same requirement.
            1 -> {
                val index = (p1 as Number).toInt()
                (target as (Any?) -> Any?).invoke(
                    (items as ArrayList<*>)[index]
                )
            }
            3, 4, 5 -> {
                val index = (p1 as Number).toInt()
                (target as (Any?) -> Any?).invoke(
                    (items as List<*>)[index]
                )
            }
            // This is the two-argument form: target gets the index and the element, so p1 = 2
            // passes (2, items[2]).
            6, 7 -> {
                val index = (p1 as Number).toInt()
                (target as (Int, Any?) -> Any?).invoke(index, (items as List<*>)[index])
            }
            8, 9, 14, 15 -> {
                val index = (p1 as Number).toInt()
                (target as (Any?) -> Any?).invoke((items as List<*>)[index])
            }
            10 -> {
                val index = (p1 as Number).toInt()
                (target as (Int, Any?) -> Any?).invoke(index, (items as List<*>)[index])
            }
            11 -> {
                val drawScope = p1 as androidx.compose.ui.graphics.drawscope.DrawScope
                // Reads the private node field of the ScrimBlurEffect by reflection on each call.
                // The scrim is then drawn from the origin over the whole drawing area.
                val node = ScrimBlurEffect::class.java.getDeclaredField("node").apply { isAccessible = true }.get(items as ScrimBlurEffect) as HazeEffectNode
                drawScope.drawScrim(target as HazeTint, node, androidx.compose.ui.geometry.Offset.Zero, drawScope.size)
                Unit
            }
            // p1 is the new switch state. target receives an event holding the scraper's id and
            // that state, and the call yields Unit rather than the handler's result.
            12 -> {
                val enabled = p1 as Boolean
                (target as CatalogToggle).onEvent(
                    ScraperToggleEvent(
                        (items as ScraperInfo).id,
                        enabled
                    )
                )
                Unit
            }
            // This works like mode 12, but the event carries the repository's id.
            13 -> {
                val enabled = p1 as Boolean
                (target as CatalogToggle).onEvent(
                    RepositoryToggleEvent(
                        (items as PluginRepository).id,
                        enabled
                    )
                )
                Unit
            }
            16, 17, 18, 19, 20, 21, 23, 25, 28 -> {
                val index = (p1 as Number).toInt()
                (target as (Int, Any?) -> Any?).invoke(
                    index,
                    (items as List<*>)[index]
                )
            }
            22, 26, 27 -> {
                val index = (p1 as Number).toInt()
                (target as (Any?) -> Any?).invoke(
                    (items as List<*>)[index]
                )
            }
            24 -> {
                val index = (p1 as Number).toInt()
                (target as (Int, Any?) -> Any?).invoke(index, (items as ArrayList<*>)[index])
            }
            else -> {
                // Any mode not listed, including negative ones, falls back to the two-argument
                // form.
                val index = (p1 as Number).toInt()
                (target as (Int, Any?) -> Any?).invoke(index, (items as List<*>)[index])
            }
        }
    }
}
