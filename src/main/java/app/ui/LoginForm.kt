package app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.tv.material3.Button
import androidx.tv.material3.Text

/**
 * The login form app.ui.ActionLambda kind 0 restarts, written from its call: [title] over [subtitle] and each of
 * [items], and a button that runs [onSubmit]. No line shows what [onChange] is handed or what [flag] changes; no file
 * words the button.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun LoginForm(title: String, subtitle: String, items: List<*>, flag: Boolean, onChange: Function1<*, *>, onSubmit: () -> Unit) {
    Column {
        Text(title)
        Text(subtitle)
        items.forEach { Text(it.toString()) }
        Button(onClick = onSubmit) { Text("") }
    }
}
