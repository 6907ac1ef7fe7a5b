package input

import androidx.compose.runtime.MutableState

/**
 * Types one hex digit. While the active flag is set the digit replaces the whole value (as
 * backspace then clears it all); the flag clears after any typed digit.
 */
fun typeHexChar(
    char: Char,
    hexInputActive: MutableState<Boolean>,
    hexInputValue: MutableState<String>,
) {
    hexInputValue.value = if (hexInputActive.value) char.toString() else hexInputValue.value + char
    hexInputActive.value = false
}
