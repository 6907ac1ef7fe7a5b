/*
 * Acts as a single function object whose kind picks one of thirty conversions from Any? to Any?.
 * Most kinds rebuild Compose text values from their saved list form: each slot is unpacked, nested
 * values go through the matching Saver's restore, and the parts feed a constructor. Other kinds
 * build lazy list or grid states, read Video fields with a default of 0, format or normalize
 * strings, or reset a SubtitleView. A wrong input type throws ClassCastException, and a missing
 * required slot throws at its !!.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package mappers

import androidx.media3.ui.SubtitleView
import com.sysalin.tv.domain.model.Subtitle
import com.sysalin.tv.domain.model.Video
import com.richflix.tv.R
import androidx.compose.foundation.lazy.LazyListLayoutInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.text.Saver
import androidx.compose.ui.text.SpanStyleSaver
import androidx.compose.ui.text.TextLinkStylesSaver
import androidx.compose.ui.text.restore
import java.util.Locale

// Тонкая общая обёртка лямбд (kind).
class MappingFunction(private val kind: Int) : (Any?) -> Any? {

    /**
     * The layout info argument is not stored, so every object built this way has kind 2, whose
     * invoke returns Unit for any input.
     */
    constructor(kind: Int, source: LazyListLayoutInfo) : this(2)

    /**
     * Kinds 0 to 28 have their own branch; any other value, negative ones included, takes the
     * LinkAnnotation.Url branch at the end.
     */
    override fun invoke(input: Any?): Any? = when (kind) {
        0 -> Unit
        1 -> {
            val list = input as List<*>
            // The list holds the first visible item index and its scroll offset, so [3, 40] gives
            // a state at item 3 scrolled 40 pixels in.
            LazyListState((list[0] as Number).toInt(), (list[1] as Number).toInt())
        }
        2 -> Unit
        3 -> {
            androidx.compose.runtime.bridge.NextFrameEndCallbackQueueBridge.resume(input)
            Unit
        }
        4 -> {
            (input as String).run {
                // first() throws on an empty string, and Char.uppercase returns a String, so
                // "movie" yields "M".
                first().uppercase()
            }
        }
        5 -> {
            (input as Video).run {
                // A null season becomes 0; episode in kind 6 follows the same rule.
                season ?: 0
            }
        }
        6 -> {
            (input as Video).run {
                episode ?: 0
            }
        }
        7 -> {
            val entry = input as Map.Entry<*, *>
            "${entry.key}=${
                (entry.value as String).replace('\n', ' ').replace('\r', ' ').take(160)
            }"
        }
        8 -> {
            val text = input as String
            val prepared = text.trim()
            // A fixed locale keeps the result independent of the device language, so "  Hello "
            // always yields "hello".
            val locale = Locale.US
            prepared.lowercase(locale)
        }
        9 -> {
            (input as androidx.compose.ui.focus.FocusProperties).canFocus = false
            Unit
        }
        10 -> {
            (input as SubtitleView).run {
                setTag(R.id.player_view_sidecar_generation_tag, null)
                setCues(emptyList())
                Unit
            }
        }
        11 -> {
            (input as IndexedValue<*>).run {
                // component1 of an IndexedValue is its index, not its value.
                component1()
            }
        }
        12 -> {
            ((input as Map.Entry<*, *>).key as String).run {
                when (this) {
                    "__unknown__" -> "\uFFFF"
                    "__off__" -> Subtitle.languageCodeToName("none").lowercase()
                    else -> Subtitle.languageCodeToName(this).lowercase()
                }
            }
        }
        13 -> Unit
        14 -> {
            val list = input as List<*>
            // The same [index, offset] layout as kind 1, here restoring a grid state.
            androidx.compose.foundation.lazy.grid.LazyGridState((list[0] as Number).toInt(), (list[1] as Number).toInt())
        }
        15 -> {
            emptyList<Any?>()
        }
        16 -> -1
        // Null also counts as not a ParagraphStyle and yields true.
        17 -> input !is androidx.compose.ui.text.ParagraphStyle
        18 -> {
            val range = input as androidx.compose.ui.text.ParagraphInfo
            // Formats a half-open range, so start 2 and end 5 give "[2, 5)".
            StringBuilder("[").append(range.startIndex).append(", ").append(range.endIndex).append(')').toString()
        }
        19 -> {
            val list = input as List<*>
            val restore: (Any?) -> Any? = { restore<_, _, _, Any?>(it, SpanStyleSaver) }
            val firstValue = list[0]
            // Each of the four slots is false or null when that style is absent, and otherwise
            // holds SpanStyleSaver state; the slots map in order to the style, focused, hovered
            // and pressed arguments.
            val first = if (firstValue == false || firstValue == null) null else restore(firstValue) as androidx.compose.ui.text.SpanStyle
            val secondValue = list[1]
            val second = if (secondValue == false || secondValue == null) null else restore(secondValue) as androidx.compose.ui.text.SpanStyle
            val thirdValue = list[2]
            val third = if (thirdValue == false || thirdValue == null) null else restore(thirdValue) as androidx.compose.ui.text.SpanStyle
            val fourthValue = list[3]
            val fourth = if (fourthValue == false || fourthValue == null) null else restore(fourthValue) as androidx.compose.ui.text.SpanStyle
            androidx.compose.ui.text.TextLinkStyles(first, second, third, fourth)
        }
        20 -> {
            // The AnnotatedString saver's own restore: the text at 0, its annotation ranges (false or null for
            // none) at 1; the range-list saver it uses is private to the library.
            restore<_, _, _, Any?>(input, androidx.compose.ui.text.AnnotatedStringSaver)
        }
        21 -> {
            androidx.compose.ui.text.style.TextDecoration(input as Int)
        }
        22 -> {
            val list = input as List<*>
            // The slots are scaleX then skewX, both read as floats.
            androidx.compose.ui.text.style.TextGeometricTransform((list[0] as Number).toFloat(), (list[1] as Number).toFloat())
        }
        23 -> {
            val list = input as List<*>
            val restore: (Any?) -> Any? = { restore<_, _, _, Any?>(it, androidx.compose.ui.unit.TextUnit.Saver) }
            val firstValue = list[0]
            // Both indents are required, so a null slot for the first-line or rest-line TextUnit
            // throws NullPointerException.
            val first = (if (firstValue != null) restore.invoke(firstValue) as androidx.compose.ui.unit.TextUnit else null)!!
            val secondValue = list[1]
            val second = (if (secondValue != null) restore.invoke(secondValue) as androidx.compose.ui.unit.TextUnit else null)!!
            androidx.compose.ui.text.style.TextIndent(first, second)
        }
        24 -> {
            androidx.compose.ui.text.font.FontWeight(input as Int)
        }
        25 -> {
            androidx.compose.ui.text.style.BaselineShift(input as Float)
        }
        26 -> {
            val list = input as List<*>
            // Both ends must be non-null Ints, so [1, 4] gives TextRange(1, 4).
            val start = (list[0] as Int?)!!
            val end = (list[1] as Int?)!!
            androidx.compose.ui.text.TextRange(start, end)
        }
        27 -> {
            val list = input as List<*>
            val colorValue = list[0]
            val color = if (colorValue != null) {
                // False selects the constant Color.Unspecified rather than null; only null fails at the !!
                // below.
                if (colorValue == false) {
                    androidx.compose.ui.graphics.Color.Unspecified
                } else {
                    androidx.compose.ui.graphics.Color(colorValue as Int)
                }
            } else {
                null
            }
            val packedColor = color!!
            val offsetValue = list[1]
            // The offset is restored through Offset.Saver, and a null offset or radius fails at
            // its !!.
            val offset = if (offsetValue != null) restore<_, _, _, Any?>(offsetValue, androidx.compose.ui.geometry.Offset.Saver) as androidx.compose.ui.geometry.Offset else null
            val packedOffset = offset!!
            val radius = (list[2] as Float?)!!
            // The three values fill color, offset and blur radius in that order.
            androidx.compose.ui.graphics.Shadow(packedColor, packedOffset, radius)
        }
        28 -> {
            androidx.compose.material3.bridge.TextBridge.textAlign(input as Int)
        }
        else -> {
            val list = input as List<*>
            val text = (list[0] as String?)!!
            val stylesValue = list[1]
            // The list holds the URL at 0 and, at 1, saved TextLinkStyles, or false or null when
            // there is none; the interaction listener is always null.
            val styles = if (stylesValue == false || stylesValue == null) null
            else restore<_, _, _, Any?>(stylesValue, TextLinkStylesSaver) as androidx.compose.ui.text.TextLinkStyles
            androidx.compose.ui.text.LinkAnnotation.Url(text, styles, null)
        }
    }
}
