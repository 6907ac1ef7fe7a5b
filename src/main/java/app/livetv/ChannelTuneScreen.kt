package app.livetv

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.account.ChannelTuneUiState
import app.account.ChannelTuneViewModel
import app.account.TuneCollector

/**
 * The channel tune page (the `channel_tune` route) in its plainest form: the channel, the programme on air and
 * the next one, and the tuner's status, countdown or error as [ChannelTuneViewModel] sets them. The route it
 * resolves goes to [onTuned] (TuneCollector kind 0); BACK leaves through [onBack].
 */
@Composable
fun ChannelTuneScreen(viewModel: ChannelTuneViewModel?, onTuned: (Any?) -> Unit, onBack: () -> Unit) {
    val tuneViewModel = viewModel ?: hiltViewModel<ChannelTuneViewModel>()
    val state = remember { mutableStateOf<Any?>(tuneViewModel.uiState.value) }
    LaunchedEffect(tuneViewModel) {
        tuneViewModel.uiState.collect {
            state.value = it
            TuneCollector(0, onTuned, state).collect()
        }
    }
    BackHandler(onBack = onBack)
    val ui = state.value as ChannelTuneUiState
    val colors = app.ui.theme.LocalAppColors.current
    Column(
        Modifier.fillMaxSize().background(colors.background).padding(48.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        ui.channel?.let { Text("${it.number}  ${it.name}", color = colors.textPrimary) }
        ui.programme?.let { Text(it.item.title, color = colors.textPrimary) }
        Text(ui.error ?: ui.status, color = colors.textSecondary)
        ui.countdownMs?.let { Text("${(it + 999) / 1000} s", color = colors.textSecondary) }
        ui.next?.let { Text("Next: ${it.item.title}", color = colors.textSecondary) }
    }
}
