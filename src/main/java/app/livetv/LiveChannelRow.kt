package app.livetv

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.tv.material3.Card
import androidx.tv.material3.CardDefaults
import app.account.ChannelCardContent
import app.ui.theme.LocalAppColors
import com.sysalin.tv.domain.model.Channel
import com.sysalin.tv.domain.model.ChannelLineup
import com.sysalin.tv.domain.model.ChannelSchedule

/**
 * One channel's card in the live channels list, drawn by the first commit's card content (app.account.ChannelCardContent):
 * its number and name, then the programme on air at [currentTimeMs] when the lineup is known, with how far into its
 * slot it is. Taking focus runs [onFocused]; a click runs [onClick].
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
    val colors = LocalAppColors.current
    val onAir = lineup?.let { ChannelSchedule.onAir(it, channel, currentTimeMs) }
    val progress = onAir?.let { (currentTimeMs - it.slotStartMs).toFloat() / (it.slotEndMs - it.slotStartMs) } ?: 0f
    Card(
        onClick = onClick,
        modifier = modifier.fillMaxWidth().onFocusChanged { if (it.isFocused) onFocused() },
        colors = CardDefaults.colors(containerColor = colors.backgroundCard, focusedContainerColor = colors.focusBackground),
    ) {
        ChannelCardContent(channel, colors, onAir, progress.coerceIn(0f, 1f))(this)
    }
}
