/*
 * Applies one of sixteen behaviours, picked by the integer variant fixed at construction, to
 * whatever single argument it is invoked with. Each branch casts the argument to the type it
 * expects, then does one of three things: sets properties on it and returns Unit, builds and
 * returns a new value, or turns it into a string key. The last branch filters watch-progress map
 * entries. Passing an argument of the wrong type for the variant throws ClassCastException at the
 * cast, so callers must pair each variant with its argument type.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.theme

import catalog.CatalogItem
import com.sysalin.tv.data.local.WatchProgressSource
import com.sysalin.tv.domain.model.WatchProgress
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.json.JsonElement
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.runtime.CompositionLocalAccessorScope
import androidx.compose.ui.node.ObserverModifierNode
import androidx.compose.foundation.ScrollState
import androidx.compose.ui.layout.Placeable.PlacementScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.defaultOverscrollFactory
import java.util.Locale
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin

/**
 * variant never changes after construction; values 0 to 14 select a numbered branch and any other
 * value reaches the watch-progress filter.
 */
class CatalogSection(@JvmField val variant: Int) : Function1<Any?, Any?> {

    /**
     * The source argument is neither stored nor read; this constructor only fixes variant 15,
     * which falls to the else branch.
     */
    constructor(source: WatchProgressSource) : this(15)

