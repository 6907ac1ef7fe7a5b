package app.ui.settings

import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusRequester
import app.model.SubtitleStyle

/**
 * The subtitle settings' preview (SectionContentLambda kind 5): a style, whether subtitles are on and
 * picked by themselves, a focus requester, three actions and the dialog toggle. No such section is in
 * the sources yet, so it shows nothing.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun SubtitlePreviewSection(
    style: SubtitleStyle,
    subtitlesEnabled: Boolean,
    autoSelectSubtitles: Boolean,
    focusRequester: FocusRequester,
    onFirstAction: () -> Unit,
    onSecondAction: () -> Unit,
    onThirdAction: () -> Unit,
    onOpenDialog: () -> Unit,
) {
}
