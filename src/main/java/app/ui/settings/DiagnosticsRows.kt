package app.ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import app.ui.theme.AppSpacing
import app.ui.theme.LocalAppColors
import com.richflix.tv.R
import display.refresh.PlaybackStatsSnapshot
import java.util.Locale

// The playback diagnostics rows. Decompiled-style callers reach them through DiagnosticsComposables.

/** One diagnostics section: a settings group holding [content]'s rows. */
@Composable
fun DiagnosticsSectionCard(content: @Composable () -> Unit) {
    SettingsGroup(modifier = Modifier.fillMaxWidth()) {
        Column(
            modifier = Modifier.padding(AppSpacing.contentPadding),
            verticalArrangement = Arrangement.spacedBy(AppSpacing.small),
        ) {
            content()
        }
    }
}

@Composable
fun DiagnosticsSectionTitle(text: String, modifier: Modifier = Modifier) {
    Text(
        text = text,
        modifier = modifier,
        color = LocalAppColors.current.textPrimary,
        style = MaterialTheme.typography.titleSmall,
    )
}

/**
 * A label on the left and its value on the right. [valueColor] is a packed Color; 0 (the default)
 * draws the value in the secondary text colour.
 */
@Composable
fun DiagnosticsLabelRow(label: String, value: String, valueColor: Long = 0L) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(AppSpacing.medium),
    ) {
        Text(
            text = label,
            modifier = Modifier.weight(1f),
            color = LocalAppColors.current.textSecondary,
            style = MaterialTheme.typography.bodySmall,
        )
        Text(
            text = value,
            color = if (valueColor == 0L) LocalAppColors.current.textPrimary else Color(valueColor.toULong()),
            textAlign = TextAlign.End,
            style = MaterialTheme.typography.bodySmall,
        )
    }
}

/**
 * The stream the last playback measured: resolution, codec and HDR type, each shown as
 * [unknownLabel] when it was not measured.
 */
@Composable
fun DiagnosticsStreamRows(unknownLabel: String, diagnostics: PlaybackStatsSnapshot) {
    DiagnosticsSectionTitle(stringResource(R.string.diag_section_stream))
    DiagnosticsLabelRow(
        stringResource(R.string.diag_label_video_resolution),
        diagnostics.videoResolution?.takeIf { it.isNotBlank() } ?: unknownLabel,
    )
    DiagnosticsLabelRow(
        stringResource(R.string.diag_label_video_codec),
        diagnostics.videoCodec?.takeIf { it.isNotBlank() } ?: unknownLabel,
    )
    DiagnosticsLabelRow(
        stringResource(R.string.diag_label_hdr_type),
        diagnostics.videoHdrType?.takeIf { it.isNotBlank() } ?: unknownLabel,
    )
}

/**
 * A Dolby Vision mode as shown: a blank or missing one is "-"; detailed shows the stored value as
 * it is (e.g. "DV81_CONVERT"), otherwise it is made readable ("Dv81 convert").
 */
fun diagnosticsModeLabel(mode: String?, detailed: Boolean): String {
    if (mode.isNullOrBlank()) return "-"
    if (detailed) return mode
    return mode.replace('_', ' ').lowercase(Locale.ROOT).replaceFirstChar { it.titlecase(Locale.ROOT) }
}
