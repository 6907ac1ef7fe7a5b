package app.player;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The audio dialog's parts for callers that hold an explicit composer (PlayerOverlayContent): hands on to the
 * composables in AudioDialogParts.kt.
 */
public final class SkipIntervalFinder {
    private SkipIntervalFinder() {
    }

    public static void trackList(List<?> tracks, int trackIndex, LazyListState listState, FocusRequester firstFocus,
            FocusRequester nextFocus, Function1 onFocusIndex, Function1 onSelect, Composer composer, int changed) {
        AudioDialogPartsKt.AudioTrackList(tracks, trackIndex, listState, firstFocus, nextFocus, onFocusIndex, onSelect, composer, 0);
    }

    /**
     * The settings panel: the audio delay ([delayMs], moved by [stepMs]) with its earlier, later and close controls
     * (the second, third and eighth requesters; the panel has no controls for the fourth to seventh, nor for
     * [onSubtitleSelect] and [onAction]); [focused] is what the dialog passes for the panel having focus.
     */
    public static void settingsPanel(int delayMs, int stepMs, boolean compact, int paddingDp, boolean visible, boolean focused,
            FocusRequester earlierFocus, FocusRequester laterFocus, FocusRequester fourthFocus, FocusRequester fifthFocus,
            FocusRequester sixthFocus, FocusRequester seventhFocus, FocusRequester closeFocus, FocusRequester trackFocus,
            Function1 onDismiss, Function2 onDelayChange, Function1 onSubtitleSelect, Function1 onAction,
            Composer composer, int changed) {
        AudioDialogPartsKt.AudioSettingsPanel(delayMs, stepMs, compact, paddingDp, visible, earlierFocus, laterFocus, closeFocus,
                trackFocus, onDismiss, onDelayChange, composer, 0, 0);
    }
}
