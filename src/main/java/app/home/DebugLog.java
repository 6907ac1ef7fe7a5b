package app.home;

import app.ui2.ContinueWatchingCardsKt;
import com.sysalin.tv.domain.model.ContinueWatchingCardStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The card of one continue-watching entry, restarted through PosterCardLambda2. It shows the entry's item with
 * ContinueWatchingCard (the two flags go to the card's two flags in order, as ContinueWatchingItemContent passes
 * its own); a click hands the entry to onClick, a focus change hands the focused flag to onFocusChange.
 */
public final class DebugLog {
    private DebugLog() {
    }

    public static void renderCard(ContinueWatchingEntry entry, androidx.compose.ui.focus.FocusRequester tracker, boolean focused, float width, float height, boolean showTitle, boolean showRating, ContinueWatchingCardStyle style, float cornerRadius, Function0 onLongClick, Function1 onClick, Function1 onFocusChange, androidx.compose.ui.Modifier modifier, androidx.compose.runtime.Composer composer, int changed) {
        androidx.compose.runtime.Composer composerImpl = composer.startRestartGroup(-1626392711);
        if (composerImpl.shouldExecute(true, changed & 1)) {
            androidx.compose.ui.Modifier cardModifier = androidx.compose.ui.focus.FocusChangedModifierKt.onFocusChanged(
                androidx.compose.ui.focus.FocusRequesterModifierKt.focusRequester(modifier, tracker),
                state -> {
                    onFocusChange.invoke(state.isFocused());
                    return Unit.INSTANCE;
                });
            Function0 click = () -> {
                onClick.invoke(entry);
                return Unit.INSTANCE;
            };
            ContinueWatchingCardsKt.ContinueWatchingCard(entry.getItem(), click, onLongClick, cardModifier, width, height, showTitle, showRating, style, focused, cornerRadius, null, composerImpl, 0, 0, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new PosterCardLambda2(entry, tracker, focused, width, height, showTitle, showRating, style, cornerRadius, onLongClick, onClick, onFocusChange, modifier, changed));
        }
    }

    /**
     * The poster card of one catalog preview, restarted through PosterCardLambda. It shows the preview with
     * CatalogPreviewCard (focus requester, title flag, size, corner radius, click and long click as the
     * restart lambda names them); the other values are kept for the restart only.
     */
    public static void PosterCard(CatalogPreview viewState, card.CardItem cardStyle, androidx.compose.ui.focus.FocusRequester actions, boolean showTitle, boolean showUpdateBadge, boolean isInstalling, androidx.compose.runtime.State modifier, float cornerRadius, float elevation, float width, float height, float spacing, boolean focused, boolean selected, boolean watched, com.sysalin.tv.domain.model.FocusedPosterTrailerPlaybackTarget trailerTarget, Function0 onClick, Function0 onLongClick, Function0 onFocus, Function1 onBlur, Function0 onMenu, Function1 onPlay, Function0 onInfo, Function1 onTrailer, kotlin.jvm.functions.Function3 onKey, kotlin.jvm.functions.Function2 onScroll, Function0 onEnter, Function0 onExit, Function1 onResize, androidx.compose.runtime.MutableState onInstall, androidx.compose.ui.Modifier onDismiss, androidx.compose.runtime.Composer composer, int changed) {
        androidx.compose.runtime.Composer composerImpl = composer.startRestartGroup(-1408221652);
        if (composerImpl.shouldExecute(true, changed & 1)) {
            CatalogPreviewCardKt.CatalogPreviewCard(viewState, actions, showTitle, width, height, cornerRadius, onClick, onLongClick, onDismiss, composerImpl, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new PosterCardLambda(viewState, cardStyle, actions, showTitle, showUpdateBadge, isInstalling, modifier, cornerRadius, elevation, width, height, spacing, focused, selected, watched, trailerTarget, onClick, onLongClick, onFocus, onBlur, onMenu, onPlay, onInfo, onTrailer, onKey, onScroll, onEnter, onExit, onResize, onInstall, onDismiss, changed));
        }
    }
}
