package app.player

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Text
import app.ui.theme.AppSpacing
import com.richflix.tv.R

/**
 * The audio dialog's track list (PlayerOverlayContent, through SkipIntervalFinder.trackList): one row per track, the
 * one at [trackIndex] marked as playing. The first row holds [firstFocus] and asks for focus when the list appears;
 * RIGHT goes to [nextFocus]. A focused row's index goes to [onFocusIndex], a clicked row's track to [onSelect].
 */
@Composable
fun AudioTrackList(
    tracks: List<*>,
    trackIndex: Int,
    listState: LazyListState,
    firstFocus: FocusRequester,
    nextFocus: FocusRequester,
    onFocusIndex: (Any?) -> Any?,
    onSelect: (Any?) -> Any?,
) {
    LazyColumn(state = listState, verticalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(AppSpacing.itemGap)) {
        itemsIndexed(tracks) { index, track ->
            if (index == 0) LaunchedEffect(Unit) { runCatching { firstFocus.requestFocus() } }
            val label = if (index == trackIndex) "✓ ${trackLabel(track, index)}" else trackLabel(track, index)
            AudioDialogRow(
                label,
                Modifier.then(if (index == 0) Modifier.focusRequester(firstFocus) else Modifier)
                    .focusProperties { right = nextFocus }
                    .onFocusChanged { if (it.isFocused) onFocusIndex(index) },
            ) { onSelect(track) }
        }
    }
}

/** A track's name as the list shows it (an audio track's or a subtitle track's): its label, else its language, else its number. */
@Composable
private fun trackLabel(track: Any?, index: Int): String {
    val info = track as? AudioTrackInfo
    return info?.label?.takeIf { it.isNotBlank() }
        ?: (info?.language ?: (track as? SubtitleOption)?.language)?.takeIf { it.isNotBlank() && it != "und" }?.let { java.util.Locale.forLanguageTag(it).displayLanguage }
        ?: stringResource(R.string.audio_track_number, index + 1)
}

/**
 * The audio dialog's settings panel (PlayerOverlayContent, through SkipIntervalFinder.settingsPanel): the audio delay
 * ([delayMs]) with a control that moves the audio [stepMs] earlier ([earlierFocus]) and one that moves it later
 * ([laterFocus]), each handing (its requester, the new delay) to [onDelayChange], and a close control ([closeFocus])
 * that calls [onDismiss]. LEFT goes back to the track list ([trackFocus]). Nothing is drawn unless [visible]; [compact]
 * draws the value in the smaller style; [paddingDp] pads the panel.
 */
@Composable
fun AudioSettingsPanel(
    delayMs: Int,
    stepMs: Int,
    compact: Boolean,
    paddingDp: Int,
    visible: Boolean,
    earlierFocus: FocusRequester,
    laterFocus: FocusRequester,
    closeFocus: FocusRequester,
    trackFocus: FocusRequester,
    onDismiss: (Any?) -> Any?,
    onDelayChange: (Any?, Any?) -> Any?,
) {
    if (!visible) return
    Column(Modifier.padding(paddingDp.dp), verticalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(AppSpacing.itemGap)) {
        Text(
            stringResource(R.string.audio_delay_value, delayMs),
            color = Color.White,
            style = if (compact) MaterialTheme.typography.bodySmall else MaterialTheme.typography.bodyLarge,
        )
        val back = Modifier.focusProperties { left = trackFocus }
        AudioDialogRow(stringResource(R.string.audio_delay_earlier), back.focusRequester(earlierFocus)) { onDelayChange(earlierFocus, delayMs - stepMs) }
        AudioDialogRow(stringResource(R.string.audio_delay_later), back.focusRequester(laterFocus)) { onDelayChange(laterFocus, delayMs + stepMs) }
        AudioDialogRow(stringResource(R.string.audio_dialog_close), back.focusRequester(closeFocus)) { onDismiss(Unit) }
    }
}

/** One focusable line of the audio dialog: white when focused. */
@Composable
private fun AudioDialogRow(text: String, modifier: Modifier, onClick: () -> Unit) {
    var focused by remember { mutableStateOf(false) }
    Text(
        text,
        color = if (focused) Color.Black else Color.White,
        modifier = modifier.onFocusChanged { focused = it.isFocused }
            .fillMaxWidth()
            .background(if (focused) Color.White else Color.White.copy(alpha = 0.12f), RoundedCornerShape(8.dp))
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 10.dp),
    )
}
