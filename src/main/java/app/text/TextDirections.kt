package app.text

import androidx.compose.ui.Alignment
import androidx.compose.ui.text.style.TextDirection
import java.text.Bidi

/** A text's writing direction, from its first strong character (left to right when it has none); Java sees the directions as ints. */
object TextDirections {
    @JvmStatic
    @JvmName("directionOf")
    fun directionOf(text: String): TextDirection =
        if (Bidi(text, Bidi.DIRECTION_DEFAULT_LEFT_TO_RIGHT).baseIsLeftToRight()) TextDirection.Ltr else TextDirection.Rtl

    /** Start of the line for [direction]: the left for left to right, the right for right to left. */
    @JvmStatic
    @JvmName("alignmentFor")
    fun alignmentFor(direction: TextDirection): Alignment.Horizontal =
        if (direction == TextDirection.Rtl) Alignment.End else Alignment.Start
}
