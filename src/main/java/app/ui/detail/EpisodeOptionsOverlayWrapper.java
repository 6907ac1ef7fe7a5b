/*
 * Replays one EpisodeOptionsOverlay call when Compose calls it with a Composer. The constructor
 * stores all 21 call arguments plus two change-flag words in final fields. invoke checks only that
 * its Integer argument is non-null. It then sets bit 0 of the first flag word, passes both words
 * through updateChangedFlags, and forwards the stored arguments in order, so every invocation
 * repeats the same call with the same values.
 */
package app.ui.detail;

import com.sysalin.tv.domain.model.EpisodeOptionsOverlayStyle;
import com.sysalin.tv.domain.model.Video;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Holds no state beyond its final fields, so it can be invoked any number of times with the same
 * result.
 */
public final class EpisodeOptionsOverlayWrapper implements Function2 {
    public final Video video;
    /**
     * Boxed value forwarded as is, so null reaches the overlay unchanged.
     */
    public final Double progressPercent;
    public final boolean isWatched;
    public final boolean isLoading;
    public final EpisodeOptionsOverlayStyle overlayStyle;
    public final boolean showPlayButton;
    public final boolean showDetails;
    public final boolean showOptions;
    public final boolean showTrailer;
    public final Function0 onPlay;
    public final Function0 onDismiss;
    public final boolean showCast;
    public final Function0 onToggleWatched;
    public final Function0 onOpenSource;
    public final boolean showRating;
    public final Function0 onShare;
    public final boolean showGenres;
    public final Function0 onDownload;
    public final Function0 onExtra1;
    public final Function0 onExtra2;
    public final Function0 onExtra3;
    /**
     * First change-flag word. invoke ORs 1 into it before updating it.
     */
    public final int changedFlags;
    /**
     * Second change-flag word, forwarded without the extra bit.
     */
    public final int changedFlags2;

    public EpisodeOptionsOverlayWrapper(Video video, Double progressPercent, boolean isWatched, boolean isLoading, EpisodeOptionsOverlayStyle overlayStyle, boolean showPlayButton, boolean showDetails, boolean showOptions, boolean showTrailer, Function0 onPlay, Function0 onDismiss, boolean showCast, Function0 onToggleWatched, Function0 onOpenSource, boolean showRating, Function0 onShare, boolean showGenres, Function0 onDownload, Function0 onExtra1, Function0 onExtra2, Function0 onExtra3, int changedFlags, int changedFlags2) {
        this.video = video;
        this.progressPercent = progressPercent;
        this.isWatched = isWatched;
        this.isLoading = isLoading;
        this.overlayStyle = overlayStyle;
        this.showPlayButton = showPlayButton;
        this.showDetails = showDetails;
        this.showOptions = showOptions;
        this.showTrailer = showTrailer;
        this.onPlay = onPlay;
        this.onDismiss = onDismiss;
        this.showCast = showCast;
        this.onToggleWatched = onToggleWatched;
        this.onOpenSource = onOpenSource;
        this.showRating = showRating;
        this.onShare = onShare;
        this.showGenres = showGenres;
        this.onDownload = onDownload;
        this.onExtra1 = onExtra1;
        this.onExtra2 = onExtra2;
        this.onExtra3 = onExtra3;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)obj;
        ((Integer)obj2).getClass();
        // For example, a stored value of 6 becomes 6 | 1 = 7 before updateChangedFlags, while an
        // odd value such as 5 is left unchanged by the OR.
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int flags2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2);
        // The argument order must match the overlay function's parameter order. Many parameters
        // share a type (boolean or Function0), so a swap would still compile.
        EpisodeOptionsOverlayKt.EpisodeOptionsOverlay(this.video, this.progressPercent, this.isWatched, this.isLoading, this.overlayStyle, this.showPlayButton, this.showDetails, this.showOptions, this.showTrailer, this.onPlay, this.onDismiss, this.showCast, this.onToggleWatched, this.onOpenSource, this.showRating, this.onShare, this.showGenres, this.onDownload, this.onExtra1, this.onExtra2, this.onExtra3, composer, flags, flags2);
        return Unit.INSTANCE;
    }
}
