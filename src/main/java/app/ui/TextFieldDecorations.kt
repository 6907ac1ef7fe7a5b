package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.tv.material3.Text
import app.ui.theme.LocalAppColors

/** A settings text field's decoration (SectionContentLambda kind 0): [placeholder] under the field while [text] is empty. */
@Suppress("UNUSED_PARAMETER")
fun PlaceholderDecoration(text: String, placeholder: String, kind: Int): @Composable (@Composable () -> Unit) -> Unit = { innerTextField ->
    Box {
        if (text.isEmpty()) Text(placeholder, color = LocalAppColors.current.textSecondary)
        innerTextField()
    }
}

/** A settings text field's decoration (SectionContentLambda kinds 1 and 3): the field alone. */
@Suppress("UNUSED_PARAMETER")
fun TextFieldDecoration(text: String, kind: Int): @Composable (@Composable () -> Unit) -> Unit = { innerTextField ->
    Box { innerTextField() }
}
