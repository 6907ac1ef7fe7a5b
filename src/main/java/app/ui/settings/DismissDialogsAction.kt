/*
 * Wraps twenty-one MutableState<Boolean> holders in a value of type () -> Unit, so any slot that
 * takes a plain no-argument callback can trigger dismissAllDialogs without knowing about the
 * individual states. The holders are captured once at construction and never replaced. Each call
 * forwards the holder objects themselves rather than their current values, so dismissAllDialogs
 * works on the live states at call time.
 */
package app.ui.settings

import androidx.compose.runtime.MutableState

/**
 * Bound reference to `dismissAllDialogs` over the dialog states of the playback
 * settings content; invoking it passes all of them on in declaration order.
 */
class DismissDialogsAction(
    val displayDialogOpen: MutableState<Boolean>,
    val layoutDialogOpen: MutableState<Boolean>,
    val pipDialogOpen: MutableState<Boolean>,
    val powerDialogOpen: MutableState<Boolean>,
    val atvKeyMapDialogOpen: MutableState<Boolean>,
    val recentsDialogOpen: MutableState<Boolean>,
    val playbackPrefetchDialogOpen: MutableState<Boolean>,
    val startupBandwidthTestOverlayOpen: MutableState<Boolean>,
    val appInstanceIdDialogOpen: MutableState<Boolean>,
    val atvTelemetryDialogOpen: MutableState<Boolean>,
    val advancedDialogOpen: MutableState<Boolean>,
    val tmdbAuthDialogOpen: MutableState<Boolean>,
    val subtitleImportDialogOpen: MutableState<Boolean>,
    val appearanceDialogOpen: MutableState<Boolean>,
    val subtitleAppearanceDialogOpen: MutableState<Boolean>,
    val subtitleLanguagesDialogOpen: MutableState<Boolean>,
    val autoSubtitleLanguageDialogOpen: MutableState<Boolean>,
    val upNextThresholdDialogOpen: MutableState<Boolean>,
    val torrentPublicSourcesDialogOpen: MutableState<Boolean>,
    val playbackAudioTranscodeDialogOpen: MutableState<Boolean>,
    val providerPaginationDialogOpen: MutableState<Boolean>,
) : () -> Unit {

    /**
     * It takes no arguments and returns nothing, which lets it fit any () -> Unit parameter. Every
     * call repeats the same forwarding with the same twenty-one holders.
     */
    override fun invoke() {
        // All arguments share one type, so the compiler would not reject a reordering. Position
        // alone links each state to the parameter it fills, so the order here must match
        // dismissAllDialogs.
        dismissAllDialogs(
            displayDialogOpen,
            layoutDialogOpen,
            pipDialogOpen,
            powerDialogOpen,
            atvKeyMapDialogOpen,
            recentsDialogOpen,
            playbackPrefetchDialogOpen,
            startupBandwidthTestOverlayOpen,
            appInstanceIdDialogOpen,
            atvTelemetryDialogOpen,
            advancedDialogOpen,
            tmdbAuthDialogOpen,
            subtitleImportDialogOpen,
            appearanceDialogOpen,
            subtitleAppearanceDialogOpen,
            subtitleLanguagesDialogOpen,
            autoSubtitleLanguageDialogOpen,
            upNextThresholdDialogOpen,
            torrentPublicSourcesDialogOpen,
            playbackAudioTranscodeDialogOpen,
            providerPaginationDialogOpen,
        )
    }
}
