package app.library.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.theme.AppSpacing
import app.ui.theme.LocalAppColors
import com.richflix.tv.R

/** The cloud library's search field: shows [query], each edit goes to [onQueryChange]. */
@Composable
fun CloudSearchBar(query: String, onQueryChange: (String) -> Unit) {
    OutlinedTextField(
        value = query,
        onValueChange = onQueryChange,
        modifier = Modifier.fillMaxWidth(),
        singleLine = true,
        label = { Text(stringResource(R.string.nav_search)) },
    )
}

/**
 * The cloud library's connection card: the connect button ([onConnect]) and, when a connection is
 * configured ([hasBaseUrl]), the disconnect button ([onDisconnect]); both are off while
 * [pendingOperation] runs, and a progress indicator shows while [isSyncing].
 */
@Composable
fun CloudConnectionCard(
    pendingOperation: Boolean,
    isSyncing: Boolean,
    hasBaseUrl: Boolean,
    onConnect: () -> Unit,
    onDisconnect: () -> Unit,
) {
    Column(verticalArrangement = Arrangement.spacedBy(AppSpacing.small)) {
        Text(stringResource(R.string.bellebex_cloud_library), color = LocalAppColors.current.textPrimary)
        Row(horizontalArrangement = Arrangement.spacedBy(AppSpacing.small)) {
            Button(onClick = onConnect, enabled = !pendingOperation) {
                Text(stringResource(R.string.bellebex_connect_provider))
            }
            if (hasBaseUrl) {
                Button(onClick = onDisconnect, enabled = !pendingOperation) {
                    Text(stringResource(R.string.bellebex_disconnect_provider))
                }
            }
            if (isSyncing) {
                CircularProgressIndicator(color = LocalAppColors.current.accent)
            }
        }
    }
}
