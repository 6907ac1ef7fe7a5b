package app.player

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.ui.theme.AppSpacing
import com.sysalin.tv.data.local.PlaybackCallbackHolder

/**
 * The subtitle style panel that ComposeActionLambda kind 1 re-invokes with the style [holder] (the type the first
 * commit's SubtitleStyleContent reads) and the callback a changed style goes to ([onEvent]): SubtitleStyleContent's
 * sections one under another, the size steppers (its default block), the weight, the colour and opacity, and the
 * outline colour. Written from that caller; [enabled] changes nothing here (no use of it is known).
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
@Composable
fun PlaybackPanel(holder: PlaybackCallbackHolder, onEvent: (Any?) -> Unit, modifier: Modifier, enabled: Boolean) {
    Column(modifier, verticalArrangement = Arrangement.spacedBy(AppSpacing.sectionGap)) {
        for (id in intArrayOf(5, 2, 3, 4)) {
            val section = remember(holder, onEvent, id) { SubtitleStyleContent(holder, onEvent, id) }
            (section as Function2<Composer, Int, Unit>).invoke(currentComposer, 0)
        }
    }
}
