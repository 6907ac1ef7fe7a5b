package app.entries

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.tv.material3.Button

/** A list's action row: a full-width button that runs [onClick] (the plugins list's turns plugins on). */
@Composable
fun EntriesActionItem(onClick: () -> Unit) {
    Button(onClick = onClick, modifier = Modifier.fillMaxWidth()) {
        Text(text = "Enable")
    }
}
