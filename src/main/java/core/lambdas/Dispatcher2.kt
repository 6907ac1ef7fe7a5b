/*
 * A single function object that picks its behaviour by the integer id given at construction.
 * invoke casts its untyped argument to the type that id expects. Depending on the id, it sets up a
 * receiver (semantics, auth config or JSON builder), tests a character, narrows a coroutine
 * context element, builds a text-field delete command from the selection, or formats strings. An
 * argument of the wrong type for the id throws ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package core.lambdas

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.text.TextFieldScrollerPosition
import androidx.compose.foundation.text.findFollowingBreak
import androidx.compose.foundation.text.findPrecedingBreak
import androidx.compose.foundation.text.selection.TextFieldPreparedSelection
import androidx.compose.ui.text.LinkAnnotation
import app.catalog.AddonError
import app.catalog.CatalogRepository
import io.github.jan.supabase.auth.AuthConfig
import java.net.URLEncoder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.serialization.json.JsonBuilder
import kotlin.coroutines.CoroutineContext

class Dispatcher2(val id: Int) : (Any?) -> Any? {

    /**
     * Building from a CatalogRepository selects id 26, which encodes one key/value pair for a URL
     * query.
     */
    constructor(repository: CatalogRepository): this(26)


    override fun invoke(p1: Any?): Any? {
        return when(id) {

            // Marks the node as a selectable group in semantics and returns Unit.
            0 -> {
                val ctx = p1 as androidx.compose.ui.semantics.SemanticsPropertyReceiver;
                ctx.set(androidx.compose.ui.semantics.SemanticsProperties.SelectableGroup, Unit); Unit
            }
            // Kinds 1-6: the character checks of kotlin.time's ISO instant parser (private there), in its order.
            1 -> (p1 as Char) == '-'
            2 -> (p1 as Char) == '-'
            3 -> (p1 as Char).let { it == 'T' || it == 't' }
            4 -> (p1 as Char) == ':'
            5 -> (p1 as Char) == ':'
            6 -> (p1 as Char) in '0'..'9'
            // Kinds 7 and 8 narrow the element with as?, returning null when it is not that
            // dispatcher type.
            7 -> (p1 as CoroutineContext.Element) as? CoroutineDispatcher
            8 -> (p1 as CoroutineContext.Element) as? ExecutorCoroutineDispatcher
            9 -> {
                // Turns on automatic session refresh and storage loading and saving, and turns off
                // lifecycle callbacks.
                val m = p1 as AuthConfig
                m.alwaysAutoRefresh = true
                m.autoLoadFromStorage = true
                m.autoSaveToStorage = true
                m.enableLifecycleCallbacks = false
                Unit
            }

            // Kinds 10 to 14 only cast their argument and return Unit, so a wrong type still
            // throws.
            10 -> {
                p1 as kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
                Unit
            }
            11 -> {
                p1 as androidx.compose.ui.text.TextLayoutResult
                Unit
            }
            12 -> {p1 as androidx.compose.ui.layout.Placeable.PlacementScope; Unit}
            13 -> {p1 as androidx.compose.ui.layout.Placeable.PlacementScope; Unit }
            14 -> {p1 as androidx.compose.ui.text.input.TextFieldValue; Unit}

            15 -> {
                val r = (p1 as TextFieldPreparedSelection)
                val text = r.annotatedString.text
                val offset = r.selection.end
                // An offset of 0 or less gives -1 and so a null result.
                // The preceding grapheme break (an emoji counts whole), e.g. offset 5 with a surrogate pair
                // before it gives idx 3 and androidx.compose.ui.text.input.DeleteSurroundingTextCommand(2, 0).
                val idx = if (offset > 0) text.findPrecedingBreak(offset) else -1
                if (idx != -1) androidx.compose.ui.text.input.DeleteSurroundingTextCommand(r.selection.end - idx, 0) else null
            }
            16 -> {
                val r = p1 as TextFieldPreparedSelection
                val text = r.annotatedString.text
                val offset = r.selection.end
                val idx = text.findFollowingBreak(offset)
                // The forward distance goes in the second slot, e.g. offset 4 and idx 7 give
                // androidx.compose.ui.text.input.DeleteSurroundingTextCommand(0, 3).
                if (idx != -1) androidx.compose.ui.text.input.DeleteSurroundingTextCommand(0, idx - r.selection.end) else null
            }
            // Kinds 17 to 20 measure from selection.end to a word or line boundary; for example,
            // end 10 and a previous word offset of 6 give DeleteSurroundingTextCommand(4, 0).
            17 ->{
                val r = p1 as TextFieldPreparedSelection
                // return null exits invoke, so the whole call yields null when r.getPreviousWordOffset() is null.
                val key = r.getPreviousWordOffset() ?: return null
                androidx.compose.ui.text.input.DeleteSurroundingTextCommand(r.selection.end - key.toInt(), 0)
            }
            18 -> {
                val r = p1 as TextFieldPreparedSelection
                val range = r.getNextWordOffset() ?: return null
                androidx.compose.ui.text.input.DeleteSurroundingTextCommand(0, range.toInt() - r.selection.end)
            }
            19 ->  {
                val r = p1 as TextFieldPreparedSelection
                val key = r.getLineStartByOffset() ?: return null
                androidx.compose.ui.text.input.DeleteSurroundingTextCommand(r.selection.end - key.toInt(), 0)
            }

            20 -> {
                val r = p1 as TextFieldPreparedSelection
                val range = r.getLineEndByOffset() ?: return null
                androidx.compose.ui.text.input.DeleteSurroundingTextCommand(0, range.toInt() - r.selection.end)
            }
            21 -> {
                // Expects a list of offset then orientation flag; for example, [12f, true] gives a
                // vertical scroller position at offset 12, and a list shorter than two elements
                // throws.
                val (offset, isVertical) = p1 as List<Any?>
                TextFieldScrollerPosition(
                    if (isVertical as Boolean) Orientation.Vertical else Orientation.Horizontal,
                    offset as Float
                )
            }
            22 -> {
                val base = p1 as androidx.compose.ui.text.AnnotatedString.Range<*>

                val rxt = base.item
                // A link whose styles set any of its four style slots yields a second range with
                // the base style, or an empty SpanStyle, over the same start and end.
                if (rxt is LinkAnnotation) {
                    rxt.styles?.let { persistentData ->
                        if (persistentData.style != null || persistentData.focusedStyle != null || persistentData.hoveredStyle != null || persistentData.pressedStyle != null) {
                            return arrayListOf(
                                base,
                                androidx.compose.ui.text.AnnotatedString.Range(
                                    (base.item as LinkAnnotation).styles?.style ?: androidx.compose.ui.text.SpanStyle(),
                                    base.start,
                                    base.end
                                )
                            )
                        }

                    }
                }

                // Any other range comes back alone in a one-element list.
                arrayListOf(base)
            }

            23 -> {
                val ctx = p1 as androidx.compose.ui.semantics.SemanticsPropertyReceiver
                ctx.set(androidx.compose.ui.semantics.SemanticsProperties.LinkTestMarker, Unit)
                Unit
            }

            // Kind 24 trims surrounding whitespace, and kind 25 is false for empty or
            // all-whitespace strings.
            24 -> (p1 as String).trim()
            25 -> (p1 as String).isNotBlank()

            26 -> {
                val (key, value) = p1 as Map.Entry<String, String>
                // URLEncoder turns spaces into +, which are then replaced with %20; a literal + is
                // already %2B, so it is untouched. For example, ("a b", "x") gives "a%20b=x".
                listOf(
                    URLEncoder.encode(key, "UTF-8").replace("+", "%20"),
                    URLEncoder.encode(value, "UTF-8").replace("+", "%20")
                ).joinToString("=")
            }
            27 -> {
                val err = p1 as AddonError
                "${err.addonName}: ${err.rawMessage}"
            }
            // Unknown JSON keys are ignored, default values are written, and null properties are
            // omitted when encoding.
            28 -> {
                val k = p1 as JsonBuilder
                k.ignoreUnknownKeys = true
                k.encodeDefaults = true
                k.explicitNulls = false
                Unit
            }

            else -> {
                // Every id not matched above, including negative ones, lands here and expects a
                // JsonBuilder.
                val k = p1 as JsonBuilder
                k.ignoreUnknownKeys = true
                Unit
            }
        }

    }
}