    override fun invoke(o: Any?): Any? {
        when (variant) {
            // Variants 0 and 2 differ only in how urgently accessibility services announce content
            // changes of the node: assertively here, politely in 2.
            0 -> {
                (o as SemanticsPropertyReceiver).liveRegion = LiveRegionMode.Assertive
                return Unit
            }
            1 -> {
                // A new holder is built on every call; no instance is reused.
                return ThemeSpecHolder(o as ThemeSpec)
            }
            2 -> {
                (o as SemanticsPropertyReceiver).liveRegion = LiveRegionMode.Polite
                return Unit
            }
            // Variants 3 and 8 only cast their argument and return Unit without reading it.
            3 -> {
                o as LayoutCoordinates
                return Unit
            }
            4 -> {
                (o as GraphicsLayerScope).compositingStrategy = androidx.compose.ui.graphics.CompositingStrategy.Offscreen
                return Unit
            }
            5 -> {
                // Size packs width as float bits in the high 32 bits and height in the low 32
                // bits, which the shifts and masks below unpack.
                val scope = o as CacheDrawScope
                val sinValue = sin(2.129301687433082).toFloat()
                val cosValue = (-cos(2.129301687433082)).toFloat()
                val widthSpan = abs(Float.fromBits((scope.size.packedValue shr 32).toInt()) * sinValue)
                // Half the length of the box's projection onto the gradient direction:
                // (|height·cosValue| + |width·sinValue|) / 2, so the 0 and 1 stops land on
                // opposite corners.
                val halfLength =
                    (abs(Float.fromBits((scope.size.packedValue and 0xffffffffL).toInt()) * cosValue) + widthSpan) / 2.0f
                val centerX = Float.fromBits((scope.size.packedValue shr 32).toInt()) / 2.0f
                val centerY = Float.fromBits((scope.size.packedValue and 0xffffffffL).toInt()) / 2.0f
                // Offset packing matches Size: x high, y low; a 200×100 box gives the centre (100,
                // 50).
                val center = (centerY.toRawBits().toLong() and 0xffffffffL) or (centerX.toRawBits().toLong() shl 32)
                val xBits = (center shr 32).toInt()
                // dx and dy are the direction vector scaled to halfLength; start is the centre
                // minus it and end the centre plus it.
                val dx = sinValue * halfLength
                val yBits = (center and 0xffffffffL).toInt()
                val dy = cosValue * halfLength
                // Gradient runs through the centre along the fixed angle, from one edge of the bounds to the other.
                val start = ((Float.fromBits(yBits) - dy).toRawBits().toLong() and 0xffffffffL) or
                    ((Float.fromBits(xBits) - dx).toRawBits().toLong() shl 32)
                val end = ((Float.fromBits(xBits) + dx).toRawBits().toLong() shl 32) or
                    ((Float.fromBits(yBits) + dy).toRawBits().toLong() and 0xffffffffL)
                val endColor = Color.Black
                // Stops 0.0 and 0.14 share a colour, and so do 0.7 and 1.0, so both ends of the
                // line are flat bands.
                val pairs = arrayOf(
                    0.0f to Color(4280357179L),
                    0.14f to Color(4280357179L),
                    0.26f to Color(4279897647L),
                    0.36f to Color(4279437859L),
                    0.48f to Color(4278846991L),
                    0.6f to Color(4278518792L),
                    0.7f to endColor,
                    1.0f to endColor
                )
                val gradient = androidx.compose.ui.graphics.Brush.linearGradient(*pairs, start = androidx.compose.ui.geometry.Offset(start), end = androidx.compose.ui.geometry.Offset(end))
                // The brush is built inside the cache scope, so it is rebuilt only when the size
                // or the state read here changes, not on every draw.
                return scope.onDrawBehind(BrushDraw(gradient, 1))
            }
            6 -> {
                val area = o as DrawScope
                val color = AppColors.Default.divider
                // Both halves zero packs the offset (0, 0), the top-left corner.
                val top = (0.0f.toRawBits().toLong() shl 32) or (0.0f.toRawBits().toLong() and 0xffffffffL)
                val height = Float.fromBits((area.size.packedValue and 0xffffffffL).toInt())
                // Line along the left edge over the full height.
                area.drawLine(
                    color,
                    androidx.compose.ui.geometry.Offset(top),
                    androidx.compose.ui.geometry.Offset((0.0f.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)),
                    with(area) { 1.dp.toPx() }
                )
                return Unit
            }
            7 -> {
                (o as ObserverModifierNode).onObservedReadsChanged()
                return Unit
            }
            8 -> {
                o as PlacementScope
                return Unit
            }
            9 -> {
                // The overscroll factory read from the context, density and overscroll configuration locals (null
                // without a configuration in scope): foundation's defaultOverscrollFactory (library-internal) does exactly this.
                return (o as CompositionLocalAccessorScope).defaultOverscrollFactory()
            }
            10 -> {
                // The int is the initial scroll position in pixels.
                return ScrollState(o as Int)
            }
            11 -> {
                val settings = o as JsonBuilder
                // Unknown keys are skipped and non-strict JSON syntax is accepted instead of
                // decoding throwing.
                settings.ignoreUnknownKeys = true
                settings.isLenient = true
                return Unit
            }
            12 -> {
                // Collections ignore source, type and catalogId; catalogs ignore collectionId.
                // E.g. collection c1, enabled, order 3 gives "collection:c1,enabled=true,order=3".
                val item = o as CatalogItem
                val isCollection = item.isCollection
                val order = item.order
                val enabled = item.enabled
                val s: String
                if (isCollection) {
                    s = "collection:" + item.collectionId + ",enabled=" + enabled + ",order=" + order
                } else {
                    val builder = StringBuilder("catalog:").append(item.source).append("/").append(item.type).append("/")
                    builder.append(item.catalogId).append(",enabled=").append(enabled).append(",order=")
                    s = builder.append(order).toString()
                }
                return s
            }
            13 -> {
                val pair = o as Pair<*, *>
                // Both halves must be non-null Strings or the cast throws; ("a", "b") gives "a=b".
                return (pair.component1() as String) + "=" + (pair.component2() as String)
            }
            14 -> {
                val entry = o as Map.Entry<*, *>
                // Null key or value is allowed and prints as "null", e.g. "k=null"; a JsonElement
                // prints as JSON text.
                return (entry.key as String?) + "=" + (entry.value as JsonElement?)
            }
            else -> {
                // Keeps the progress only for series or tv content with both season and episode
                // set, whose contentId differs from the map key; otherwise returns null. E.g. key
                // "ep-1", type "TV", contentId "show-9" keeps it, while key "show-9" drops it.
                val entry = o as Map.Entry<*, *>
                val key = entry.key as String
                val progress = entry.value as WatchProgress
                val contentType = progress.contentType
                val types = setOf("series", "tv")
                // Locale.ROOT keeps the lowercasing independent of the device locale.
                val lowerCase = contentType.lowercase(Locale.ROOT)
                return if (types.contains(lowerCase) && progress.season != null && progress.episode != null &&
                    key != progress.contentId
                ) progress else null
            }
        }
    }
}
