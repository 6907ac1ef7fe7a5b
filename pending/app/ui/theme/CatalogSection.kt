package app.ui.theme

import android.content.Context
import backgrounds.BrushDraw
import catalog.CatalogItem
import catalog.ProgressSource
import com.sysalin.tv.domain.model.WatchProgress
import drawcache.DrawCacheScope
import drawing.DrawArea
import formatting.Appends
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import json.JsonSettings
import json.JsonValue
import layouts.LayoutScope
import locals.LocalScope
import locals.Locals
import nodes.NodeHandle
import overscroll.EdgeScrollEffect
import overscroll.ScrollConfig
import overscroll.ScrollDefaults
import overscroll.ScrollLocals
import overscroll.ScrollPosition
import placement.PlacementScope
import platform.PlatformLocals
import properties.PropertyReceiver
import properties.PropertySetters
import strings.Builders
import text.Strings
import tuples.Tuples
import units.ScreenDensity
import java.util.Locale
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin

class CatalogSection(@JvmField val variant: Int) : Function1<Any?, Any?> {

    /**
     * Always selects variant 15, so `invoke` takes the final `else` branch, the watch-progress
     * filter.
     */
    constructor(source: ProgressSource) : this(15)

    /**
     * Each variant expects its own argument type; a mismatched argument fails the cast with
     * ClassCastException.
     */
    override fun invoke(o: Any?): Any? {
        when (variant) {
            0 -> {
                PropertySetters.setMode(o as PropertyReceiver, 1)
                return Unit
            }
            1 -> {
                return ThemeSpecHolder(o as ThemeSpec)
            }
            2 -> {
                PropertySetters.setMode(o as PropertyReceiver, 0)
                return Unit
            }
            3 -> {
                o as LayoutScope
                return Unit
            }
            4 -> {
                (o as GraphicsLayerScope).compositingStrategy = androidx.compose.ui.graphics.CompositingStrategy.Offscreen
                return Unit
            }
            5 -> {
                val scope = o as DrawCacheScope
                // Fixed gradient angle in radians; cosine is negated, so y's direction is flipped
                // relative to plain cos.
                val sinValue = sin(2.129301687433082).toFloat()
                val cosValue = (-cos(2.129301687433082)).toFloat()
                // The size packs width as float bits in the high 32 bits and height in the low 32
                // bits.
                val widthSpan = abs(Float.fromBits((scope.params.size() shr 32).toInt()) * sinValue)
                // Half the bounds' projection onto the gradient direction, so the stops cover the
                // whole box; with sinValue 1 and cosValue 0 it is width / 2.
                val halfLength =
                    (abs(Float.fromBits((scope.params.size() and 0xffffffffL).toInt()) * cosValue) + widthSpan) / 2.0f
                val centerX = Float.fromBits((scope.params.size() shr 32).toInt()) / 2.0f
                val centerY = Float.fromBits((scope.params.size() and 0xffffffffL).toInt()) / 2.0f
                // Repacked as x high, y low; masking y keeps its sign bit out of the x half.
                val center = (centerY.toRawBits().toLong() and 0xffffffffL) or (centerX.toRawBits().toLong() shl 32)
                val xBits = (center shr 32).toInt()
                val dx = sinValue * halfLength
                val yBits = (center and 0xffffffffL).toInt()
                val dy = cosValue * halfLength
                // Gradient runs through the centre along the fixed angle, from one edge of the bounds to the other.
                val start = ((Float.fromBits(yBits) - dy).toRawBits().toLong() and 0xffffffffL) or
                    ((Float.fromBits(xBits) - dx).toRawBits().toLong() shl 32)
                val end = ((Float.fromBits(xBits) + dx).toRawBits().toLong() shl 32) or
                    ((Float.fromBits(yBits) + dy).toRawBits().toLong() and 0xffffffffL)
                val endColor = Color.Black
                // Offsets must ascend from 0 to 1; repeated colours hold solid bands over 0–0.14
                // and 0.7–1.0.
                val pairs = arrayOf(
                    Tuples.pair(Color(4280357179L), 0.0f),
                    Tuples.pair(Color(4280357179L), 0.14f),
                    Tuples.pair(Color(4279897647L), 0.26f),
                    Tuples.pair(Color(4279437859L), 0.36f),
                    Tuples.pair(Color(4278846991L), 0.48f),
                    Tuples.pair(Color(4278518792L), 0.6f),
                    Tuples.pair(endColor, 0.7f),
                    Tuples.pair(endColor, 1.0f)
                )
                val gradient = androidx.compose.ui.graphics.Brush.linearGradient(*pairs, start = androidx.compose.ui.geometry.Offset(start), end = androidx.compose.ui.geometry.Offset(end))
                return scope.onDraw(BrushDraw(gradient, 1))
            }
            6 -> {
                // Draws nothing but the left-edge line.
                val area = o as DrawArea
                val color = AppColors.Default.divider
                // Packed (0, 0): the top-left corner.
                val top = (0.0f.toRawBits().toLong() shl 32) or (0.0f.toRawBits().toLong() and 0xffffffffL)
                // Height is the low 32 bits of the packed size.
                val height = Float.fromBits((area.size() and 0xffffffffL).toInt())
                // Line along the left edge over the full height.
                DrawArea.drawLine(
                    area,
                    color,
                    top,
                    (0.0f.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL),
                    area.toPx(1),
                    496
                )
                return Unit
            }
            7 -> {
                (o as NodeHandle).trigger()
                return Unit
            }
            8 -> {
                o as PlacementScope
                return Unit
            }
            9 -> {
                val scope = o as LocalScope
                ScrollDefaults.flags
                val contextKey = androidx.compose.ui.platform.LocalContext
                val context = Locals.current(scope, contextKey) as Context
                val density = Locals.current(scope, PlatformLocals.density) as ScreenDensity
                // Without a scroll config in scope no edge effect is built and null is returned.
                val config = Locals.current(scope, ScrollLocals.config) as ScrollConfig?
                return if (config != null) EdgeScrollEffect(context, density, config.color, config.padding) else null
            }
            10 -> {
                return ScrollPosition(o as Int)
            }
            11 -> {
                val settings = o as JsonSettings
                // Lets parsing tolerate keys and syntax the strict defaults would reject.
                settings.allowUnknown = true
                settings.relaxed = true
                return Unit
            }
            12 -> {
                val item = o as CatalogItem
                val isCollection = item.isCollection
                val order = item.order
                val enabled = item.enabled
                val s: String
                // Builds a key string: collections give e.g. "collection:7,enabled=true,order=2";
                // catalogs start with "catalog:<source>/<type>/" and end with the order.
                if (isCollection) {
                    s = "collection:" + item.collectionId + ",enabled=" + enabled + ",order=" + order
                } else {
                    val builder = Builders.concat("catalog:", item.source, "/", item.type, "/")
                    Appends.appendFlag(item.catalogId, ",enabled=", ",order=", builder, enabled)
                    s = builder.append(order).toString()
                }
                return s
            }
            13 -> {
                val pair = o as Pair<*, *>
                // Both components must be Strings, or the cast throws.
                return Strings.concat(pair.component1() as String, "=", pair.component2() as String)
            }
            14 -> {
                val entry = o as Map.Entry<*, *>
                // Null key or value is rendered as "null" instead of failing.
                return (entry.key as String?) + "=" + (entry.value as JsonValue?)
            }
            else -> {
                // Keeps only series episodes: returns the progress, or null when any check fails.
                val entry = o as Map.Entry<*, *>
                val key = entry.key as String
                val progress = entry.value as WatchProgress
                val contentType = progress.contentType
                val types = setOf("series", "tv")
                // Locale.ROOT keeps lowercasing independent of the device locale, so "TV" always
                // matches "tv".
                val lowerCase = contentType.lowercase(Locale.ROOT)
                return if (types.contains(lowerCase) && progress.season != null && progress.episode != null &&
                    key != progress.contentId
                ) progress else null
            }
        }
    }
}
