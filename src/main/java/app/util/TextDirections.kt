package app.util

import androidx.compose.ui.text.style.TextDirection

/** Right to left when the text's first strong character is right-to-left, else left to right. */
fun textDirectionFor(text: String): TextDirection {
    for (char in text) {
        when (Character.getDirectionality(char)) {
            Character.DIRECTIONALITY_RIGHT_TO_LEFT,
            Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC -> return TextDirection.Rtl
            Character.DIRECTIONALITY_LEFT_TO_RIGHT -> return TextDirection.Ltr
        }
    }
    return TextDirection.Ltr
}
