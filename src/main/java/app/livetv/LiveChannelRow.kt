package app.livetv

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.tv.material3.Button
import app.ui.theme.AppSpacing
import app.ui.theme.LocalAppColors
import com.sysalin.tv.domain.model.Channel
import com.sysalin.tv.domain.model.ChannelLineup
import com.sysalin.tv.domain.model.ChannelSchedule

/**
 * One channel's row in the live channels list: its number and name, then the programme on air at
 * [currentTimeMs] when the lineup is known. Taking focus runs [onFocused]; a click runs [onClick].
 */
@Composable
fun LiveChannelRow(
    channel: Channel,
    lineup: ChannelLineup?,
    currentTimeMs: Long,
    modifier: Modifier,
    onFocused: () -> Unit,
    onClick: () -> Unit,
) {
    val onAir = lineup?.let { ChannelSchedule.onAir(it, channel, currentTimeMs) }
    Button(
        onClick = onClick,
        modifier = modifier.fillMaxWidth().onFocusChanged { if (it.isFocused) onFocused() },
    ) {
        Row(horizontalArrangement = Arrangement.spacedBy(AppSpacing.medium)) {
            Text(text = "${channel.number}  ${channel.name}")
            if (onAir != null) {
                Text(text = onAir.item.title, color = LocalAppColors.current.textSecondary)
            }
        }
    }
}
