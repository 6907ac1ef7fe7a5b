/*
 * Draws a single-line text input through a caller-supplied Composer by building a composable body
 * and running it in that composer. Each edit is handed on as a String to the untyped
 * onValueChange, and the keyboard's Done action calls onDismiss.
 */
package pickers

import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import app.ui.theme.LocalAppColors

object Pickers {
    /**
     * A text input row (app.config.DispatchingLambda kind 2): shows [value], hands each edit to
     * [onValueChange], and Done on the keyboard calls [onDismiss].
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun InputRow(value: String, onValueChange: Function1<*, *>, onDismiss: Function0<*>, composer: Composer, changed: Int) {
        // A composable lambda compiles to a Function2 over Composer and Int, which is why the cast
        // below holds; it is invoked with 0, so the caller's changed bits are not passed on.
        val body: @Composable () -> Unit = {
            BasicTextField(
                value = value,
                onValueChange = { (onValueChange as (String) -> Any?)(it) },
                textStyle = TextStyle(color = LocalAppColors.current.textPrimary),
                singleLine = true,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = { onDismiss() }),
            )
        }
        (body as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }
}
