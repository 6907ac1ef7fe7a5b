package app.util

import androidx.compose.ui.Alignment
import androidx.compose.ui.text.style.TextDirection

/** Start-side alignment for text in [direction]: the right edge for right-to-left text. */
fun horizontalAlignmentFor(direction: TextDirection): Alignment.Horizontal =
    if (direction == TextDirection.Rtl) Alignment.End else Alignment.Start
