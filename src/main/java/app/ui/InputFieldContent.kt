/*
 * A text field fills the import surface's box with padding and draws the given text in the theme's
 * primary text colour, with a cursor in the same colour. It keeps no state of its own: each edit
 * goes to onChange, and the shown text changes only when the caller builds a new item with the
 * updated text.
 */
package app.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import app.ui.theme.AppSpacing
import app.ui.theme.LocalAppColors

/**
 * The collections import's text input inside its surface (SearchScreenContent): [text] edited in place, every
 * change handed to [onChange]; mode 0 is the multi-line paste box, mode 1 the one-line address.
 */
class InputFieldContent(val text: String, val mode: Int, val onChange: Function1<*, *>) : Function3<BoxScope, Composer, Int, Unit> {
    override fun invoke(scope: BoxScope, composer: Composer, changed: Int) {
        // onChange must take a String, since it is cast to (String) -> Unit when the field is
        // built.
        val body: @Composable () -> Unit = {
            val colors = LocalAppColors.current
            @Suppress("UNCHECKED_CAST")
            BasicTextField(
                value = text,
                onValueChange = onChange as (String) -> Unit,
                modifier = Modifier.fillMaxSize().padding(AppSpacing.medium),
                singleLine = mode == 1,
                textStyle = TextStyle(color = colors.textPrimary),
                cursorBrush = SolidColor(colors.textPrimary),
            )
        }
        // Runs the field with the composer and the lowest bit of changed; the box scope is not
        // used.
        @Suppress("UNCHECKED_CAST")
        (body as Function2<Composer, Int, Unit>).invoke(composer, changed and 1)
    }
}
